/*
 * Checks VersionEntity.update against the installed version code: the server value is parsed
 * through Gson, and only a strictly greater value answers Yes.
 */
package com.ralvolor.business.entity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VersionEntityTest {

    private static String update(int serverVersionCode) {
        // Only versionCode is set, so update decides on that field alone.
        VersionEntity v = new Gson().fromJson("{\"versionCode\":" + serverVersionCode + "}", VersionEntity.class);
        return v.update(RuntimeEnvironment.getApplication());
    }

    @Test
    public void updateOnlyWhenTheServersVersionIsNewer() {
        // the manifest's versionCode is 1
        assertEquals("Yes", update(2));
        // An equal or lower server code answers No.
        assertEquals("No", update(1));
        assertEquals("No", update(0));
    }
}

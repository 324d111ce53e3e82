/*
 * Checks UploadManagerUtils.uploadFile against the stub server that TestEnv.setUp starts: a
 * successful upload reports a key that the server then serves, with the same bytes, and a failed
 * token fetch reaches the callback as an InvalidToken result instead of an exception.
 */
package com.ralvolor.business.util;

import com.qiniu.android.http.ResponseInfo;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.UrlConstants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadManagerUtilsTest {
    /**
     * Filled by the upload callback, which may run on another thread: slot 0 the key, slot 1 the
     * ResponseInfo, slot 2 the JSON response. Slot 1 turning non-null is what the tests wait for,
     * and JUnit makes a new instance, and so a new array, for each test.
     */
    private final Object[] result = new Object[3];

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    @Test
    public void uploadStoresTheBytesUnderTheIssuedKey() throws Exception {
        // Seven bytes are enough to compare the stored copy byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        UploadManagerUtils.uploadFile("png", png, (key, info, response) -> {
            result[0] = key;
            result[1] = info;
            result[2] = response;
        });
        TestEnv.waitFor(() -> result[1] != null);
        assertTrue(((ResponseInfo) result[1]).isOK());
        String key = ((JSONObject) result[2]).getString("key");
        assertEquals(result[0], key);
        assertTrue(key.endsWith(".png"));
        try (InputStream in = new URL(UrlConstants.DEVELOP_URL + "/file/" + key).openStream()) {
            // One spare byte: a stored file of 8 bytes gives n = 8, and the copy no longer matches
            // the 7 uploaded ones.
            byte[] stored = new byte[png.length + 1];
            int n = in.read(stored);
            assertArrayEquals(png, Arrays.copyOf(stored, n));
        }
    }

    @Test
    public void tokenFailureAnswersInvalidToken() throws Exception {
        // Port 1 on the loopback is expected to have no listener, so the token request fails.
        // setUp sets DEVELOP_URL again before the next test.
        UrlConstants.DEVELOP_URL = "http://127.0.0.1:1";
        UploadManagerUtils.uploadFile("png", new byte[]{1}, (key, info, response) -> {
            result[0] = key;
            result[1] = info;
        });
        TestEnv.waitFor(() -> result[1] != null);
        // On that failure the callback gets an empty key, rather than null.
        assertEquals("", result[0]);
        assertEquals(ResponseInfo.InvalidToken, ((ResponseInfo) result[1]).statusCode);
    }
}

/*
 * Checks, through the response code of getUserData, how AppHttpUtils' API service picks its server
 * and token header. The code is 200 when the server knows the token and 401 when it does not.
 */
package com.ralvolor.business.net;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.UrlConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.UnknownHostException;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AppHttpUtilsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /**
     * blockingFirst subscribes and waits for the first response. It rethrows a failure wrapped in
     * a RuntimeException, which the develop-switch case inspects.
     */
    private static int userDataCode() {
        BaseEntity<?> e = AppHttpUtils.getApiService().getUserData().blockingFirst();
        return e.getCode();
    }

    @Test
    public void baseUrlFollowsTheDevelopSettingAtEachCall() throws Exception {
        TestEnv.signIn();
        assertEquals(200, userDataCode());
        StubServer other = StubServer.start(0);
        try {
            // changed at run time, as ServerSelectDialog does: the other server doesn't know the token
            UrlConstants.DEVELOP_URL = "http://127.0.0.1:" + other.port();
            // The same service now reaches the second server, so the base URL is read at each call
            // rather than fixed when the service is built.
            assertEquals(401, userDataCode());
        } finally {
            other.stop();
        }
        // With the switch off, calls go to the fixed base URL instead of DEVELOP_URL.
        UrlConstants.IS_DEVELOP_SWITCH = false;
        try {
            userDataCode();
            fail("reached a server with the develop switch off");
        } catch (RuntimeException e) {
            // BASE_URL's host (a reserved .example name) never resolves
            assertTrue(e.getCause() instanceof UnknownHostException);
        }
    }

    @Test
    public void tokenHeaderIsSentOnlyWhenStored() throws Exception {
        String token = TestEnv.register(TestEnv.newMobile());
        // A freshly registered account has no stored token, so no token header is sent and the
        // server answers 401.
        assertEquals(401, userDataCode());
        // Storing the token under this key is enough for the next call to send it.
        SPUtils.getInstance().put("sp_key_user_token", token);
        assertEquals(200, userDataCode());
    }
}

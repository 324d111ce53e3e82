/*
 * Robolectric test showing that CommonUtils.saveUserInfo writes the token, phone, user id, type
 * and full user JSON into SPUtils, and records the user in a login-history table. The test also
 * shows that removeUserInfo clears the session keys but keeps the phone. History rows are read
 * back from the App's DaoSession.
 */
package com.ralvolor.business.util;

import com.alibaba.fastjson.JSON;
import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.base.App;
import com.ralvolor.business.database.LoginUserEntity;
import com.ralvolor.business.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void saveUserInfoStoresTheUserAndItsHistoryRowRemoveUserInfoKeepsThePhone() {
        // master 0, with a top-level name that differs from the nested userInfo name, so the test
        // can tell which one is saved.
        String json = "{\"token\":\"t1\",\"mobile\":\"13900000009\",\"master\":0,\"name\":\"张三\",\"userId\":7,"
                + "\"userInfo\":{\"id\":7,\"type\":3,\"name\":\"诊所\"}}";
        CommonUtils.saveUserInfo(JSON.parseObject(json, UserEntity.class));
        SPUtils sp = SPUtils.getInstance();
        assertEquals("t1", sp.getString("sp_key_user_token"));
        assertEquals("13900000009", sp.getString("sp_key_user_phone"));
        assertEquals(7, sp.getInt("sp_key_user_id"));
        assertEquals(3, sp.getInt("sp_key_type"));
        // The stored user JSON parses back into a UserEntity with the same token.
        assertEquals("t1", JSON.parseObject(sp.getString("sp_key_user_info"), UserEntity.class).getToken());
        assertEquals("张三", history().get(0).getName());

        // master other than 0 takes the userInfo name; the phone keeps one row
        CommonUtils.saveUserInfo(JSON.parseObject(json.replace("\"master\":0", "\"master\":1"), UserEntity.class));
        // Saving the same phone again still leaves one row, now holding the new name.
        assertEquals(1, history().size());
        assertEquals("诊所", history().get(0).getName());

        CommonUtils.removeUserInfo();
        // After removal, the token and user info read as empty strings and the type reads as -1,
        // while the phone number stays.
        assertEquals("", sp.getString("sp_key_user_token"));
        assertEquals("", sp.getString("sp_key_user_info"));
        assertEquals(-1, sp.getInt("sp_key_type"));
        assertEquals("13900000009", sp.getString("sp_key_user_phone"));
    }

    /**
     * Reads every LoginUserEntity row through the application's DaoSession.
     */
    private static List<LoginUserEntity> history() {
        return ((App) RuntimeEnvironment.getApplication()).getDaoSession().getLoginUserEntityDao().loadAll();
    }
}

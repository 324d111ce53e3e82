/*
 * Signed-in user returned by login or registration, with a setter for every field so a stored copy
 * can be changed field by field. The nested UserInfoBean holds the certification type and the
 * certified name.
 */
package com.ralvolor.business.entity;

/**
 * 登录、注册返回的用户（fastjson 存到 sp_key_user_info，整段 json 同步给 H5）：master 0 为主账号
 */
public class UserEntity {

    private String token;
    private String mobile;
    /**
     * A primitive int, so an absent value reads 0, the main-account value.
     */
    private int master;
    private String name;
    /**
     * userId is separate from userInfo.id; neither is derived from the other here.
     */
    private int userId;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * type 0 未认证、2 机构、3 医生
     */
    public static class UserInfoBean {

        private int id;
        /**
         * A primitive, so a missing type reads 0, the unverified value.
         */
        private int type;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

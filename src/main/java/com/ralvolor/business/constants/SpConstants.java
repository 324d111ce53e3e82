package com.ralvolor.business.constants;

/**
 * 功能描述：SharedPreferences Key
 */

public class SpConstants {
    /***
     * 用户id
     */
    public static final String SP_KEY_USER_ID = "sp_key_user_id";
    /***
     * 用户Token
     */
    public static final String SP_KEY_USER_TOKEN = "sp_key_user_token";
    /***
     *用户信息
     */
    public static final String SP_KEY_USER_INFO = "sp_key_user_info";
    /**
     * 手机号
     */
    public static final String SP_KEY_USER_PHONE = "sp_key_user_phone";
    /**
     * RSA 加密
     */
    public static final String SP_KEY_RSA = "sp_key_rsa";
    /***
     * 用户类型
     */
    public static final String SP_KEY_TYPE = "sp_key_type";
    /**
     * 是否是第一次进入APP
     */
    public static final String SP_KEY_IS_FIRST = "sp_key_is_first";
    /**
     *  上传凭证
     */
    public static final String SP_KEY_UPLOAD_KEY = "sp_key_upload_key";
    /**
     * 获取上传token
     */
    public static final String SP_KEY_UPLOAD_TOKEN = "sp_key_upload_token";

    /*=============================================开发者-使用配置=============================================*/
    /**
     * 本地SharedPreferences Name
     */
    public static final String SP_USER_NAME = "sp_user_name";
    /**
     * 开发者-是否使用
     */
    public static final String SP_KEY_IS_DEVELOP = "sp_key_is_develop";
    /**
     * 开发者-环境类型
     */
    public static final String SP_KEY_DEVELOP_TYPE = "sp_key_develop_type";
    /**
     * 是否使用本地API [如果没有选择,开发者-类型 默认为 LC-环境] [如果有选择,开发者-类型 已存在]
     */
    public static final String SP_KEY_DEVELOP_API = "sp_key_develop_api";
    /**
     * 是否使用本地H5 [如果没有选择,开发者-类型 默认为 LC-环境]  [如果有选择,H5 已存在]
     */
    public static final String SP_KEY_DEVELOP_H5 = "sp_key_develop_h5";
    /**
     * 是否使用本地Push [如果没有选择,开发者-类型 默认为 正式环境]
     */
    public static final String SP_KEY_DEVELOP_PUSH = "sp_key_develop_push";

}

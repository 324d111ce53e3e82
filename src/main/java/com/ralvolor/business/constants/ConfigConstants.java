package com.ralvolor.business.constants;

/**
 * 功能描述：config
 */

public class ConfigConstants {
    /***
     * Tag
     */
    public static final String TAG = "TAG";

    /**
     * Unlike the other values here, this one is not final. Any code can reassign it at runtime,
     * and readers get whatever was written last. NOTIFICATION_TYPE_ID below is the id App uses for
     * its Android 8.0+ push notification channel.
     */
    public static String PUSH_TAG = "ymk_user";
    /***
     * Is debug
     */
    public static final boolean IS_DEBUG = false;

    /***
     * Bugly id
     */
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
    /***
     * Go to crop compress quality
     */
    public static final int CROP_COMPRESS_QUALITY = 70;

    /***
     * Wx app id
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    /***
     * Wx app  secret
     */
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    /***
     * QQ app id
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /***
     * QQ app key
     */
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    /****
     * App 银行列表json
     */
    public static final String APP_BANK_JSON = "bank.json";
    /***
     * app 端
     */
    public final static String DEVICE = "APP";
    /**
     * 消息通道类型
     */
    public final static String NOTIFICATION_TYPE_ID = "1";
    /**
     * 小米 app id
     */
    public final static String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    /**
     * 小米 key
     */
    public final static String XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";
    /**
     * OPPO key
     */
    public final static String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    /**
     * OPPO secret
     */
    public final static String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";
    /**
     * 魅族 app id
     */
    public final static String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    /**
     * 魅族 key
     */
    public final static String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";

}

/*
 * Supplies the server and H5 page addresses and the relative endpoint paths that ApiService's
 * Retrofit annotations point at. The first few statics are computed once, when the class loads,
 * from values stored through SPUtils: a develop switch and optional override addresses. The H5
 * links at the end are built from those results. Stored values that change after the class has
 * loaded take effect only when a new process loads the class again.
 */
package com.ralvolor.business.api;

import com.library.basemodule.util.SPUtils;

public class UrlConstants {
    /**
     * 是否开启开发模式
     */
    public static boolean IS_DEVELOP_SWITCH = SPUtils.getInstance().getBoolean("sp_key_is_develop", false);

    /**
     * h5地址
     */
    public static String H5_DEVELOP = SPUtils.getInstance().getString("sp_key_develop_h5").isEmpty()?"https://h5.example/manage/index.html":SPUtils.getInstance().getString("sp_key_develop_h5");

    /**
     * API根地址
     */
    public static String DEVELOP_URL = SPUtils.getInstance().getString("sp_key_develop_api").isEmpty()?"https://api.example":SPUtils.getInstance().getString("sp_key_develop_api");
    /**
     * H5 地址
     */
    public static String H5_URL = IS_DEVELOP_SWITCH ? H5_DEVELOP : "https://h5.example/manage/index.html";
    /**
     * When the switch is on, this picks H5_DEVELOP, which is what H5_URL also holds in that case.
     * When it is off, it takes H5_URL itself. Both branches therefore give the same string as
     * H5_URL. For example, with the switch off it is the fixed manage/index.html address.
     */
    public static String H5_URL_HOME = IS_DEVELOP_SWITCH ? H5_DEVELOP : H5_URL;

    /**
     * This prefix ends with a slash, unlike BASE_URL, so a path with no leading slash can be
     * appended directly.
     */
    public static final String HOST_URL = "http://static.example/";

    /**
     * 根地址
     */
    public static final String BASE_URL = "https://api.example";

    /**
     * 检测版本升级
     */
    public static final String CHECK_VERSION = "https://api.example/manage/common/appVersion";

    /**
     * 发送短信
     */
    public static final String SEND_SMS = "/manage/common/send/sms";
    /**
     * 用户登录地址
     */
    public static final String USER_LOGIN = "/manage/user/login";
    /**
     * 注册地址
     */
    public static final String USER_REGISTER = "/manage/user/register";

    /**
     * 忘记密码 找回密码
     */
    public static final String VERIFY_CODE_FORGETPASSWORD = "/manage/user/forgetPassword/verifyCode";

    /**
     * 重置密码
     */
    public static final String RESET_PASSWORD = "/manage/user/forgetPassword/reset";


    /**
     * 用户操作上传数据获取token
     */
    public static final String UPLOAD_TOKEN = "/manage/common/upload/token";

    /**
     * 扫码登录
     */
    public static final String QR_LOGIN = "/manage/user/scan/qr/code";


    /**
     * 用户获取基础信息
     */
    public static final String GETUSERDATA = "/manage/user/getUserData";


    /**
     * 更换头像
     */
    public static final String AVATAR = "/manage/user/avatar";


    /**
     * 设置资料
     */
    public static final String DOCTOR_SETTING = "/manage/user/data/setting";

    /**
     * 设置组织资料
     */
    public static final String ORGANIZATION_SETTING = "/manage/user/data/setting";


    /**
     * 退出登录
     */
    public static final String LOGOUT = "/manage/user/logout";


    /**
     * 擅长获取列表
     */
    public static final String LIST_GOODAT = "/manage/user/doctor/goodAt/list";


    /**
     * 设置擅长
     */
    public static final String GOODAT_ADD = "/manage/user/doctor/goodAt/add";


    /**
     * 删除擅长
     */
    public static final String GOODAT_DELETE = "/manage/user/doctor/goodAt/delete";

    /**
     * 语音视频配置信息
     */
    public static final String SETTING_ENV = "/manage/user/hospital/env/setting";

    /**
     * 获取自己的语音视频模板
     */
    public static final String LIST_ENV = "/manage/user/hospital/env/list";

    /**
     * 封面标记
     */
    public static final String COVER_ENV = "/manage/user/hospital/env/cover";


    /**
     * 语音视频删除
     */
    public static final String DELETE_ENV = "/manage/user/hospital/env/delete";

    /**
     * 认证信息
     */
    public static final String USER_AUTH_INFO = "/manage/user/auth/info";


    /**
     * 申请认证
     */
    public static final String USER_AUTH = "/manage/user/auth/submit";


    /**
     * 审核记录
     */
    public static final String AUTH_UPDATE_RECORD = "/manage/user/auth/update/record";


    /**
     * 审核记录详情
     */
    public static final String UPDATE_RECORD_DETAIL = "/manage/user/auth/update/record/detail";

    /**
     * 更新认证信息
     */
    public static final String AUTH_UPDATE = "/manage/user/auth/update";


    /**
     * 查询机构列表
     */
    public static final String MY_DOCTOR = "/manage/user/my/doctor";


    /**
     * 荣誉相册列表
     */
    public static final String HONOR_ALBUM_LIST = "/manage/user/ext/photo/page";

    /**
     * 荣誉相册添加
     */
    public static final String HONOR_ALBUM_ADD = "/manage/user/ext/photo/add";


    /**
     * 荣誉相册删除
     */
    public static final String HONOR_ALBUM_DELETE = "/manage/user/ext/photo/delete";


    /**
     * tag列表
     */
    public static final String TAG_LIST = "/manage/tag/list";

    /**
     * rsa公钥
     */
    public static final String RSA_KEY = "/manage/common/rsa/key";

    /**
     * 查询机构
     */
    public static final String USER_ORGANIZATION_SEARCH = "/manage/user/auth/hospital/search";


    /**
     * 绑定医生
     */
    public static final String JOIN_DOCTOR = "/manage/user/join/hospital";


    /**
     * 医生详情
     */
    public static final String DOCTOR_INFO = "/manage/user/my/doctor/info";


    /**
     * 核销
     */
    public static final String CONSUME_ORDER = "/manage/order/consumeOrder";


    /**
     * 机构首页选项设置
     */
    public static final String SELECTINDEX_SETTING = "/manage/user/hospital/selectIndex/setting";


    /**
     * 核销接口查询订单详情
     */
    public static final String ORDER_DETAIL = "/manage/order/detail";



    /*
    提现
     */
    //首页
    public static final String WITHDRAW_HOME = "/manage/withdraw/home";

    //账户列表
    public static final String WITHDRAW_ACCOUNT_LIST = "/manage/cash/account/list";

    //账户默认设置
    public static final String WITHDRAW_ACCOUNT_DEFAULT = "/manage/cash/account/default";

    //账户删除
    public static final String WITHDRAW_ACCOUNT_DELETE = "/manage/cash/account/delete";

    //账户校验验证码
    public static final String WITHDRAW_ACCOUNT_MSG = "/manage/cash/account/verifyAddMsgCode";

    //账户保存
    public static final String WITHDRAW_ACCOUNT_SAVE = "/manage/cash/account/save";


    //提现列表
    public static final String WITHDRAW_LIST = "/manage/withdraw/list";

    //提现详情
    public static final String WITHDRAW_DETAIL = "/manage/withdraw/detail";

    //资金详情
    public static final String TOTAL_SETTLE_MONEY = "/manage/withdraw/totalSettleMoney";

    //资金流水列表
    public static final String SETTLE_LIST = "/manage/withdraw/settleList";

    //提现保存
    public static final String WITHDRAW_SAVE = "/manage/withdraw/save";


    /**
     * 用户协议
     */
    public static final String H5_USER_PROCOTOL = H5_URL + "#/manage/userProcotol";
    /**
     * These links are static final, but H5_URL is not final, so they are not compile-time
     * constants and cannot be used in annotations. They are fixed at class load from whichever H5
     * address the develop switch chose. Everything after the '#' is a fragment route within that
     * one page.
     */
    public static final String H5_SECRET = H5_URL + "#/manage/secretProcotol";
    /**
     * The same rule holds here. With the switch on and a stored override, the override address
     * plus "#/manage/authProcotol" is the result.
     */
    public static final String H5_AUTH_PROCOTOL = H5_URL + "#/manage/authProcotol";


}

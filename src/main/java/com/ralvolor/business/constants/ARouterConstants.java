package com.ralvolor.business.constants;

/**
 * 功能描述：配置 ARouter 路径
 */

public class ARouterConstants {
    /**
     * Every route starts with "/App/ralvolor/". Since BASE_PATH ends with "/", suffixes need no
     * leading slash: BASE_PATH + "guide" gives "/App/ralvolor/guide". ARouter takes the first
     * segment, "App", as the group, so all these routes share one group. Some constants spell the
     * prefix out instead of using BASE_PATH. They must keep the identical text, or they fall into
     * a different group. Each value is a lookup key that a page's registration must match exactly,
     * case included. PATH_MAIN is "/App/ralvolor/Main" and PATH_LOGIN_PAW is
     * "/App/ralvolor/Login/paw", both with capitals, while the rest are lower case. Values must
     * stay unique, since two constants with the same string would open the same page.
     */
    private static final String BASE_PATH = "/App/ralvolor/";
    /**
     * 主页面
     */
    public static final String PATH_MAIN = BASE_PATH + "Main";
    /**
     * 引导页
     */
    public static final String PATH_GUIDE = BASE_PATH + "guide";
    /**
     * 注册
     */
    public static final String PATH_REGISTER = BASE_PATH + "register";
    /**
     * 修改密码
     */
    public static final String PATH_SETTING_PASSWORD = BASE_PATH + "setting/paw";
    /**
     * 登录
     */
    public static final String PATH_LOGIN_PAW = BASE_PATH + "Login/paw";
    /**
     * 设置密码
     */
    public static final String PATH_CHANGE_PAW = BASE_PATH + "change/paw";
    /**
     * 忘记密码
     */
    public static final String PATH_FORGET_PASSWORD = BASE_PATH + "forget/paw";

    /**
     * 设置我的头像
     */
    public static final String SETTING_HEAD = BASE_PATH + "setting/head";
    /**
     * 用户机构注册
     */
    public static final String ORGANIZATION_REGISTER = BASE_PATH + "register/organization";
    /**
     * 机构注册状态[已成功/销毁之前页面]
     */
    public static final String STATUS_ORGANIZATION_REGISTER = BASE_PATH + "register/status/organization";
    /**
     * 用户医生注册
     */
    public static final String DOCTOR_REGISTER = BASE_PATH + "register/doctor";
    /**
     * 医生注册状态[已成功/销毁之前页面]
     */
    public static final String STATUS_DOCTOR_REGISTER = BASE_PATH + "register/status/doctor";
    /**
     * 医生年龄工作[跳转医生信息]
     */
    public static final String DOCTOR_AGE_JOB = BASE_PATH + "doctor/age/job";
    /**
     * 简历
     **/
    public static final String DOCTOR_INTRODUCTION = BASE_PATH + "doctor/introduction";

    /**
     * 我的医生
     */
    public static final String MY_DOCTOR = BASE_PATH + "my/doctor";
    /**
     * 照片
     */
    public static final String DOCTOR_PHOTO = BASE_PATH + "doctor/photo";
    /**
     * 认证成功
     */
    public static final String CERTIFICATION_SUCCESS = BASE_PATH + "certification/success";
    /**
     * 查看面积
     */
    public static final String ORGANIZATION_ACREAGE = BASE_PATH + "organization/acreage";
    /**
     * 环境图片
     */
    public static final String ENVIRONMENT_PIC="/App/ralvolor/environment/pic";
    /**
     * 环境图片
     */
    public static final String ENVIRONMENT_PIC_DETAIL="/App/ralvolor/environment/detail";

    /**
     * 资质图片
     */
    public static final String APTITUDES_IMAGE = "/App/ralvolor/aptitudes/image";
    /**
     * h5
     */
    public static final String H5_PATH="/App/ralvolor/h5";
    /**
     * 添加擅长项目
     */
    public static final String SKILL_PROJECT_ADD = "/App/ralvolor/skill/project/add";
    /**
     * 荣誉图片
     */
    public static final String HONOR_PIC_LIST = "/App/ralvolor/honor/pic";
    /**
     * 搜索用户
     */
    public static final String DOCTOR_AFFILIATES_SEARCH = "/App/ralvolor/doctor/affiliates/search";
    /**
     * 擅长项目
     */
    public static final String SKILL_PROJECT = "/App/ralvolor/skill/project";
    /**
     * 选择站点
     */
    public static final String CHOOSE_SITE = "/App/ralvolor/choose/site";
    /**
     * 入驻列表
     */
    public static final String SETTLE_LIST = "/App/ralvolor/settle/list";
    /**
     * 更新认证
     **/
    public static final String UPDATE_RECORD_CERTIFICATION = "/App/ralvolor/update/record/certification";
    /**
     * 企业资料
     * 入驻企业列表
     */
    public static final String DATA_ORGANIZATION = "/App/ralvolor/list/organization";
    /**
     * 医生资料
     * 入驻医生列表
     */
    public static final String DATA_DOCTOR = "/App/ralvolor/list/doctor";
    /**
     * 添加账号
     */
    public static final String ADD_ACCOUNT = "/App/ralvolor/add/account";
    /**
     * 添加验证帐号
     */
    public static final String ADD_ACCOUNT_VERIFY = "/App/ralvolor/add/account/verify";
    /**
     * 选择验证账号类型
     */
    public static final String ADD_ACCOUNT_CHOICE_TYPE = "/App/ralvolor/add/account/choice";
    /**
     * new验证成功页面
     **/
    public static final String VERIFY_SUCCESS = "/App/ralvolor/verify/success";
    /**
     * new验证失败页面
     */
    public static final String VERIFY_FAILURE = "/App/ralvolor/verify/failure";
    /**
     * 视频播放
     */
    public static final String VIDEO_PLAY = "/App/ralvolor/video/play";

    /**
     * 提现首页
     */
    public static final String WITHDRAW_HOME = "/App/ralvolor/withdraw/home";
    /**
     * 提现密码
     */
    public static final String WITHDRAW_DRAWINGS = "/App/ralvolor/withdraw/drawings";
    /**
     * 提现详情
     */
    public static final String WITHDRAW_DETAILS = "/App/ralvolor/withdraw/details";
    /**
     * 提现账户页面
     */
    public static final String WITHDRAW_ACCOUNT = "/App/ralvolor/withdraw/account";
    /**
     * 提现账户详情
     */
    public static final String WITHDRAW_ACCOUNT_DETAILS = "/App/ralvolor/withdraw/account/details";
    /**
     * 提现账户成功页面
     */
    public static final String WITHDRAW_SUCCESS = "/App/ralvolor/withdraw/success";
    /**
     * 提现账户转入记录
     */
    public static final String WITHDRAWLIST_RECORD = "/App/ralvolor/withdrawlist/record";

    /**
     * 核销码核销
     */
    public static final String QR_CODE_CONSUME = "/App/ralvolor/qr/code/consume";
    /**
     * 兑换码核销
     */
    public static final String IMPORT_CODE_CONSUME = "/App/ralvolor/import/code/consume";
    /**
     * 严选页面
     */
    public static final String STRICT_INDEX="/App/ralvolor/strict/index";
    /**
     * 扫码登录
     */
    public static final String QRCODE_LOGIN = "/App/ralvolor/qrcode/login";


}

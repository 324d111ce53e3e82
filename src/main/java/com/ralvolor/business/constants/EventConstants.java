package com.ralvolor.business.constants;

/**
 * 功能描述：事件类型
 */

public class EventConstants {
    /**
     * 首页 同步用户信息
     */
    public final static int SYNC_USER_INFO_FOR_APP = 0x0001;
    /**
     * 同步用户头像 Nick Name
     */
    public final static int SYNC_USER_HEAD = 0x0002;
    /**
     * 入驻-查看面积
     */
    public final static int SYNC_DATA_ORGANIZATION_ACREAGE = 0x0003;
    /**
     * 年龄-工作年限
     */
    public final static int SYNC_DATA_DOCTOR_AGE = 0x0004;
    /**
     * 个人简介
     */
    public final static int SYNC_DATA_DOCTOR_INTRODUCTION = 0x0005;
    /**
     * 同步机构环境Pic
     */
    public final static int SYNC_DATA_ORGANIZATION_ENVIRONMENT = 0x0007;
    /**
     * 同步选择站点
     */
    public final static int SYNC_DATA_SELECT_INDEX = 0x0009;
    /**
     * 同步设置
     */
    public final static int SYNC_DATA_SETTING = 0x0010;

    /**
     * 擅长项目列表
     */
    public final static int SYNC_DATA_GOODAT_LIST = 0x0011;

    /**
     * 刷新订单
     */
    public final static int SYNC_WEB_FRESHEN_ORDER = 0x0013;
    /**
     * 刷新订单详情
     */
    public final static int SYNC_WEB_ORDER_DETAIL = 0x0014;
    /**
     * 提现首页
     */
    public final static int SYNC_WITHDRAW_HOME = 0x0015;
    /**
     * h5刷新页面
     */
    public final static int SYNC_WEB_REFRESHPAGE = 0x0016;
}

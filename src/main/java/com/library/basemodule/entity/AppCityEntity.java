package com.library.basemodule.entity;

/**
 * 功能描述：城市数据（assets 里的城市 json 按此类解析）
 */
public class AppCityEntity {
}

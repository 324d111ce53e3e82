package com.library.basemodule.entity;

/**
 * 功能描述：城市（assets 里的城市 json）
 */
public class AppCityEntity {
}

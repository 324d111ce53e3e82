/*
 * Credentials for a single upload: the token and the key to store the file under.
 */
package com.ralvolor.business.entity;

/**
 * 七牛上传凭证和文件名
 */
public class UploadTokenEntity {

    private String upToken;
    private String key;

    public String getUpToken() {
        return upToken;
    }

    public String getKey() {
        return key;
    }
}

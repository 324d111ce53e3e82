/*
 * One review record of a certification request: its id, type, review flag and creation date, all
 * read-only.
 */
package com.ralvolor.business.entity;

/**
 * 认证审核记录
 */
public class UpdateRecordEntity {

    private int id;
    private int type;
    private int reviewFlag;
    private String makeDate;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getReviewFlag() {
        return reviewFlag;
    }

    public String getMakeDate() {
        return makeDate;
    }
}

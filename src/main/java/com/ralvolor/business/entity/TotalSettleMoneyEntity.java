/*
 * Amount still to arrive, kept as the text received rather than as a number.
 */
package com.ralvolor.business.entity;

/**
 * 待到账金额
 */
public class TotalSettleMoneyEntity {

    private String settleMoney;

    public String getSettleMoney() {
        return settleMoney;
    }
}

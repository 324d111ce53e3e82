/*
 * One fund-flow entry: title, order number, settlement date and amount, with the date kept as
 * text, as sent.
 */
package com.ralvolor.business.entity;

/**
 * 资金流水
 */
public class WithDrawSettleEntity {

    private String title;
    private String orderNo;
    private String settleDate;
    private double settleMoney;

    public String getTitle() {
        return title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public double getSettleMoney() {
        return settleMoney;
    }
}

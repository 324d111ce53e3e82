/*
 * Read-only detail of one order, exposing its number, title, amount, customer, creation date and
 * status.
 */
package com.ralvolor.business.entity;

/**
 * 核销订单详情（字段同服务端 order/detail；status 1 为已核销）
 */
public class OrderDetailEntity {

    private int id;
    private String orderNo;
    private String title;
    private double money;
    private String customerName;
    private String consumeCode;
    private String makeDate;
    /**
     * A primitive int, so an absent status reads as 0, which is not the redeemed value 1.
     */
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public int getStatus() {
        return status;
    }
}

/*
 * One withdrawal record with its state, target account, amounts, request and handling dates and a
 * remark, all read-only.
 */
package com.ralvolor.business.entity;

/**
 * 提现记录：status 1 待受理、2 已完成、3 提现失败
 */
public class WithDrawEntity {

    private int id;
    /**
     * A primitive, so an absent status reads 0, outside the listed values 1 to 3.
     */
    private int status;
    private int accountType;
    private String accountBank;
    private String account;
    /**
     * money and actualMoney are kept separately; this class does not compute one from the other.
     */
    private double money;
    private double actualMoney;
    private String makeDate;
    private String handleDate;
    private String remark;
    private String orderNo;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccount() {
        return account;
    }

    public double getMoney() {
        return money;
    }

    public double getActualMoney() {
        return actualMoney;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderNo() {
        return orderNo;
    }
}

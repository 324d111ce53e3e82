/*
 * Summary for the withdrawal home screen: current balance, running totals, the amount still being
 * withdrawn and how many accounts exist, all read-only.
 */
package com.ralvolor.business.entity;

/**
 * 提现首页
 */
public class WithDrawHomeEntity {

    private double balance;
    private double cashWithdrawMoneySum;
    private double balanceSum;
    private double cashWithdrawingMoney;
    /**
     * Reads 0 when no account count is sent.
     */
    private int cashAccountCount;

    public double getBalance() {
        return balance;
    }

    public double getCashWithdrawMoneySum() {
        return cashWithdrawMoneySum;
    }

    public double getBalanceSum() {
        return balanceSum;
    }

    public double getCashWithdrawingMoney() {
        return cashWithdrawingMoney;
    }

    public int getCashAccountCount() {
        return cashAccountCount;
    }
}

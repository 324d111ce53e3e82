/*
 * One withdrawal account, read-only; Serializable, so it can be passed to another screen in an
 * Intent or Bundle.
 */
package com.ralvolor.business.entity;

import java.io.Serializable;

/**
 * 提现账户：type 1 银行卡、2 支付宝；defaultFlag 2 为默认
 */
public class WithDrawAccountEntity implements Serializable {

    private int id;
    private int type;
    /**
     * Primitives read 0 when absent, which matches neither account type nor the default value 2.
     */
    private int defaultFlag;
    private String account;
    private String accountBank;
    private String accountBankBranch;
    private String accountName;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountBankBranch() {
        return accountBankBranch;
    }

    public String getAccountName() {
        return accountName;
    }
}

/*
 * Holds the name of one bank; the setter lets it be filled after construction.
 */
package com.ralvolor.business.entity;

/**
 * 银行（assets/bank.json）
 */
public class BankEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

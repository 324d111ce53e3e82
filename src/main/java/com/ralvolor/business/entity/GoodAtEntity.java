/*
 * One area a doctor is good at, as id and name; Serializable so it can travel in a Bundle.
 */
package com.ralvolor.business.entity;

import java.io.Serializable;

/**
 * 医生擅长项目，id 即标签 id
 */
public class GoodAtEntity implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

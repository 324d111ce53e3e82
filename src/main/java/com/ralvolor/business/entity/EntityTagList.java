/*
 * A named tag group with an id, holding its tags as TagBaseEntity items.
 */
package com.ralvolor.business.entity;

import java.util.List;

/**
 * 标签分组
 */
public class EntityTagList {

    private int id;
    private String name;
    private List<TagBaseEntity> list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TagBaseEntity> getList() {
        return list;
    }
}

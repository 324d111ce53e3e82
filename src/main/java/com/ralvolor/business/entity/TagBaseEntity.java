package com.ralvolor.business.entity;

/**
 * 标签
 */
public class TagBaseEntity {

    private int id;
    private String name;

    /**
     * No-argument form for parsers that create the object before filling it.
     */
    public TagBaseEntity() {
    }

    /**
     * Builds a tag directly in code.
     */
    public TagBaseEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

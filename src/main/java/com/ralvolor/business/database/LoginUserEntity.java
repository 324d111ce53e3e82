package com.ralvolor.business.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 功能描述：登录过的账号，登录页的历史记录；手机号唯一，再次登录替换原记录
 */
@Entity
public class LoginUserEntity {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String phone;
    private String name;

    @Generated(hash = 1656404542)
    public LoginUserEntity(Long id, String phone, String name) {
        this.id = id;
        this.phone = phone;
        this.name = name;
    }

    @Generated(hash = 1286093553)
    public LoginUserEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

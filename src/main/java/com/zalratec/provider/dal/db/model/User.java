/*
 * Declares a user record annotated for RapidORM, in which both user_id and u_type are flagged as
 * primary key. It also supplies a shared placeholder user for the not-logged-in case, plus helpers
 * that return a primitive user id even when none is set.
 */
package com.zalratec.provider.dal.db.model;

import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

import java.io.Serializable;

@Table()
public class User implements Serializable {
    @Column(name = "user_id",primaryKey = true)
    Long userId;
    @Column
    String mobile;
    @Column
    String utoken;
    @Column(name = "avatar_url")
    String avatarUrl;
    @Column(name = "nick_name")
    String nickName;
    @Column
    String description;
    @Column
    Integer sex;
    @Column
    String country;
    @Column
    String province;
    @Column
    String city;
    @Column(name = "u_type",primaryKey = true)
    Integer uType;
    @Column(name = "union_id")
    String unionId;
    @Column(name = "reg_date")
    Long regDate;

    public User() {
    }

    public User(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Returns defUserId when userId is null; for example, a null id with defUserId 0 returns 0,
     * and a set id of 5 returns 5.
     */
    public long getUserId(long defUserId) {
        return userId != null? userId : defUserId;
    }

    public static final long USER_NOT_LOGIN_USER_ID = -3377459;
    /**
     * Shared instance whose only set field is the placeholder id above; getUserIdDefaultNotLogin
     * returns that same id for any user that has no id.
     */
    public static final User USER_NOT_LOGIN = new User(USER_NOT_LOGIN_USER_ID);

    public long getUserIdDefaultNotLogin() {
        return userId == null ? USER_NOT_LOGIN_USER_ID : userId;
    }

    public String getUtoken() {
        return utoken;
    }
}

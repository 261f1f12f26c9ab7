/*
 * Room entity holding one user's profile and session values. Room reads and writes the private
 * fields through their getters and setters, so every stored field needs both. A field the reply
 * leaves out stays null, or 0 for id and sex.
 */
package com.dorratec.accountcore.data.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dorratec.net.BaseEntity;

/**
 * The signed-in user as the account server returns it (login, profile) and as UserDao stores it.
 */
@Entity
public class UserInfo extends BaseEntity {
    /**
     * The primary key, so the table holds at most one row for each user id.
     */
    @PrimaryKey
    private int id;
    /**
     * Room gives each field a column named after it. Renaming, adding or removing a field
     * therefore changes the schema Room expects for the stored table.
     */
    private String token;
    private String nickname;
    private String avatar;
    private String mobile;
    private String mail;
    private String country;
    private String city;
    private String introduction;
    private String hobby;
    private int sex;
    private String ticket;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}

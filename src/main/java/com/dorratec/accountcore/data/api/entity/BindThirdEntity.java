/*
 * Plain public fields with no checks or logic, filled from the reply as they come.
 */
package com.dorratec.accountcore.data.api.entity;

/**
 * One third-party account bound to the user (bind/oauth/list).
 */
public class BindThirdEntity {
    public int id;
    public String platform;
    public String nickname;
}

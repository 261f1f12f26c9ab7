/*
 * Its one public field, vtoken, is read directly and stays null when the reply omits it.
 */
package com.dorratec.accountcore.data.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * Reply of verifyvcode_inner: the token that stands for a checked code.
 */
public class GetCodeEntity extends BaseEntity {
    public String vtoken;
}

/*
 * Response body extending BaseEntity with four credential strings, each defaulting to empty rather
 * than null.
 */
package com.dorratec.remote.data.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * 服务器返回
 */
public class AliyunEntity extends BaseEntity {
    public String AccessKeySecret = "";
    public String AccessKeyId = "";
    public String Expiration = "";
    public String SecurityToken = "";
}

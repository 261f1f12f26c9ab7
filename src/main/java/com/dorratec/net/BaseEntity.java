/*
 * Two public fields and no logic; subclasses such as DataListEntity add the payload.
 */
package com.dorratec.net;

/**
 * The frame of every server answer: errcode 0 is success, any other code is the server's error,
 * with errmsg telling it.
 */
public class BaseEntity {
    public int errcode;
    public String errmsg;
}

package com.geetest.sdk;

/**
 * Stand-in for the Geetest GT3 SDK's failure report.
 */
public class GT3ErrorBean {
}

// Stand-in for the Geetest GT3 captcha SDK (not served by any registry), written from its callers.
package com.geetest.sdk;

/**
 * Stand-in for the Geetest GT3 SDK's failure report.
 */
public class GT3ErrorBean {
}

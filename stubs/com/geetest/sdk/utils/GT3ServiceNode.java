// Stand-in for the Geetest GT3 captcha SDK (not served by any registry), written from its callers.
package com.geetest.sdk.utils;

/**
 * Stand-in for the Geetest GT3 SDK's choice of API servers.
 */
public enum GT3ServiceNode {
    NODE_CUSTOM
}

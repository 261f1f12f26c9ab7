/*
 * Static helpers that choose a terms page by flag, false for the user agreement and true for the
 * privacy policy, and pass it through ServiceTermsUtils.getLocalUrl.
 */
package com.dorratec.terms;

import com.dorratec.remote.splash.terms.ServiceTermsUtils;

/**
 * Where the user agreement and privacy policy pages are read: the downloaded copy if there is one,
 * else the one bundled with the app.
 */
public final class TermsUrls {
    private TermsUrls() {
    }

    public static String getUserAgreementUrl() {
        return ServiceTermsUtils.getLocalUrl(ServiceTermsUtils.getServiceTermsUrl(false));
    }

    public static String getPrivacyPolicyUrl() {
        return ServiceTermsUtils.getLocalUrl(ServiceTermsUtils.getServiceTermsUrl(true));
    }
}

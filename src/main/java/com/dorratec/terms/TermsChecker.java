/*
 * Static entry points over ServiceTermsUtils: check compares the terms behind md5Url and reports
 * through the callback, and dismiss stores the last downloaded md5 json.
 */
package com.dorratec.terms;

import com.dorratec.remote.splash.terms.ServiceTermsUtils;

/**
 * Checks whether the terms listed at an md5.json url changed since they were last accepted.
 */
public final class TermsChecker {
    private TermsChecker() {
    }

    public static void check(String md5Url, ServiceTermsUtils.ServiceTermsChangedCallback callback) {
        ServiceTermsUtils.checkServiceTerms(md5Url, callback);
    }

    /**
     * The last downloaded terms become the accepted ones, so they are not reported again.
     */
    public static void dismiss() {
        ServiceTermsUtils.saveMD5Json();
    }
}

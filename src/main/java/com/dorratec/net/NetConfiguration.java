/*
 * Holds the process-wide state for requests to the app's servers and turns it into an OkHttp
 * interceptor. RetrofitService builds its one Retrofit on getBaseUrl() and adds
 * getRequestInterceptor(). The interceptor then reads the base_url header, the system properties
 * and the userId and token fields on every request, so putUserId and putToken take effect for the
 * next request without rebuilding anything. rebase does the url rewrite for each request.
 */
package com.dorratec.net;

import android.text.TextUtils;

import app.main.BuildConfig;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * What every request to the app's servers carries: the signed-in user and token, and the server
 * it goes to.
 * <p>
 * A request goes to the app server unless its api method names another with a header
 * {@code base_url:<name>} ({@code account} is the user centre). The base urls are read from the
 * settings {@code remote.host.api} and {@code remote.host.account} (system properties) when they
 * are set, else they are the build's urls.
 */
public final class NetConfiguration {

    public static final String BASE_URL_HEADER = "base_url";
    public static final String API_HOST_SETTING = "remote.host.api";
    public static final String ACCOUNT_HOST_SETTING = "remote.host.account";

    private static final NetConfiguration sInstance = new NetConfiguration();

    /**
     * Only values above zero are sent, so the default -1 adds no userId header.
     */
    private int userId = -1;
    private String token;
    /**
     * 15_000 ms is 15 seconds, which RetrofitService uses alike for connect, read and write.
     */
    private final long timeout = 15_000;

    private NetConfiguration() {
    }

    public static NetConfiguration getInstance() {
        return sInstance;
    }

    /** The base url of the app server, which the Retrofit instance is built on. */
    public String getBaseUrl() {
        // Read on each call, so a property set later takes effect for the next request, while
        // Retrofit keeps the url it was built with.
        return System.getProperty(API_HOST_SETTING, BuildConfig.CAMI_API_URL);
    }

    /** The base url that a {@code base_url} header names; the app server for none or another name. */
    public String getBaseUrl(String name) {
        // A null or unknown name falls through to the app server, which is what a request without
        // the header gets.
        if ("account".equals(name)) {
            return System.getProperty(ACCOUNT_HOST_SETTING, BuildConfig.USER_CENTER_API_URL);
        }
        return getBaseUrl();
    }

    public NetConfiguration putUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public NetConfiguration putToken(String token) {
        this.token = token;
        return this;
    }

    /** Connect, read and write timeout in milliseconds. */
    public long getTimeout() {
        return timeout;
    }

    /**
     * Moves a request to the server its {@code base_url} header names (the app server without one),
     * as the settings give it now, and adds the user and token that are set. Requests are built on
     * the app server's url at the time this is called.
     */
    public Interceptor getRequestInterceptor() {
        // Captured once because it must match the base url Retrofit builds requests on; rebase
        // only moves urls that start with it.
        final String builtBaseUrl = getBaseUrl();
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String name = request.header(BASE_URL_HEADER);
            // The header only routes the request and is removed before it leaves the app. For
            // example, an account method with path login is built as app base plus login and
            // rebased onto the account base.
            builder.removeHeader(BASE_URL_HEADER).url(rebase(request.url(), builtBaseUrl, getBaseUrl(name)));
            // userId and token are read as each request passes, not when the interceptor is made.
            if (userId > 0) {
                builder.header("userId", String.valueOf(userId));
            }
            // A null or empty token adds no header.
            addHeader(builder, "token", token);
            return chain.proceed(builder.build());
        };
    }

    private static void addHeader(Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }

    /**
     * The url with one base replaced by another: "http://h/v1/login?a=1" from base "http://h/v1/"
     * to base "http://k:8/uc/" gives "http://k:8/uc/login?a=1". A url outside the first base
     * (an api method's full url) stays as it is.
     */
    static HttpUrl rebase(HttpUrl url, String fromBaseUrl, String toBaseUrl) {
        String from = HttpUrl.get(fromBaseUrl).toString();
        String target = url.toString();
        // A plain text prefix test, so the query and anything else after the base is carried over
        // unchanged.
        if (!target.startsWith(from)) {
            return url;
        }
        String to = HttpUrl.get(toBaseUrl).toString();
        return HttpUrl.get((to.endsWith("/") ? to : to + "/") + target.substring(from.length()));
    }
}

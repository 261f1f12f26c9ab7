package com.dorratec.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import callback.ApiCallback;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class RetrofitServiceTest {

    interface Api {
        @GET("app/splash_ad")
        Call<BaseEntity> splash(@Query("lang") String lang);

        @GET("answer")
        Call<BaseEntity> answer(@Query("code") String code);

        @Headers("base_url:account")
        @GET("login")
        Call<BaseEntity> login();
    }

    private HttpServer api;
    private HttpServer account;
    private final String apiHost = System.getProperty(NetConfiguration.API_HOST_SETTING);
    private final String accountHost = System.getProperty(NetConfiguration.ACCOUNT_HOST_SETTING);

    /** Answers with errmsg = the path and query it was asked for, errcode = the "code" query, HTTP 500 for "fail". */
    private static HttpServer echoServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String code = query.matches("code=\\d+") ? query.substring(5) : "0";
            byte[] body = ("{\"errcode\":" + code + ",\"errmsg\":\"" + exchange.getRequestURI() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(query.contains("fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @After
    public void stop() {
        api.stop(0);
        account.stop(0);
        restore(NetConfiguration.API_HOST_SETTING, apiHost);
        restore(NetConfiguration.ACCOUNT_HOST_SETTING, accountHost);
    }

    /** Puts back the setting that the stand-ins of other tests in this JVM gave. */
    private static void restore(String setting, String value) {
        if (value == null) {
            System.clearProperty(setting);
        } else {
            System.setProperty(setting, value);
        }
    }

    @Test
    public void eachCallGoesToTheServerItNames() throws Exception {
        api = echoServer();
        account = echoServer();
        System.setProperty(NetConfiguration.API_HOST_SETTING, "http://127.0.0.1:" + api.getAddress().getPort() + "/v1/");
        System.setProperty(NetConfiguration.ACCOUNT_HOST_SETTING, "http://127.0.0.1:" + account.getAddress().getPort() + "/uc");
        Api service = RetrofitService.create(Api.class);

        assertEquals("/v1/app/splash_ad?lang=en", service.splash("en").execute().body().errmsg);
        assertEquals("/uc/login", service.login().execute().body().errmsg);
    }

    @Test
    public void callbackTellsSuccessDeletionServerErrorAndFailureApart() throws Exception {
        api = echoServer();
        account = echoServer();
        System.setProperty(NetConfiguration.API_HOST_SETTING, "http://127.0.0.1:" + api.getAddress().getPort() + "/");
        Api service = RetrofitService.create(Api.class);
        StringBuilder told = new StringBuilder();
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                told.append("success;");
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                told.append("error ").append(code).append(';');
            }

            @Override
            public void onExpectedError(BaseEntity data, int code) {
                told.append("expected ").append(code).append(';');
            }
        };
        for (String code : new String[]{"0", "222", "202", "fail"}) {
            Call<BaseEntity> call = service.answer(code);
            callback.onResponse(call, call.execute());
        }
        assertEquals("success;expected 222;error 202;error 500;", told.toString());
    }
}

/*
 * Holds one Retrofit instance, built when the class loads from NetConfiguration.create(), and
 * hands out API proxies from it through create(). The client uses one timeout in milliseconds for
 * connecting, reading and writing. It always adds the request interceptor and bypasses any system
 * proxy.
 */
package com.dorratec.logger.net;

import com.dorratec.net.NetConfiguration;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitService {
  private Retrofit retrofit;

  private static final RetrofitService sService = new RetrofitService();

  private RetrofitService() {
    retrofit = initRetrofit(NetConfiguration.create());
  }

  private Retrofit initRetrofit(NetConfiguration configuration) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
            .readTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
            .writeTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
            .addInterceptor(configuration.getRequestInterceptor())
            .proxy(Proxy.NO_PROXY);
    // The logging interceptor is added only if logging is enabled at the moment this singleton is
    // built.
    if (NetConfiguration.create().isLogEnable()) {
      builder.addInterceptor(configuration.getLogInterceptor());
    }
    OkHttpClient client = builder.build();

    // No converter factory is added, so API interfaces must use types Retrofit handles by default,
    // such as ResponseBody and RequestBody.
    return new Retrofit.Builder()
            .client(client)
            .baseUrl(LogUpload.HOST)
            .build();
  }


  public static <T> T create(Class<T> apiInterface) {
    return sService.retrofit.create(apiInterface);
  }


}

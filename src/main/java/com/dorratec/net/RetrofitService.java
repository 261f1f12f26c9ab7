/*
 * Lazily builds one Retrofit the first time create is called, and every api interface it creates
 * shares it. Its OkHttp client takes the timeouts and the routing interceptor from
 * NetConfiguration. The base url seen at that moment therefore becomes the one every later request
 * is rebased from.
 */
package com.dorratec.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the api interfaces of the app's servers on one Retrofit: json bodies, Rx or Call results
 * (answers of enqueued calls on the main thread), and the {@link NetConfiguration} interceptor, which
 * sends each request to its server.
 */
public final class RetrofitService {

    /**
     * volatile makes the fully built instance visible to threads that skip the lock.
     */
    private static volatile Retrofit sRetrofit;

    private RetrofitService() {
    }

    public static <T> T create(Class<T> apiInterface) {
        return retrofit().create(apiInterface);
    }

    private static Retrofit retrofit() {
        if (sRetrofit == null) {
            synchronized (RetrofitService.class) {
                // Checked again under the lock, so two first callers build only one instance.
                if (sRetrofit == null) {
                    NetConfiguration configuration = NetConfiguration.getInstance();
                    OkHttpClient.Builder client = new OkHttpClient.Builder()
                            .connectTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                            .readTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                            .writeTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                            .addInterceptor(configuration.getRequestInterceptor());
                    // Rx results run on the subscribing thread, because the adapter is made
                    // without a scheduler; Retrofit requires the base url's path to end in '/'.
                    sRetrofit = new Retrofit.Builder()
                            .client(client.build())
                            .baseUrl(configuration.getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            // Answers of enqueued calls come on the main thread, as on a phone.
                            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                            .build();
                }
            }
        }
        return sRetrofit;
    }
}

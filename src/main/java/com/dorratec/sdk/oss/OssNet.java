/*
 * Retrofit declaration of the credential request: api is created once when the interface is first
 * used, and getSts issues GET oss/sts with four query parameters.
 */
package com.dorratec.sdk.oss;


import com.dorratec.net.RetrofitService;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface OssNet {
    OssNet api = RetrofitService.create(OssNet.class);

    @GET("oss/sts")
    Observable<Result> getSts(@Query("platform") String platform,
                       @Query("pass_name") String passname,
                       @Query("secret") String secret,
                       @Query("token") String token);
}

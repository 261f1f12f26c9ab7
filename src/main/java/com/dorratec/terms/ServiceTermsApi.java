/*
 * Retrofit interface fetching a ServiceTermsEntity by GET from a per-call URL and sending the
 * static:host header; service holds the one shared instance.
 */
package com.dorratec.terms;

import com.dorratec.net.RetrofitService;
import com.dorratec.remote.data.api.entity.ServiceTermsEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

interface ServiceTermsApi {
    ServiceTermsApi service = RetrofitService.create(ServiceTermsApi.class);

    @GET
    @Headers("static:host")
    Call<ServiceTermsEntity> fetchTerms(@Url String url);
}

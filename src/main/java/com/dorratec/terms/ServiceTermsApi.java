package com.dorratec.terms;

import com.dorratec.net.RetrofitService;

import http.GET;
import http.Headers;
import http.Url;
import retrofit2.Call;

interface ServiceTermsApi {
    /**
     * Single Retrofit proxy, created when the interface is initialized. Each call passes its full
     * URL.
     */
    ServiceTermsApi service = RetrofitService.create(ServiceTermsApi.class);

    @GET
    @Headers("static:host")
    Call<ServiceTermsInfo> fetchTerms(@Url String url);
}

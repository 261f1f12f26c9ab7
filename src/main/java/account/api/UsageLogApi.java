/*
 * Declares one form-encoded POST that records a usage interval; unlike AccountApi, its request
 * carries no base_url header, and its single instance is created at interface initialization.
 */
package account.api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;


public interface UsageLogApi {
    public static final UsageLogApi INSTANCE = RetrofitService.create(UsageLogApi.class);

    @FormUrlEncoded
    @POST("app/add_usage_log")
    retrofit2.Call<BaseEntity> addUsageLog(@Field("userId") int i, @Field("startAt") String str, @Field("endAt") String str2, @Field("platform") String str3, @Field("production") String str4);
}

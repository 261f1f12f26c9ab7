package account.api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import http.FormField;
import http.PostRequest;
import http.RelativePath;

public interface UsageLogApi {
    /**
     * Created once at interface initialization. Like the call below, it sets no base_url header.
     */
    public static final UsageLogApi INSTANCE = RetrofitService.create(UsageLogApi.class);

    @PostRequest
    @RelativePath("app/add_usage_log")
    retrofit2.Call<BaseEntity> addUsageLog(@FormField("userId") int i, @FormField("startAt") String str, @FormField("endAt") String str2, @FormField("platform") String str3, @FormField("production") String str4);
}

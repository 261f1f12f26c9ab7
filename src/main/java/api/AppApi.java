/*
 * Declares the app-level HTTP endpoints as a Retrofit interface: force-update check, splash ad,
 * server list, latest version and layout click counter. Each method only builds a Call, and no
 * request goes out until the caller executes or enqueues it; responses are mapped onto the entity
 * types.
 */
package api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;
import com.dorratec.remote.data.api.entity.ServerEntity;
import com.dorratec.remote.data.api.entity.SplashEntity;
import com.dorratec.remote.data.api.entity.VersionInfoEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppApi {

    /**
     * Interface fields are implicitly static and final, so this proxy is built once when the
     * interface is initialised and then shared by every caller.
     */
    AppApi service = RetrofitService.create(AppApi.class);

    // 查询app强制更新
    @GET("app/checkForceUpdate")
    Call<VersionInfoEntity> checkForceUpdate(
            @Query("platform") String platform,
            @Query("channel") String channel,
            @Query("version") String version,
            @Query("product") String product
    );

    // 启动页跳转链接
    @GET("app/splash_ad")
    Call<SplashEntity> getSplashAd(
            @Query("lang") String lang // 语言
    );

    // 查询服务器列表
    @GET("servers")
    Call<DataListEntity<ServerEntity>> getServers();

    // 查询最新版本信息
    @GET("app/queryLatestVersionInfo")
    Call<VersionInfoEntity> queryLatestVersionInfo(
            @Query("platform") String platform,
            @Query("channel") String channel,
            @Query("product") String product
    );

    // 统计产品区域点击
    @GET("incr_sitelayout_click")
    Call<BaseEntity> recordSiteLayoutClick(
            @Query("id") int id
    );

}

package api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;
import com.dorratec.remote.data.api.entity.ServerEntity;
import com.dorratec.remote.data.api.entity.SplashEntity;
import com.dorratec.remote.data.api.entity.VersionInfoEntity;

import nb.f_2;
import nb.t_2;
import retrofit2.Call;

/**
 * Each method only builds a retrofit2 Call. Nothing is sent until the caller executes or enqueues
 * it, and one Call runs only once.
 */
public interface AppApi {

    /**
     * Interface fields are implicitly static final, so every caller shares this one instance.
     */
    AppApi service = RetrofitService.create(AppApi.class);

    // 查询app强制更新
    @f_2("app/checkForceUpdate")
    Call<VersionInfoEntity> checkForceUpdate(
            @t_2("platform") String platform,
            @t_2("channel") String channel,
            @t_2("version") String version,
            @t_2("product") String product
    );

    // 启动页跳转链接
    @f_2("app/splash_ad")
    Call<SplashEntity> getSplashAd(
            @t_2("lang") String lang // 语言
    );

    // 查询服务器列表
    @f_2("servers")
    Call<DataListEntity<ServerEntity>> getServers();

    // 查询最新版本信息
    @f_2("app/queryLatestVersionInfo")
    Call<VersionInfoEntity> queryLatestVersionInfo(
            @t_2("platform") String platform,
            @t_2("channel") String channel,
            @t_2("product") String product
    );

    // 统计产品区域点击
    @f_2("incr_sitelayout_click")
    Call<BaseEntity> recordSiteLayoutClick(
            @t_2("id") int id
    );

}

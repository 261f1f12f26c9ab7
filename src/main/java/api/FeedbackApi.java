/*
 * Describes the feedback and product-info endpoints as a Retrofit interface whose methods return
 * Calls for the caller to run. GET methods put their arguments in the query string, while the
 * methods marked FormUrlEncoded send them as a form body through POST. Listing, editing, reading,
 * appending, revoking and activating feedback identify the user by session token, whereas
 * submission identifies the user by userId. The image fields are plain strings, so any file
 * references must already be joined into one value. The two storage-token lookups differ only in
 * whether the user is named by session token or by numeric id.
 */
package api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;
import com.dorratec.remote.data.api.entity.AliyunEntity;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.model.Feedback;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit leaves out a Query or Field whose value is null, so String arguments may be passed as
 * null, but int parameters such as page, pageSize and id are always sent. Feedback ids are Strings
 * in the form posts yet an int in getFeedbackInfo, so callers convert between them.
 */
public interface FeedbackApi {

    /**
     * Implicitly static and final: one shared proxy, created by RetrofitService when the interface
     * is first initialised, serves all callers, so every endpoint resolves against whatever base
     * address that factory configures.
     */
    FeedbackApi service = RetrofitService.create(FeedbackApi.class);

    // 查询阿里云oss
    @GET("getAliyunOSSToken")
    Call<AliyunEntity> getAliyunOssToken(
            @Query("token") String token, // 会话TOKEN
            @Query("access") String access
    );

    // 查询阿里云oss
    @GET("getAliyunOSSTokenByUserId")
    Call<AliyunEntity> getAliyunOssTokenByUserId(
            @Query("userId") int userId, // 用户ID
            @Query("access") String access
    );

    // 查询产品版本
    @GET("product_version_list")
    Call<DataListEntity<ProductVersionEntity>> getProductVersions(
            @Query("channel") String channel // 渠道
    );

    // 查询产品信息
    @GET("product_list")
    Call<DataListEntity<ProductEntity>> getProducts();

    // 获取反馈列表
    @GET("site/feedback/my/list")
    Call<DataListEntity<Feedback>> getMyFeedbackList(
            @Query("token") String token, // 用户登入已token
            @Query("page") int page, // 页码
            @Query("pageSize") int pageSize // 每页数量
    );

    // 提交反馈
    @FormUrlEncoded
    @POST("site/add_feedback")
    Call<BaseEntity> addFeedback(
            @Field("userId") String userId,
            @Field("name") String name, // 姓名
            @Field("contact") String contact, // 联系方式
            @Field("title") String title, // 标题
            @Field("content") String content, // 详情
            @Field("appVersion") String appVersion, // 应用版本
            @Field("deviceModel") String deviceModel, // 设备型号
            @Field("type") String type, // 反馈类型
            @Field("images") String images, // 图片信息
            @Field("mobileModel") String mobileModel, // 手机型号
            @Field("mobileOSVersion") String mobileOSVersion, // 手机OS版本
            @Field("user_lang") String user_lang, // 语言
            @Field("firmwareVersion") String firmwareVersion, // 固件版本
            @Field("frequency") String frequency, // 多发生几次
            @Field("advice_target") String adviceTarget,
            @Field("dataVersion") String dataVersion // 数据版本号
    );

    // 更新反馈
    @FormUrlEncoded
    @POST("site/feedback/update")
    Call<BaseEntity> updateFeedback(
            @Field("token") String token, // 用户登入已token
            @Field("id") String id, // 反馈ID
            @Field("contact") String contact, // 联系方式
            @Field("title") String title, // 标题
            @Field("content") String content, // 详情
            @Field("deviceModel") String deviceModel, // 设备型号
            @Field("type") String type, // 反馈类型
            @Field("images") String images, // 反馈图片
            @Field("firmwareVersion") String firmwareVersion, // 固件版本
            @Field("frequency") String frequency, // 多发生几次
            @Field("advice_target") String adviceTarget
    );

    // 获取反馈详情
    @GET("site/feedback/info")
    Call<Feedback> getFeedbackInfo(
            @Query("id") int id, // 反馈ID
            @Query("token") String token // 用户登入已token
    );

    // 追加反馈
    @FormUrlEncoded
    @POST("site/feedback/extra")
    Call<BaseEntity> appendFeedback(
            @Field("token") String token, // 用户登入已token
            @Field("feedbackId") String feedbackId, // 反馈ID
            @Field("content") String content, // 详情
            @Field("files") String files // 反馈图片
    );

    // 撤回用户反馈
    @FormUrlEncoded
    @POST("site/feedback/revoke")
    Call<BaseEntity> revokeFeedback(
            @Field("token") String token, // 用户登入已token
            @Field("id") String id // 反馈ID
    );

    // 激活用户反馈
    @FormUrlEncoded
    @POST("site/feedback/active")
    Call<BaseEntity> activateFeedback(
            @Field("token") String token, // 用户登入已token
            @Field("feedbackId") String feedbackId // 反馈ID
    );

}

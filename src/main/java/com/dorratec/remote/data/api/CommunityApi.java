/*
 * Declares the community backend's HTTP endpoints as a Retrofit interface. It covers tokens for
 * Aliyun OSS uploads, creating, listing, reading, editing, extending, revoking and reactivating
 * feedback, and the product and product-version lists. GET methods carry their arguments as query
 * parameters, and POST methods marked FormUrlEncoded carry theirs as form fields. Each method
 * returns an unexecuted Call that the caller must enqueue or execute before any request is sent.
 */
package com.dorratec.remote.data.api;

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
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL path.
 * Authentication varies by call: most feedback calls send a token, the OSS calls send either a
 * token or a user id, adding feedback sends the user id and name instead of a token, and the
 * product lists send nothing. siteFeedbackMyList sends its offset parameter as the page query.
 */
public interface CommunityApi {

    /**
     * Interface fields are implicitly public static final, so this one implementation is created
     * when the interface is first initialized and is shared by all callers.
     */
    CommunityApi api = RetrofitService.create(CommunityApi.class);

    /**
     * 获取 阿里云 云存储 token
     */
    @GET("getAliyunOSSToken")
    Call<AliyunEntity> getAliyunOSSToken(@Query("token") String token, @Query("access") String access);

    /**
     * 获取 阿里云 云存储 token 根据id
     */
    @GET("getAliyunOSSTokenByUserId")
    Call<AliyunEntity> getAliyunOSSTokenByUserId(@Query("userId") int userId, @Query("access") String access);


    /**
     * Feedback 列表
     */
    @GET("site/feedback/my/list")
    Call<com.dorratec.net.DataListEntity<Feedback>> siteFeedbackMyList(
            @Query("token") String token,
            @Query("page") int offset,
            @Query("pageSize") int size);


    /**
     * 添加 feedback
     */
    @FormUrlEncoded
    @POST("site/add_feedback")
    Call<BaseEntity> siteAddFeedback(
            @Field("userId") String userId,
            @Field("name") String userName,
            @Field("contact") String contact,
            @Field("title") String title,
            @Field("content") String content,
            @Field("appVersion") String appVersion,
            @Field("deviceModel") String deviceModel,
            @Field("type") String type,
            @Field("images") String images,
            @Field("mobileModel") String mobileModel,
            @Field("mobileOSVersion") String mobileOSVersion,
            @Field("user_lang") String userLang,
            @Field("firmwareVersion") String firmwareVersion,
            @Field("frequency") String frequency,
            @Field("advice_target") String adviceTarget,
            @Field("dataVersion") String dataVersion);

    /**
     * 修改 feedback
     */
    @FormUrlEncoded
    @POST("site/feedback/update")
    Call<BaseEntity> siteFeedbackUpdate(
            @Field("token") String token,
            @Field("id") String id,
            @Field("contact") String contact,
            @Field("title") String title,
            @Field("content") String content,
            @Field("deviceModel") String deviceModel,
            @Field("type") String type,
            @Field("images") String images,
            @Field("firmwareVersion") String firmwareVersion,
            @Field("frequency") String frequency,
            @Field("advice_target") String adviceTarget);

    /**
     * 反馈追加
     */
    @FormUrlEncoded
    @POST("site/feedback/extra")
    Call<BaseEntity> siteFeedbackExtra(
            @Field("token") String token,
            @Field("feedbackId") String feedbackId,
            @Field("content") String content,
            @Field("files") String files);

    /**
     * feedback 详情
     */
    @GET("site/feedback/info")
    Call<Feedback> siteFeedbackInfo(
            @Query("id") int id,
            @Query("token") String token);

    /**
     * deviceType list
     */
    @GET("product_list")
    Call<DataListEntity<ProductEntity>> productList();

    /**
     * 版本 list
     */
    @GET("product_version_list")
    Call<DataListEntity<ProductVersionEntity>> productVersionList(@Query("channel") String channel);

    /**
     * 激活 已撤回 的
     */
    @FormUrlEncoded
    @POST("site/feedback/active")
    Call<BaseEntity> siteFeedbackActive(
            @Field("token") String token,
            @Field("feedbackId") String feedbackId);

    /**
     * 撤回 反馈信息
     */
    @FormUrlEncoded
    @POST("site/feedback/revoke")
    Call<BaseEntity> siteFeedbackRevoke(
            @Field("token") String token,
            @Field("id") String id);
}

package api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;
import com.dorratec.remote.data.api.entity.AliyunEntity;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.model.Feedback;

import nb.c;
import nb.e_2;
import nb.f_2;
import nb.o_2;
import nb.t_2;
import retrofit2.Call;

/**
 * Submission identifies the user by userId, while listing, details, update, append, revoke and
 * activate pass the session token instead. The feedback ID is a String on writes but an int in
 * getFeedbackInfo. Its field is named id for update and revoke, but feedbackId for append and
 * activate.
 */
public interface FeedbackApi {

    /**
     * Interface fields are implicitly static final, so every caller shares this one instance. The
     * OSS token can be fetched either with the session token or with the numeric user ID, and both
     * requests also take an access string.
     */
    FeedbackApi service = RetrofitService.create(FeedbackApi.class);

    // 查询阿里云oss
    @f_2("getAliyunOSSToken")
    Call<AliyunEntity> getAliyunOssToken(
            @t_2("token") String token, // 会话TOKEN
            @t_2("access") String access
    );

    // 查询阿里云oss
    @f_2("getAliyunOSSTokenByUserId")
    Call<AliyunEntity> getAliyunOssTokenByUserId(
            @t_2("userId") int userId, // 用户ID
            @t_2("access") String access
    );

    // 查询产品版本
    @f_2("product_version_list")
    Call<DataListEntity<ProductVersionEntity>> getProductVersions(
            @t_2("channel") String channel // 渠道
    );

    // 查询产品信息
    @f_2("product_list")
    Call<DataListEntity<ProductEntity>> getProducts();

    // 获取反馈列表
    @f_2("site/feedback/my/list")
    Call<DataListEntity<Feedback>> getMyFeedbackList(
            @t_2("token") String token, // 用户登入已token
            @t_2("page") int page, // 页码
            @t_2("pageSize") int pageSize // 每页数量
    );

    // 提交反馈
    @e_2
    @o_2("site/add_feedback")
    Call<BaseEntity> addFeedback(
            @c("userId") String userId,
            @c("name") String name, // 姓名
            @c("contact") String contact, // 联系方式
            @c("title") String title, // 标题
            @c("content") String content, // 详情
            @c("appVersion") String appVersion, // 应用版本
            @c("deviceModel") String deviceModel, // 设备型号
            @c("type") String type, // 反馈类型
            @c("images") String images, // 图片信息
            @c("mobileModel") String mobileModel, // 手机型号
            @c("mobileOSVersion") String mobileOSVersion, // 手机OS版本
            @c("user_lang") String user_lang, // 语言
            @c("firmwareVersion") String firmwareVersion, // 固件版本
            @c("frequency") String frequency, // 多发生几次
            @c("advice_target") String adviceTarget,
            @c("dataVersion") String dataVersion // 数据版本号
    );

    // 更新反馈
    @e_2
    @o_2("site/feedback/update")
    Call<BaseEntity> updateFeedback(
            @c("token") String token, // 用户登入已token
            @c("id") String id, // 反馈ID
            @c("contact") String contact, // 联系方式
            @c("title") String title, // 标题
            @c("content") String content, // 详情
            @c("deviceModel") String deviceModel, // 设备型号
            @c("type") String type, // 反馈类型
            @c("images") String images, // 反馈图片
            @c("firmwareVersion") String firmwareVersion, // 固件版本
            @c("frequency") String frequency, // 多发生几次
            @c("advice_target") String adviceTarget
    );

    // 获取反馈详情
    @f_2("site/feedback/info")
    Call<Feedback> getFeedbackInfo(
            @t_2("id") int id, // 反馈ID
            @t_2("token") String token // 用户登入已token
    );

    // 追加反馈
    @e_2
    @o_2("site/feedback/extra")
    Call<BaseEntity> appendFeedback(
            @c("token") String token, // 用户登入已token
            @c("feedbackId") String feedbackId, // 反馈ID
            @c("content") String content, // 详情
            @c("files") String files // 反馈图片
    );

    // 撤回用户反馈
    @e_2
    @o_2("site/feedback/revoke")
    Call<BaseEntity> revokeFeedback(
            @c("token") String token, // 用户登入已token
            @c("id") String id // 反馈ID
    );

    // 激活用户反馈
    @e_2
    @o_2("site/feedback/active")
    Call<BaseEntity> activateFeedback(
            @c("token") String token, // 用户登入已token
            @c("feedbackId") String feedbackId // 反馈ID
    );

}

package app.data;

import androidx.lifecycle.LiveData;

import callback.ApiCallback;
import app.resource.Resource;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.remote.data.PagingLiveState;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.model.Feedback;

/**
 * <p>
 * This repository is the central place for managing data sources for the app.
 * The goal is to provide a clean API to the rest of the app around data availability.
 */

public interface FeedbackRepository {

    /**
     * 更新用户头像
     */
    void updateUserAvatar(UserInfo userInfo, ApiCallback<UserInfo> callback);

    /**
     * Backed by the local database; forceRefresh decides whether the server is also queried and
     * its result saved. In FeedbackRepositoryImpl, saving the signed-in user also updates the
     * session and the saved account on the main thread.
     */
    LiveData<Resource<UserInfo>> observeUserInfo(int userId, boolean forceRefresh);

    /**
     * 获取我的反馈列表
     */
    void fetchFeedbackList(final ApiCallback<DataListEntity<Feedback>> callback);

    /**
     * 发起反馈
     */
    void submitFeedback(Feedback feedback, String contact, String title, String desc, String model, String type, String imgs
        , String version, String rate, String advice, final ApiCallback<BaseEntity> callback);

    /**
     * 获取产品型号列表
     */
    void fetchProducts(final ApiCallback<DataListEntity<ProductEntity>> callback);

    /**
     * 删除我的反馈
     */
    void deleteFeedback(String id, final ApiCallback<BaseEntity> callback);

    /**
     * 获取产品固件版本
     */
    void fetchProductVersions(String proId, final ApiCallback<DataListEntity<ProductVersionEntity>> callback);

    /**
     * 根据ID获取反馈详情
     */
    void fetchFeedbackDetail(int id, final ApiCallback<Feedback> callback);

    /**
     * 关闭我的反馈
     */
    void closeFeedback(String id, final ApiCallback<BaseEntity> callback);

    /**
     * 回复我的反馈
     */
    void replyFeedback(String id, String content, String imgs, final ApiCallback<BaseEntity> callback);

    /**
     * 获取反馈列表（本地）
     */
    PagingLiveState<Feedback> loadFeedbackList();
}

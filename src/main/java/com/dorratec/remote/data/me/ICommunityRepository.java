/*
 * Sets the contract for the community data layer: user details as LiveData of Resource, feedback
 * as a paged Listing, and callback-based calls for feedback counts, details, submission,
 * follow-ups, revoking, reactivating, profile updates and product data.
 */
package com.dorratec.remote.data.me;

import androidx.lifecycle.LiveData;

import com.dorratec.account.data.database.model.UserInfo;
import com.dorratec.account.data.listener.ApiCallback;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.remote.data.Listing;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.data.resource.Resource;

public interface ICommunityRepository {

    /**
     * In CommunityRepository, refresh alone decides whether the network is asked again.
     */
    LiveData<Resource<UserInfo>> getUserDetail(int id, boolean refresh);

    Listing<Feedback> loadFeedbackList();

    void loadFeedbackCount(ApiCallback<DataListEntity<Feedback>> callback);

    void loadFeedbackDetail(int id, ApiCallback<Feedback> callback);

    /**
     * In CommunityRepository, a null feedback creates a new entry and a non-null one edits that
     * entry.
     */
    void commitFeedback(Feedback feedback, String contact, String title,
                        String content, String deviceModel, String type,
                        String images, String firmwareVersion,
                        String frequency, String adviceTarget, ApiCallback<BaseEntity> callback);
    void commitAddFeedback(String feedbackId, String content, String files, ApiCallback<BaseEntity> callback);

    void activeFeedback(String feedbackId, ApiCallback<BaseEntity> callback);

    void cancelFeedback(String id, ApiCallback<BaseEntity> callback);

    void updateProfile(UserInfo data, ApiCallback<UserInfo> callback);

    void getDeviceType(ApiCallback<DataListEntity<ProductEntity>> callback);

    void getDeviceVersion(String channel, ApiCallback<DataListEntity<ProductVersionEntity>> callback);
}

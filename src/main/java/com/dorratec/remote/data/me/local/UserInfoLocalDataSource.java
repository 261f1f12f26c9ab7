/*
 * Reads and writes user records in the account database through one shared instance. Saving merges
 * the incoming detail with what is stored for the same id before writing it. Reading returns the
 * LiveData that the DAO supplies for one id.
 */
package com.dorratec.remote.data.me.local;

import androidx.lifecycle.LiveData;

import com.dorratec.account.data.database.AccountDatabase;
import com.dorratec.account.data.database.AccountDatabaseHelper;
import com.dorratec.account.data.database.dao.UserInfoDao;
import com.dorratec.account.data.database.model.UserInfo;

public class UserInfoLocalDataSource {

    private static volatile UserInfoLocalDataSource instance;

    private AccountDatabase mDb;
    private UserInfoDao mUserInfoDao;

    private UserInfoLocalDataSource() {
        mDb = AccountDatabaseHelper.getInstance().getDataBase();
        mUserInfoDao = mDb.userInfoDao();
    }

    public static UserInfoLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (UserInfoLocalDataSource.class) {
                if (instance == null) {
                    instance = new UserInfoLocalDataSource();
                }
            }
        }
        return instance;
    }

    public void saveUserInfoDetail(UserInfo userInfo) {
        if (userInfo != null) {
            // When a stored record exists, its member id, applicant id, activity, rank, agree
            // flag, blocked state and token are copied onto the incoming object. Those stored
            // values therefore replace whatever the new detail carried, and the argument itself is
            // changed. With no stored record, the object is written as received.
            UserInfo oldData = mUserInfoDao.loadUserInfoData(userInfo.getId());
            if (oldData != null) {
                userInfo.setMemberId(oldData.getMemberId());
                userInfo.setApplicantId(oldData.getApplicantId());
                userInfo.setActivity(oldData.getActivity());
                userInfo.setRank(oldData.getRank());
                userInfo.setAgree(oldData.isAgree());
                userInfo.setBlocked(oldData.getBlocked());
                userInfo.setToken(oldData.getToken());
            }
            mUserInfoDao.insertUserInfo(userInfo);
        }
    }

    public LiveData<UserInfo> getUserDetail(int id) {
        return mUserInfoDao.loadUserInfo(id);
    }
}

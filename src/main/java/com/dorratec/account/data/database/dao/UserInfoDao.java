/*
 * Room reads and writes of UserInfo rows keyed by userId.
 */
package com.dorratec.account.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.account.data.database.model.UserInfo;

@Dao
public interface UserInfoDao {

    /**
     * LiveData re-queries and emits again whenever user_info changes.
     */
    @Query("SELECT * FROM user_info WHERE userId = :userId")
    LiveData<UserInfo> loadUserInfo(int userId);

    /**
     * Blocking read; returns null when no row matches.
     */
    @Query("SELECT * FROM user_info WHERE userId = :userId")
    UserInfo loadUserInfoData(int userId);

    /**
     * REPLACE overwrites a row with a conflicting key, so repeated saves update it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserInfo(UserInfo... userInfos);
}

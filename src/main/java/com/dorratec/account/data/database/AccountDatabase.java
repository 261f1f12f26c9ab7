/*
 * Room database holding the UserInfo table at schema version 1 without exporting the schema; Room
 * generates the userDao implementation.
 */
package com.dorratec.account.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorratec.accountcore.data.database.model.UserInfo;

import user.dao.UserDao;

@Database(entities = {UserInfo.class}, version = 1, exportSchema = false)
public abstract class AccountDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}

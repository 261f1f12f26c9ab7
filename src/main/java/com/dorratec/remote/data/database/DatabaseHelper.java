/*
 * Holds a process-wide singleton that builds the Room AppDatabase named zyremote.db on the first
 * getDataBase call and returns that same instance afterwards; close shuts it down.
 */
package com.dorratec.remote.data.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.AppContextHolder;

/**
 * Database Helper Class have a responsibility to get/create AppDatabase instance.
 */
public class DatabaseHelper {

    private static final String DB_COMMUNITY_NAME = "zyremote.db";
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built helper from
     * other threads.
     */
    private static volatile DatabaseHelper instance;
    private AppDatabase mAppDatabaseComm;

    private DatabaseHelper() {
    }

    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null)
                    instance = new DatabaseHelper();
            }
        }
        return instance;
    }

    public void close() {
        if (mAppDatabaseComm != null) {
            mAppDatabaseComm.close();
        }
    }

    public AppDatabase getDataBase() {
        if (mAppDatabaseComm == null) {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            RoomDatabase.Builder builder = Room.databaseBuilder(AppContextHolder.getInstance().getContext(),
                    AppDatabase.class, DB_COMMUNITY_NAME).allowMainThreadQueries();
            mAppDatabaseComm = (AppDatabase) builder.build();
        }
        return mAppDatabaseComm;
    }

}

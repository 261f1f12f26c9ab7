/*
 * One process-wide helper lazily builds the Room database file account.db, using the application
 * context from AppContextHolder. It then hands the same AccountDatabase to every caller.
 */
package com.dorratec.account.data.database;

import androidx.room.Room;

import app.AppContextHolder;

/**
 * Gets or creates the AccountDatabase that caches user profiles.
 */
public class AccountDatabaseHelper {

    private static final String DB_ACCOUNT_NAME = "account.db";
    private static volatile AccountDatabaseHelper instance;
    private AccountDatabase database;

    public static AccountDatabaseHelper getInstance() {
        // Double-checked locking. Because instance is volatile, other threads see only a fully
        // built helper.
        if (instance == null) {
            synchronized (AccountDatabaseHelper.class) {
                if (instance == null) {
                    instance = new AccountDatabaseHelper();
                }
            }
        }
        return instance;
    }

    public synchronized AccountDatabase getDataBase() {
        if (database == null) {
            // synchronized stops two threads from building two databases. allowMainThreadQueries
            // lets DAO calls run on the main thread, which Room otherwise refuses.
            database = Room.databaseBuilder(AppContextHolder.getInstance().getContext(), AccountDatabase.class, DB_ACCOUNT_NAME)
                    .allowMainThreadQueries().build();
        }
        return database;
    }
}

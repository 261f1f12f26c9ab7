/*
 * Declares the Room database with the SplashAd, SplashAdWatch and Feedback tables at schema
 * version 1, and exposes one DAO for splash ads and one for feedback.
 */
package com.dorratec.remote.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorratec.remote.data.database.dao.FeedbackDao;
import com.dorratec.remote.data.database.dao.SplashAdDao;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.data.database.model.SplashAd;
import com.dorratec.remote.data.database.model.SplashAdWatch;

@Database(entities = {SplashAd.class, SplashAdWatch.class, Feedback.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public abstract SplashAdDao splashAdDao();

    public abstract FeedbackDao feedbackDao();
}

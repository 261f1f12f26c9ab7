/*
 * Room DAO for Feedback rows: inserts from varargs or a list that replace clashing rows, lookup by
 * id, a newest-first paged source, and a full wipe.
 */
package com.dorratec.remote.data.database.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.remote.data.database.model.Feedback;

import java.util.List;

@Dao
public interface FeedbackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedback(Feedback... Feedbacks);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedback(List<Feedback> FeedbackList);

    /**
     * Room returns null when no row has that id.
     */
    @Query("SELECT * FROM Feedback WHERE id = :feedbackId")
    Feedback loadFeedback(int feedbackId);

    @Query("SELECT * FROM Feedback ORDER BY createAt DESC")
    DataSource.Factory<Integer, Feedback> loadFeedbackList();

    /**
     * Removes every row in the table, not a single feedback.
     */
    @Query("DELETE FROM Feedback")
    void deleteFeedback();
}

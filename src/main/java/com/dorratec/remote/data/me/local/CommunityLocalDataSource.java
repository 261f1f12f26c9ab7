/*
 * Holds one shared handle on the feedback table and rewrites an already stored feedback entry when
 * its title or deal status has changed.
 */
package com.dorratec.remote.data.me.local;

import com.dorratec.remote.data.database.AppDatabase;
import com.dorratec.remote.data.database.DatabaseHelper;
import com.dorratec.remote.data.database.dao.FeedbackDao;
import com.dorratec.remote.data.database.model.Feedback;

public class CommunityLocalDataSource {

    private static volatile CommunityLocalDataSource instance;

    private AppDatabase mDb;
    private FeedbackDao mFeedbackDao;

    private CommunityLocalDataSource() {
        mDb = DatabaseHelper.getInstance().getDataBase();
        mFeedbackDao = mDb.feedbackDao();
    }

    public static CommunityLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (CommunityLocalDataSource.class) {
                if (instance == null) {
                    instance = new CommunityLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * A null argument, or an id with no stored row, is ignored, so this never adds new entries.
     * For a stored row it writes only when the title or the deal status differs, which skips
     * identical writes.
     */
    public void saveFeedback(Feedback feedback) {
        if (feedback != null) {
            Feedback oldData = mFeedbackDao.loadFeedback(feedback.getId());
            if (oldData == null) {
                return;
            }
            if (!oldData.getTitle().equals(feedback.getTitle()) || oldData.getDealStatus() != feedback.getDealStatus()) {
                mFeedbackDao.insertFeedback(feedback);
            }
        }
    }
}

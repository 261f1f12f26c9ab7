/*
 * Feeds the shared paging logic with the signed-in user's feedback list. Each page is fetched with
 * the session token and the page numbers chosen by the base class, and the results are cleared
 * from and written into the feedback table through its DAO.
 */
package com.dorratec.remote.data.me.callback;

import com.dorratec.net.DataListEntity;
import com.dorratec.remote.data.database.DatabaseHelper;
import com.dorratec.remote.data.database.dao.FeedbackDao;
import com.dorratec.remote.data.database.model.Feedback;

import java.util.ArrayList;

import api.FeedbackApi;
import retrofit2.Call;
import session.SessionManager;

public class FeedbackBoundaryCallback extends BaseListBoundaryCallback<Feedback> {

    private FeedbackDao mDao;

    public FeedbackBoundaryCallback(int pageSize) {
        super(pageSize);
        mDao = DatabaseHelper.getInstance().getDataBase().feedbackDao();
    }

    @Override
    protected Call<DataListEntity<Feedback>> getCall(int page, int pageSize) {
        // The token is read when each call is built, so every page uses whichever token the
        // session holds at that moment.
        return FeedbackApi.service.getMyFeedbackList(SessionManager.getInstance().getToken(), page, pageSize);
    }

    @Override
    protected void deleteAllData() {
        mDao.deleteFeedback();
    }

    @Override
    protected void insertData(ArrayList<Feedback> list) {
        mDao.insertFeedback(list);
    }
}

/*
 * Wraps the caller's ApiCallback for a single feedback response. On success the feedback is queued
 * for insertion through the repository's disk executor and then passed on. Errors are forwarded
 * unchanged, and a null wrapped callback is skipped.
 */
package app.data;

import com.dorratec.remote.data.database.model.Feedback;

import callback.ApiCallback;

public class FeedbackCallback extends ApiCallback<Feedback> {
    private final FeedbackRepositoryImpl repository;
    private final ApiCallback delegate;

    public FeedbackCallback(FeedbackRepositoryImpl repository, ApiCallback callback) {
        super(0);
        this.repository = repository;
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Feedback data) {
        // The insert is only queued, so the wrapped callback may run before the row is stored.
        repository.appExecutors.diskIO().execute(() -> repository.commentLocalDataSource.insertFeedback(data));
        if (null != this.delegate) {
            this.delegate.onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable throwable, int code, String msg) {
        if (null != this.delegate) {
            this.delegate.onError(throwable, code, msg);
        }
    }
}

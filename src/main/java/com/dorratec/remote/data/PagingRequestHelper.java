/*
 * Tracks one running slot and one failed slot per request type, in arrays indexed by the type's
 * ordinal and both guarded by the running array's lock. Each start and each callback posts a
 * NetworkState to a single LiveData shared by all types, so observers see the latest event of any
 * type.
 */
package com.dorratec.remote.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

/**
 * Runs the paging requests of a list, one at a time per type (initial, before, after), keeps the
 * failed ones for a retry, and reports the state of the list's loading.
 */
public class PagingRequestHelper {

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    public enum RequestType {
        INITIAL,
        BEFORE,
        AFTER
    }

    /**
     * State of the list's loading: failures carry the server's code in message and its text in
     * detail.
     */
    public static class NetworkState {
        public final Status status;
        public final String message;
        public final String detail;

        public NetworkState(Status status) {
            this(status, "", "");
        }

        public NetworkState(Status status, String message, String detail) {
            this.status = status;
            this.message = message;
            this.detail = detail;
        }
    }

    public interface Request {
        void run(Callback callback);

        interface Callback {
            void recordSuccess();

            void recordFailure(Throwable throwable, int code, String error);
        }
    }

    private final Executor retryExecutor;
    private final MutableLiveData<NetworkState> status = new MutableLiveData<>();
    /**
     * Both arrays are read and written only inside synchronized (running).
     */
    private final Request[] running = new Request[RequestType.values().length];
    private final Request[] failed = new Request[RequestType.values().length];

    public PagingRequestHelper(Executor retryExecutor) {
        this.retryExecutor = retryExecutor;
    }

    /**
     * Returns the same LiveData on every call.
     */
    public LiveData<NetworkState> createStatusLiveData() {
        return status;
    }

    /**
     * Starts the request unless one of the same type is running; true when it started.
     */
    public boolean runIfNotRunning(RequestType type, Request request) {
        synchronized (running) {
            if (running[type.ordinal()] != null) {
                return false;
            }
            running[type.ordinal()] = request;
            // A new start of a type discards that type's earlier failure.
            failed[type.ordinal()] = null;
        }
        // postValue is needed because runIfNotRunning also runs on retryExecutor's thread.
        status.postValue(new NetworkState(Status.RUNNING));
        request.run(new Request.Callback() {
            @Override
            public void recordSuccess() {
                finish(type, null);
                status.postValue(new NetworkState(Status.SUCCESS));
            }

            @Override
            public void recordFailure(Throwable throwable, int code, String error) {
                // A failure frees the slot and keeps the request for retryFailed.
                finish(type, request);
                // Example: code 404 with text "Not Found" posts FAILED with message "404" and
                // detail "Not Found".
                status.postValue(new NetworkState(Status.FAILED, String.valueOf(code), error));
            }
        });
        return true;
    }

    private void finish(RequestType type, Request failedRequest) {
        synchronized (running) {
            running[type.ordinal()] = null;
            failed[type.ordinal()] = failedRequest;
        }
    }

    /**
     * Runs again each request whose last run failed; true when there was one.
     */
    public boolean retryFailed() {
        boolean retried = false;
        for (RequestType type : RequestType.values()) {
            Request request;
            synchronized (running) {
                request = failed[type.ordinal()];
                // The slot is cleared under the lock, so a request is handed to the executor at
                // most once per failure.
                failed[type.ordinal()] = null;
            }
            if (request != null) {
                retried = true;
                // The retry goes through runIfNotRunning, so it again marks the type running and
                // posts RUNNING.
                retryExecutor.execute(() -> runIfNotRunning(type, request));
            }
        }
        return retried;
    }
}

/*
 * Turns a Retrofit response into one of three outcomes by checking, in order, the HTTP status and
 * body, then the errcode of a BaseEntity body. Subclasses implement onSuccess and onError and may
 * override onExpectedError. getMessage is a separate static helper that resolves a MessageInfo
 * into display text.
 */
package callback;

import android.content.Context;

import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.common.util.ExResources;
import com.dorratec.net.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The answer of a server call: onSuccess with the body when the server says errcode 0,
 * onExpectedError with the body for errcode 222 (an account waiting for deletion: the body carries
 * its ticket), onError for any other errcode with the server's message, and when the request or
 * the HTTP answer failed (code -1 when nothing came back).
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /** The errcode of an account that waits for deletion. */
    public static final int ACCOUNT_IN_DELETION = 222;

    public ApiCallback() {
    }

    // The argument is ignored; the instance is the same as with the no-argument constructor.
    public ApiCallback(int i) {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Throwable throwable, int code, String message);

    /**
     * The server answered that the account waits for deletion; by default that is an error with the
     * server's message.
     */
    public void onExpectedError(T data, int errCode) {
        // The cast holds on the onResponse path, which calls this only for BaseEntity bodies; the
        // null throwable tells a server refusal apart from a transport failure.
        onError(null, errCode, ((BaseEntity) data).errmsg);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // Checked first, so a non-2xx status or an empty body never reaches the errcode tests.
        if (!response.isSuccessful() || body == null) {
            onError(new HttpException(response), response.code(), response.message());
        } else if (body instanceof BaseEntity && ((BaseEntity) body).errcode == ACCOUNT_IN_DELETION) {
            onExpectedError(body, ACCOUNT_IN_DELETION);
        } else if (body instanceof BaseEntity && ((BaseEntity) body).errcode != 0) {
            onError(null, ((BaseEntity) body).errcode, ((BaseEntity) body).errmsg);
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // -1 stands in for the missing HTTP status; the message is the throwable's own and may be
        // null.
        onError(t, -1, t.getMessage());
    }

    /**
     * The text of a message: its string resources (the first one formatted with the others), or its
     * text when it has none.
     */
    public static String getMessage(Context context, MessageInfo info) {
        if (info == null) {
            return "";
        }
        int[] ids = info.getMessageIds();
        if (ids == null || ids.length == 0) {
            return info.getMessage();
        }
        // For example, ids {10, 20, 30} give args {20, 30}, and 10 is formatted with them; a
        // single id gives an empty args array.
        int[] args = new int[ids.length - 1];
        System.arraycopy(ids, 1, args, 0, args.length);
        return ExResources.getReferenceString(context, ids[0], args);
    }
}

/*
 * Wraps a user-facing message, either as a code with text or as an array of string resource ids.
 * The static helpers build one and post it to a MutableLiveData only when the input passes a
 * check: non-empty text, or ids that are all above zero.
 */
package com.dorratec.accountcore.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

public class MessageInfo {
    int code;
    String message;
    int[] messageIds;

    public static boolean isPositive(int i) {
        return i > 0;
    }

    public MessageInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Nullable
    public static MessageInfo getMessageInfo(String message) {
        if (!TextUtils.isEmpty(message)) {
            return new MessageInfo(message);
        }
        return null;
    }

    /**
     * Passes the varargs array to getMessageInfo(int[]); when that returns null, the LiveData
     * keeps its old value.
     */
    public static void setMessage(MutableLiveData<MessageInfo> messageInfo, int... messageId) {
        @Nullable
        MessageInfo message = getMessageInfo(messageId);
        if (message != null) {
            messageInfo.setValue(message);
        }
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public int[] getMessageIds() {
        return this.messageIds;
    }

    public MessageInfo(int[] iArr) {
        this.code = 0;
        this.message = "";
        this.messageIds = iArr;
    }

    @Nullable
    public static MessageInfo getMessageInfo(int[] iArr) {
        boolean anyMatch;
        if (iArr != null) {
            // allMatch is true for an empty array, so {} yields a MessageInfo with no ids, while
            // {5, 0} yields null because 0 fails.
            anyMatch = Arrays.stream(iArr).allMatch(new PositiveIntPredicate());
        }else {
            anyMatch = false;
        }
        if (anyMatch) {
            return new MessageInfo(iArr);
        }
        return null;
    }

    /**
     * Posts without any check, so even an empty or null string is delivered.
     */
    public static void setMessage(MutableLiveData<MessageInfo> messageInfo, int i, String str) {
        messageInfo.setValue(new MessageInfo(i, str));
    }

    public static void setMessage(MutableLiveData<MessageInfo> liveData, String message) {
        MessageInfo messageInfo = getMessageInfo(message);
        if (messageInfo != null) {
            liveData.setValue(messageInfo);
        }
    }

    public MessageInfo(String str) {
        this.code = 0;
        this.message = str;
    }
}

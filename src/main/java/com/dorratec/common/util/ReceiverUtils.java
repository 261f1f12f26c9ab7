package com.dorratec.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class ReceiverUtils {

    private ReceiverUtils() {
    }

    /**
     * Registers a receiver that other apps may send to (exported) or not.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        ContextCompat.registerReceiver(context, receiver, filter,
                exported ? ContextCompat.RECEIVER_EXPORTED : ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}

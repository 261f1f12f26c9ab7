package com.dorratec.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class TimerTaskUtilTest {

    @Test
    public void countDownGivesCountToOneThenCompletes() throws Exception {
        StringBuilder told = new StringBuilder();
        TimerTaskUtil.countDownRx(0, 10, 3, new TimerTaskUtil.OnRxListener() {
            @Override
            public void onError(Throwable throwable) {
                told.append("error;");
            }

            @Override
            public void onNext(Long value) {
                told.append(value).append(';');
            }

            @Override
            public void onComplete() {
                told.append("done");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
        for (int i = 0; i < 200 && !told.toString().endsWith("done"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("3;2;1;done", told.toString());
    }
}

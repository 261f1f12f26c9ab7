/*
 * Holds a one-shot Boolean flag that becomes true when the view's message queue runs the posted
 * markTriggered; later calls leave it unchanged.
 */
package app.camera.control;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.livedata.SingleEventLiveData;

public class GuideTrigger {
    public final SingleEventLiveData<Boolean> triggerState = new SingleEventLiveData<>();

    public LiveData<Boolean> getTriggerLiveData() {
        return triggerState;
    }

    public void postTrigger(View view) {
        // 在视图的消息队列中执行触发
        view.post(this::markTriggered);
    }

    public final void markTriggered() {
        // 只在首次时发送信号
        if (triggerState.getValue() == null) {
            // setValue must run on the main thread, which is why postTrigger routes through
            // View.post; once the value is non-null, no second emission happens.
            triggerState.setValue(true);
        }
    }

    /** 是否已触发 */
    public boolean isTriggered() {
        if (triggerState.getValue() == null) {
            return false;
        }
        return triggerState.getValue();
    }
}

/*
 * Relays touch events to observers through a SingleEventLiveData, but only while enabled. Because
 * enabled starts false, setEnabled(true) must come before dispatchMotionEvent publishes anything.
 */
package app.gesture.viewmodel;

import app.livedata.SingleEventLiveData;

import android.view.MotionEvent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public class MotionEventViewModel extends ViewModel {

  public final SingleEventLiveData<MotionEvent> motionEvents = new SingleEventLiveData<>();
  public boolean enabled;

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public LiveData<MotionEvent> getMotionEvents() {
    return motionEvents;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * 分发触屏事件，未启用时忽略
   *
   * @param motionEvent {@link MotionEvent}
   */
  public void dispatchMotionEvent(MotionEvent motionEvent) {
    if (!isEnabled()) {
      return;
    }
    // LiveData.setValue has to be called on the main thread.
    motionEvents.setValue(motionEvent);
  }
}

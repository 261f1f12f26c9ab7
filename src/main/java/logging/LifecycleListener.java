package logging;

import androidx.annotation.WorkerThread;

/**
 * 生命周期监听器
 */
public interface LifecycleListener extends Logger2 {

    /**
     * 开始
     */
    @WorkerThread
    default void onStart() {}

    /**
     * 停止
     */
    @WorkerThread
    default void onStop() {}
}

/*
 * Thread that prepares a Looper, runs an optional start task, hands the looper to waiting callers
 * and then loops until quit. getLooper blocks on the thread's monitor until run sets looper, and
 * getHandler, quit and quitSafely all build on it.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带{@link Looper}的线程
 */
public class LooperThread extends Thread {

    public Looper looper;
    public int threadId = -1;
    public final int priority;

    public LooperThread(String name) {
        this(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    public LooperThread(String name, int priority) {
        super(name);
        this.priority = priority;
    }

    public Looper getLooper() {
        // Returns null before start or after the thread has ended, instead of waiting.
        if (!isAlive()) {
            return null;
        }

        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    // Interrupts are swallowed and the wait resumes until looper is set or the
                    // thread dies.
                    wait();
                } catch (InterruptedException e) {
                }
            }
        }
        return looper;
    }

    @Nullable
    public Handler handler;

    @NonNull
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public int getThreadId() {
        return threadId;
    }

    public Runnable startTask;

    public void runTask() {
        if (startTask != null) {
            startTask.run();
        }
    }

    @Override
    public void run() {
        threadId = Process.myTid();
        Looper.prepare();

        // startTask runs before looper is handed over, so getLooper callers stay blocked until it
        // returns.
        runTask();

        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }

        SystemClock.sleep(100L);
        Process.setThreadPriority(priority);
        Looper.loop();
        threadId = -1;
    }

    /**
     * quit drops pending messages; quitSafely below first lets messages that are already due be
     * handled.
     */
    public boolean quit() {
        final Looper looper = getLooper();
        if (looper != null) {
            looper.quit();
            return true;
        } else {
            return false;
        }
    }

    public boolean quitSafely() {
        final Looper looper = getLooper();
        if (looper != null) {
            looper.quitSafely();
            return true;
        } else {
            return false;
        }
    }

    public void setStartTask(Runnable startTask) {
        this.startTask = startTask;
    }
}

/*
 * Runs queued Runnables one at a time on a single background thread owned by a singleton that is
 * recreated on demand. addTask queues work to run as soon as possible, and dispatchAfter queues
 * work that runs once a delay, counted down by the worker loop itself, runs out. The worker parks
 * in a very long sleep after a few idle seconds and is woken by interrupt when new work arrives.
 * close stops the thread after its current loop pass and drops the singleton, so the next call
 * creates a fresh thread.
 */
package com.zy.gpunodeslib;

import java.util.ArrayList;
import java.util.List;

/**************************************************************************
 * 异步线程，耗时的任务一般不建议使用。
 * 在不用的时候，close方法直接关闭异步线程
 **************************************************************************/
public class ZYAsynTask{
    private static ZYAsynTask shareConvertInstance = new ZYAsynTask();
    private CFThread mThread = null;

    /**
     * The delay is counted down by 0.01 per worker pass, not read from a clock.
     */
    private class AfterRunnable{
        public float delay = 0;
        public Runnable runnable;
        public AfterRunnable(Runnable runnable, float delay){
           this.runnable = runnable;
            this.delay = delay;
        }
    }
    /**
     * Queue access is synchronized on the thread object, while running and mStop are volatile so
     * the worker and callers see each other's flags.
     */
    static class CFThread extends Thread {
        private long ticketForPause = 0;
        private volatile boolean running = false;
        private boolean mExit = false;
        private volatile boolean mStop = false;
        private List<Runnable> tasks = new ArrayList<>();
        private List<AfterRunnable> afterTasks = new ArrayList<>();

        @Override
        public void start() {
            // Setting mStop before starting makes the new thread park at once until the first task
            // wakes it.
            mStop = true;
            super.start();
        }

        public void pause(){
            mStop = true;
        }
        /**
         * Interrupts only when the thread is parked and its run loop has begun; if run has not
         * started yet, clearing mStop is enough because the loop reads it first.
         */
        public synchronized void wakeup(){
            if(mStop){
                mStop = false;
                if(running)
                    interrupt();
            }
        }
        /**
         * A busy thread stops after finishing its current pass, and tasks still queued are not
         * run.
         */
        public void exit(){
            mExit = true;
            wakeup();
        }
        public synchronized void addTask(Runnable runnable){
            tasks.add(runnable);
            wakeup();
        }
        public synchronized void addAfterTask(AfterRunnable runnable){
            afterTasks.add(runnable);
            wakeup();
        }

        private synchronized boolean isIdle(){
            return tasks.isEmpty() && afterTasks.isEmpty();
        }

        @Override
        public void run() {
            running = true;
            while (!mExit) {
                if (mStop) {
                    try {
                        // Sleeps until wakeup interrupts it; that interrupt lands in this catch
                        // and is printed.
                        sleep(Long.MAX_VALUE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mStop = false;
                    continue;
                }
                if(isIdle()){
                    try {
                        sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // About 31 idle polls of 100 ms, roughly three seconds, before parking; the
                    // queues are rechecked under the lock so that a task added meanwhile keeps the
                    // thread awake.
                    ++ticketForPause;
                    if(ticketForPause > 30){
                        ticketForPause = 0;
                        synchronized (this) {
                            if(tasks.isEmpty() && afterTasks.isEmpty())
                                mStop = true;
                        }
                    }
                }else {
                    ticketForPause = 0;
                    Runnable task = null;
                    // Only one immediate task runs per pass, so after-tasks are serviced between
                    // immediate tasks.
                    synchronized (this) {
                        if(!tasks.isEmpty()){
                            task = tasks.remove(0);
                        }
                    }
                    if(task != null)
                        task.run();

                    // Each pass with pending after-tasks waits 10 ms and lowers every delay by
                    // 0.01, so a delay of 0.5 fires after about 50 passes, or at least half a
                    // second plus the time spent in tasks.
                    if(!afterTasks.isEmpty()){
                        try {
                            sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        List<AfterRunnable> pending;
                        synchronized (this) {
                            // The snapshot lets delayed runnables run outside the lock, so they
                            // can queue more work without blocking on it.
                            pending = new ArrayList<>(afterTasks);
                        }
                        for(AfterRunnable runnable : pending){
                            runnable.delay -= 0.01f;
                            if(runnable.delay < 0)
                                runnable.runnable.run();
                        }
                        synchronized (this) {
                            // Removes only entries from the snapshot that have fired; after-tasks
                            // queued while the snapshot ran stay for the next pass.
                            for(int i = 0; i < afterTasks.size();){
                                if(afterTasks.get(i).delay < 0 && pending.contains(afterTasks.get(i))){
                                    afterTasks.remove(i);
                                }else{
                                    ++i;
                                }
                            }
                        }
                    }
                }
            }
            running = false;
        }
    }

    private ZYAsynTask(){

        mThread = new CFThread();
        mThread.start();
    }
    /**
     * After close this creates a new instance, which starts a new worker thread.
     */
    public static ZYAsynTask shareInstance(){

        if(shareConvertInstance == null){
            shareConvertInstance = new ZYAsynTask();
        }
        return shareConvertInstance;
    }
    public static void close(){
        if(shareConvertInstance != null){
            shareConvertInstance.destroy();
            shareConvertInstance = null;
        }
    }
    public static void addTask(Runnable runnable) {
        shareInstance().queueTask(runnable);
    }
    public static void dispatchAfter(Runnable runnable, float af){
        shareInstance().queueAfterTask(runnable, af);
    }

    /**
     * Once destroyed, queueTask and queueAfterTask on this instance drop new work silently because
     * mThread is null.
     */
    private void destroy(){
        mThread.exit();
        mThread = null;
    }
    private void queueTask(Runnable runnable){
        if(runnable == null){
            return;
        }

        if(mThread != null) {
            mThread.addTask(runnable);
        }
    }
    private void queueAfterTask(Runnable runnable, float after){
        if(runnable == null){
            return;
        }
        AfterRunnable afterTask = new AfterRunnable(runnable, after);

        if(mThread != null) {
            mThread.addAfterTask(afterTask);
        }
    }
}

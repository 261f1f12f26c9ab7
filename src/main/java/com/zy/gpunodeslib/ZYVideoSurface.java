/*
 * Feeds video frames into a native video node through an Android SurfaceTexture that is bound to a
 * GL texture. The texture and its Surface are created, and later released, as tasks on the
 * render's GPU thread through waitGPUEvent. Callers ask for a frame at a given time with
 * presentationAtTime or presetationAfterDelayTime. Requests that cannot run at once are queued on
 * one static SurfaceUpdateTimer thread, which ticks about every 10 ms and runs due tasks.
 * updateFrameAtTime then queues a GPU task that latches the newest image, hands its transform
 * matrix and texture to the native node, and notifies the listener.
 */
package com.zy.gpunodeslib;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class ZYVideoSurface {

    /**
     * Single-element array so ZYNativeLib.ZYGenTexture can write the generated texture name into
     * it; 0 means no texture yet, or a released one.
     */
    private int[] textureID = new int[1];
    private SurfaceTexture mVideoTexture = null;
    private Surface mVideoSurface = null;
    private WeakReference<ZYGPURender> weakZYGPURender = null;
    private WeakReference<ZYVideo> weakZYVideo = null;
    private ArrayList<Runnable> presentQueue = new ArrayList<>();
    /**
     * Filled by getTransformMatrix with 16 floats and reused for every frame; only touched inside
     * GPU tasks.
     */
    private float[] mCameraTransformMatrix = new float[16];
    private float firstTime = 0;
    /**
     * Last requested presentation time. Delayed tasks read it when they run, so a later request
     * changes the time an already queued task presents. It is also the frame time passed to native
     * code.
     */
    public float currentTime = 0;
    public boolean isDestroy = false;
    /**
     * Set by the first onFrameAvailable and cleared by release. Until it is set,
     * presentationAtTime schedules a retry instead of presenting.
     */
    public boolean videoFrameAvailable = false;

    public interface VideoFrameUpdateListener {
        void videoFrameDidUpdated(float time);
    };
    public VideoFrameUpdateListener listener = null;

    /**
     * One timer thread shared by all instances. It is created lazily here or in dispatch_after,
     * and stopped by ExitTimer.
     */
    private static SurfaceUpdateTimer updateTimer = null;
    /**
     * Counts onFrameAvailable callbacks; only the zero case triggers the immediate first-frame
     * presentation.
     */
    private int avalibleCount = 0;
    private int presentCount = 0;


    /**
     * Defaults to 1x1 until setSurfaceSize is called.
     */
    public int width;
    public int height;

    /**
     * Returns before the texture exists, because the GL texture, SurfaceTexture and Surface are
     * built in a task on the render's GPU thread; getSurface returns null until that task has run.
     */
    public ZYVideoSurface(final ZYGPURender editor, final ZYVideo video){

        weakZYGPURender = new WeakReference<>(editor);
        weakZYVideo = new WeakReference<>(video);
        width = 1;
        height = 1;
        if(updateTimer == null) {
            updateTimer = new SurfaceUpdateTimer();
            updateTimer.start();
        }

        textureID[0] = 0;

        editor.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                // Makes the shared GL context current on this thread before generating the
                // texture, when a core exists.
                if(ZYUtils.gpuCore != null) {
                    ZYUtils.gpuCore.makeCurrent();
                }
                ZYNativeLib.ZYGenTexture(textureID, 1);
                mVideoTexture = new SurfaceTexture(textureID[0]);
                mVideoSurface = new Surface(mVideoTexture);
                ResourcesUtils.pprintln("ZYVideoSurface", "--- create video surface @" + mVideoTexture + " (valid=" +mVideoSurface.isValid() +
                        "). video startTime=" + video.startTime + " endTime=" + video.endTime + " speed=" + video.speed);

                mVideoTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        ResourcesUtils.pprintln("ZYGLSurface", "---------frame available ");
                        if(!videoFrameAvailable) {
                            videoFrameAvailable = true;
                        }

                        // the first frame is presented right away unless the editor is starting or outputting data
                        if(avalibleCount == 0 && weakZYGPURender != null && weakZYVideo != null) {
                            ZYVideoEditor editor = (ZYVideoEditor)weakZYGPURender.get();
                            ZYVideo video = weakZYVideo.get();
                            if(!editor.isStarting() && !editor.isAllowDataOutput()) {
                                // Uses the latest requested time, which is still 0 if nothing has
                                // been presented yet.
                                updateFrameAtTime(ZYVideoSurface.this.currentTime);
                            }
                        }

                        ++avalibleCount;
                    }
                });
            }
        });
    }

    /**
     * Stops the shared timer thread and drops it; the next constructor call or dispatch_after
     * starts a new one.
     */
    public static void ExitTimer() {
        if(updateTimer != null) {
            updateTimer.exit();
            updateTimer = null;
        }
    }

    public void prepareSeekTime() {
    }

    /**
     * after is in timer-clock seconds, which advance 0.01 per tick of about 10 ms, so 0.05 is
     * roughly five ticks.
     */
    public void dispatch_after(float after, final Runnable runnable) {
        if(updateTimer == null) {
            updateTimer = new SurfaceUpdateTimer();
            updateTimer.start();
        }

        updateTimer.dispatchRunnableAfterTime(runnable, after);
    }

    /**
     * Only logs when the Surface is missing or destroyed, and still returns it, so the result can
     * be null.
     */
    public Surface getSurface() {
        if(mVideoSurface == null || isDestroy){
            ResourcesUtils.pprintln("ZYVideoSurface", "ERROR: videoSurface has been destroyed, you should not use it again.");
        }
        return mVideoSurface;
    }

    public boolean isFrameAvailable() {
        return videoFrameAvailable;
    }

    /**
     * detach and attach must run with the GL context current; onResume reattaches the same stored
     * texture name.
     */
    public void onPause() {
        mVideoTexture.detachFromGLContext();
    }

    public void onResume() {
        mVideoTexture.attachToGLContext(textureID[0]);
    }

    /**
     * When no frame has arrived yet, it schedules a single retry after 0.05 s. That retry presents
     * whatever currentTime holds then and does not check videoFrameAvailable again.
     */
    public void presentationAtTime(float timeSeconds) {

        if(isDestroy) {
            ResourcesUtils.pprintln("ZYVideoSurface", "error: videoSurface is destroyed, present frame " + timeSeconds + " failed!");
            return;
        }

        currentTime = timeSeconds;

        if(videoFrameAvailable) {
            updateFrameAtTime(timeSeconds);
        } else {
            dispatch_after(0.05f, new Runnable() {
                @Override
                public void run() {
                    updateFrameAtTime(currentTime);
                }
            });
        }
    }

    /**
     * Delays under 0.005 s present synchronously. Otherwise the task runs once the timer clock
     * passes the enqueue time plus delay; for example, 0.02 means after about two or three ticks.
     */
    public void presetationAfterDelayTime(float timeSeconds, float delay) {

        if(isDestroy) {
            ResourcesUtils.pprintln("ZYVideoSurface", "error: videoSurface is destroyed, present frame " + timeSeconds + " failed!");
            return;
        }

        currentTime = timeSeconds;
        if(delay < 0.005f) {
            updateFrameAtTime(currentTime);
        } else {
            dispatch_after(delay, new Runnable() {
                @Override
                public void run() {
                    updateFrameAtTime(currentTime);
                }
            });
        }
    }

    public void reflush() {
        presentationAtTime(currentTime);
    }

    /**
     * isDestroy is set at once so presentation calls stop. The native texture release and the
     * Surface release run later as a GPU task, and the weak references are cleared only there.
     * Until that task runs, updateFrameAtTime can still pass its null checks.
     */
    public void release() {
        isDestroy = true;
        if(weakZYGPURender == null || weakZYVideo == null) {
            return;
        }
        final ZYGPURender editor = weakZYGPURender.get();
        final ZYVideo video = weakZYVideo.get();

            editor.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    // The texture is released in native code before the Java Surface and
                    // SurfaceTexture are released and the fields cleared.
                    ZYNativeLib.videoReleaseTexture(video.getNode(), textureID[0], 0);
                    textureID[0] = 0;
                    if(mVideoSurface != null) {
                        mVideoSurface.release();
                        mVideoTexture.release();
                        mVideoTexture = null;
                        mVideoSurface = null;
                    }
                    weakZYGPURender = null;
                    weakZYVideo = null;
                    videoFrameAvailable = false;
                }
            });

        ResourcesUtils.pprintln("ZYVideoSurface", "--------release surface @" + this + ". video [" + video.startTime + ", " + video.endTime+"] speed=" + video.speed);
    }

    public void setFrameUpdateListener(VideoFrameUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * The size is stored even when no texture exists yet. The constructor's GPU task does not read
     * these fields, so a size set before the texture is created is not applied to its buffer.
     */
    public void setSurfaceSize(int w, int h) {
        width = w;
        height = h;
        if(mVideoTexture == null){
            return;
        }

        // Applies the size to the SurfaceTexture's buffer, which is only possible once the
        // constructor's GPU task has created it.
        mVideoTexture.setDefaultBufferSize(w, h);
    }


    public void updateFrameAtTime(final float timeSeconds) {

        // Local copies, because release's GPU task nulls the fields from another thread.
        final WeakReference<ZYGPURender> renderRef = weakZYGPURender;
        final WeakReference<ZYVideo> videoRef = weakZYVideo;
        if(renderRef == null || videoRef == null) {
            return;
        }

        final ZYVideoEditor editor = (ZYVideoEditor)renderRef.get();
        final ZYVideo video = (ZYVideo)videoRef.get();
        if(editor == null || video == null) {
            return;
        }


        // Counted whenever the editor is recording, even if the projection check below then
        // rejects the frame.
        if(editor.isRecording()) {
            video.recordInputCount ++;
        }

        // The frame is skipped when native code reports that the editor's projection does not
        // include this video's node.
        if(!ZYNativeLib.nodeProjectionIsContainVideo(editor.getProjection(), video.getNode())) {
            ResourcesUtils.pprintln("ZYVideoSurface", "------ERROR: projection not contain video: startTime=" + video.startTime + " endTime=" + video.endTime);
            return;
        }

        ResourcesUtils.pprintln("ZYVideoSurface", "video surface @" + mVideoTexture + "----[" + video.videoTag + "] present at time " + timeSeconds  + " startTime=" + video.startTime + " endTime=" + video.endTime);
        editor.setCanReflush(true);
        editor.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                // The SurfaceTexture may already have been released by a release task that ran
                // first; in that case nothing is done.
                if(mVideoTexture != null){
                    editor.remakeCurrent();

                    try {
                        // Latches the newest queued frame into the texture. If it throws, the task
                        // ends without sending anything to the native node.
                        mVideoTexture.updateTexImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    // Converts nanoseconds to seconds, for example 2,500,000,000 ns gives 2.5 s.
                    // Only the listener gets this value; the native input below uses currentTime.
                    float timestamp = mVideoTexture.getTimestamp() / 1000000000.0f;
                    ResourcesUtils.pprintln("ZYVideoSurface", "---updateTexImage valid=" + mVideoSurface.isValid() +  " texture time=" + timestamp + " count=" + presentCount);

                    // The listener fires only while a frame has arrived and release has not
                    // cleared the flag.
                    if(listener != null && isFrameAvailable()) {
                        listener.videoFrameDidUpdated(timestamp);
                    }
                    // Re-read for every frame, since SurfaceTexture's transform can change with
                    // each updateTexImage, and set on the node before the frame texture is input.
                    mVideoTexture.getTransformMatrix(mCameraTransformMatrix);
                    ZYNativeLib.videoSetSourceMatrix(video.getNode(), mCameraTransformMatrix);

                    double consueStartTime = ZYNativeLib.ZYGetCPUTime();
                    // Reads currentTime as it is when this GPU task runs, not the timeSeconds
                    // argument.
                    ZYNativeLib.videoInputFrameWithTexture(video.getNode(), textureID[0], 0, video.pixelsWidth, video.pixelsHeight, currentTime);
                    ++presentCount;

                    editor.remakeCurrent();
                    ResourcesUtils.pprintln("ZYVideEditor", "consue time=" + (ZYNativeLib.ZYGetCPUTime() - consueStartTime) + ", allow=" + editor.isRecording());
                }
            }
        });
    }

    /**
     * Holds a queued task. startTime is the timer clock at enqueue, not video time, and the task
     * is due once startTime + delay is below the timer clock.
     */
    public class FrameRunnable {
        public float startTime = 0;
        public float delay = 0;
        public Runnable runnable = null;
        public FrameRunnable(float startTime, float delay, Runnable runnable) {
            this.startTime = startTime;
            this.delay = delay;
            this.runnable = runnable;
        }
    }

    /**
     * The loop ticks about every 10 ms and runs due tasks. After enough idle ticks it parks on
     * runSemaphore until work is dispatched again.
     */
    public class SurfaceUpdateTimer extends Thread {

        private final float timerDelay = 0.01f;
        private List<FrameRunnable> mEventQueue = new ArrayList<>();
        private boolean _resume = false;
        private boolean _pause = false;
        private boolean _running = false;
        private boolean _exit = false;
        /**
         * Fair semaphore with one permit. The loop holds it during a tick; while paused, a second
         * acquire blocks until dispatch_resume or exit adds a permit.
         */
        private Semaphore runSemaphore = new Semaphore(1, true);
        private int _kickCount = 1;
        private float time = 0;
        private int _waitCount = 0;

        private SurfaceUpdateTimer() {
        }

        public void exit() {

            synchronized (this) {
                mEventQueue.clear();
                _exit = true;
            }

            resumeTimer();
            if (runSemaphore != null) {
                // Releases a very large number of permits so every pending or later acquire in run
                // returns and the loop can see _exit.
                runSemaphore.release(100000000);
            }
        }

        public void resumeTimer() {
            dispatch_resume();
            return;
        }

        public void run() {


            while(!_exit) {
                try {
                    _kickCount --;
                    runSemaphore.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if(_resume) {
                    _resume = false;
                    ResourcesUtils.pprintln("SurfaceUpdateTimer", "on resume done.");
                }

                // Due runnables run on this timer thread while timerTask holds the timer's lock.
                timerTask();

                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The clock advances a fixed 0.01 per tick whatever the real sleep and task time,
                // so it counts ticks rather than measuring wall time.
                time += timerDelay;


                // while paused, block until dispatch_resume releases the semaphore
                if(_pause) {
                    try {
                        _kickCount --;
                        runSemaphore.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Returns the permit taken at the top of the loop, so the next iteration's acquire
                // can succeed.
                runSemaphore.release();
                _kickCount += 1;
            }
        }

        /**
         * The index advances only when an entry is kept, because remove shifts the later entries
         * left.
         */
        public void timerTask() {
            synchronized (this) {

                if (!mEventQueue.isEmpty()) {

                    for (int i = 0; i < mEventQueue.size(); ) {
                        FrameRunnable fr = mEventQueue.get(i);
                        if (fr.runnable != null && (fr.startTime + fr.delay < time)) {
                            fr.runnable.run();
                            fr.runnable = null;
                            mEventQueue.remove(i);
                            continue;
                        }
                        ++i;
                    }

                } else {
                    // Empty ticks accumulate and are reset only when a pause starts. Once the
                    // count times 0.01 exceeds 0.15, for example at 16 ticks, the loop pauses
                    // until new work arrives.
                    _waitCount++;
                    if (_waitCount * timerDelay > 0.15f) {
                        _waitCount = 0;
                        _pause = true;
                    }
                }
            }
        }

        /**
         * Clears the pause. When no permit is free, because the loop holds it or is blocked on the
         * pause acquire, it adds one so a parked loop wakes and logs the resume.
         */
        public void dispatch_resume() {
            synchronized (this) {
                if (_pause) {
                    _pause = false;
                }

                if (runSemaphore.availablePermits() <= 0) {
                    ResourcesUtils.pprintln("SurfaceUpdateTimer", "resume timer...");
                    _resume = true;
                    runSemaphore.release();
                    _kickCount += 1;
                }
            }
        }

        /**
         * The loop only notices the flag at the end of its current tick, and then blocks there.
         */
        public void dispatch_susppend() {
            synchronized (this) {
                _pause = true;
            }
        }

        /**
         * Records the current timer clock as the task's start and then wakes the timer in case it
         * has paused; null tasks and requests after exit are dropped.
         */
        public void dispatchRunnableAfterTime(final Runnable runnable, final float delay) {
            if(runnable == null || _exit) {
                return;
            }

            synchronized (this) {
                FrameRunnable fr = new FrameRunnable(time, delay, runnable);
                mEventQueue.add(fr);
            }

            resumeTimer();
        }

        /**
         * Drops pending tasks without running them; the thread itself keeps running.
         */
        public void clear() {
            synchronized (this) {
                mEventQueue.clear();
            }
        }
    }
}

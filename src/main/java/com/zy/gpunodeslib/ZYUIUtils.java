package com.zy.gpunodeslib;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;
import android.util.SizeF;

import java.io.File;
import java.util.List;

/**
 * UI管理类
 * @brief Control UI logic.
 */
public class ZYUIUtils {
    //--------------------------------------------------------//
    //-- Display

    /** 播放 View */
    public static ZYGPUView displayView = null;
    /** 视频编辑器 */
    public static ZYVideoEditor videoEditor = null;
    /** Application is in background */
    public static boolean inBackground = true;
    /** Sticker GIF animation timer */
    public static ZYSticker.ZYStickerTimer animationTimer;

    /////////////////////////////////////////////////////////
    ///////////////////// GPUView Functions ////////////////
    /////////////////////////////////////////////////////////

    /**
     * 初始化GPU环境
     * @brief Init gpu enviroment.
     */
    public static void CreateGPUEnviroment() {
        ZYUtils.CreateGPUEnviroment();
    }

    /**
     * 销毁GPU环境
     * @brief Destroy gpu enviroment.
     */
    public static void DestroyGPUEnviroment() {
        // The editor is destroyed and cleared before the native environment, so its onDestroy runs
        // while the environment still exists.
        if (videoEditor != null) {
            videoEditor.onDestroy();
            videoEditor = null;
        }

        ZYUtils.DestroyGPUEnviroment();
    }

    /**
     * 更新贴图动画
     * @brief Reflush sticker animation.
     * @param sticker 对象
     */
    public static void applyUpdateAnimation(final ZYSticker sticker) {
        // displayView always takes priority. When it is set, the editor is not consulted even if
        // it also holds the sticker. A sticker missing from the active view is ignored.
        if (displayView != null) {
            final ZYGPUView view = displayView;
            if (displayView.containSticker(sticker)) {
                // Type 3 stickers refresh the video node, and every other type updates the
                // animation.
                if (sticker._type == 3) {
                    view.waitGPUEvent(new Runnable() {
                        @Override
                        public void run() {
                            // The view captured at queue time is used, so a close() before the
                            // event runs cannot leave it null.
                            ZYNativeLib.nodeProjectionVideoReflush(view.getProjection());
                        }
                    });
                }
                else {
                    view.waitGPUEvent(new Runnable() {
                        @Override
                        public void run() {
                            ZYNativeLib.nodeProjectionAnimationUpdate(view.getProjection());
                        }
                    });
                }
            }
        }
        else if (videoEditor != null) {
            final ZYVideoEditor editor = videoEditor;
            if (videoEditor.containSticker(sticker)) {
                if (videoEditor.containSticker(sticker)) {
                    if (sticker._type == 3) {
                        editor.addGPUEvent(new Runnable() {
                            @Override
                            public void run() {
                                ZYNativeLib.nodeProjectionVideoReflush(editor.getProjection());
                            }
                        });
                    }
                    else {
                        editor.addGPUEvent(new Runnable() {
                            @Override
                            public void run() {
                                ZYNativeLib.nodeProjectionAnimationUpdate(editor.getProjection());
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 置顶控件
     * @brief Show some view on the top.
     * @param sticker 显示的对象
     */
    public static void bringViewToFront(ZYSticker sticker) {
        if (displayView != null) {
            displayView.bringStickerToFront(sticker);
        }
        else if (videoEditor != null) {
            videoEditor.bringStickerToFront(sticker);
        }
    }

    /**
     * 检查文件存在
     * @brief Check file path exist.
     * @param path 文件地址
     */
    private static boolean checkFile(String path) {
        File tempFile = new File(path);
        if (!tempFile.exists()) {
            ResourcesUtils.pprintln("ZYUIUtils", "文件不存在 path = " + path);
            return false;
        }

        return true;
    }

    /**
     * 关闭视频编辑界面
     * @brief Destroy gpu view.
     */
    public static void close() {
        // This only drops the reference; the view itself is not destroyed here.
        displayView = null;
    }

    /**
     * 关闭视频编辑界面
     * @brief Destroy gpu view.
     * @param view 编辑界面，如果有该参数，则editor必须和保存的editor一致才能关闭
     */
    public static void closeVideoEditor(ZYVideoEditor view) {
        // A null argument clears the editor unconditionally. A non-null one clears it only if it
        // is the stored instance, so a stale editor cannot clear a newer one.
        if (view != null) {
            if (view != videoEditor) {
                return;
            }
        }

        videoEditor = null;
    }

    /**
     * 该控件是否在GPU中
     * @brief Sticker is loaded in gpu.
     * @param sticker 控件对象
     */
    public static boolean containSticker(ZYSticker sticker) {
        if (displayView != null) {
            return displayView.containSticker(sticker);
        }
        else if (videoEditor != null) {
            return videoEditor.containSticker(sticker);
        }

        return false;
    }

    /**
     * 当前的Videos视频栈
     * @brief Return the current videos stack.
     */
    public static List<ZYVideo> currentVideos() {
        if (displayView != null) {
            return displayView.currentVideos();
        }
        else if (videoEditor != null) {
            return videoEditor.currentVideos();
        }

        // This returns null, not an empty list, when no view is open, so callers must check for
        // null.
        return null;
    }

    /**
     * 丢弃控件
     * @brief Discard the sticker.
     * @param sticker 要丢弃的对象
     */
    public static void dropSticker(ZYSticker sticker) {
        if (displayView != null) {
            displayView.dropSticker(sticker);
        }
        else if (videoEditor != null) {
            videoEditor.dropSticker(sticker);
        }
    }

    /**
     * 刷新播放界面
     * @brief Redraw the view.
     */
    public static void flushToDisplayView() {
        // The native projection is marked dirty on the GL thread, and a redraw is requested from
        // the calling thread.
        if (displayView != null) {
            final ZYGPUView view = displayView;
            view.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.nodeProjectionSetNeedDisplay(view.getProjection());
                }
            });
            view.setNeedDisplay();
        }
        else if (videoEditor != null) {
            final ZYVideoEditor editor = videoEditor;
            editor.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.nodeProjectionSetNeedDisplay(editor.getProjection());
                }
            });
            editor.requestRender();
        }
    }

    /**
     * 回去GPUView的真实尺寸
     * @brief Return the size of the GPUView.
     */
    public static SizeF getBoundSize() {
        if (displayView != null) {
            Rect rect = displayView.getRect();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;

            // A view that has not been laid out yet has an empty rect. Returning 2 x 2 gives
            // coordinate calculations a positive size before layout.
            if (width <= 0 || height <= 0) {
                return new SizeF(2, 2); // 未初始化之前，用来计算坐标
            } else {
                return new SizeF(width, height);
            }
        }
        else if (videoEditor != null) {
            Size size = videoEditor.getDisplaySize();

            // A null or non-positive editor size falls through to the same 2 x 2 default.
            if (size != null && size.getWidth() > 0 && size.getHeight() > 0)
                return new SizeF(size.getWidth(), size.getHeight());
        }

        return new SizeF(2, 2); // 未初始化之前，用来计算坐标
    }

    /**
     * 获取照片的后缀
     * @brief Get photo file mime type.
     * @param path 地址
     */
    private static String getPhotoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        // Matching is on the bare suffix after lower-casing, so "A.PNG" gives image/png. Anything
        // that is not png or gif, including unknown extensions, is reported as image/jpeg.
        if (!(lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg"))) {
            if (lowerPath.endsWith("png")) {
                return "image/png";
            }
            else if (lowerPath.endsWith("gif")) {
                return "image/gif";
            }
        }

        return "image/jpeg";
    }

    /**
     * 获取当前时间戳
     * @brief Return timestamp now.
     */
    private static long getTimeWrap(long timeWrap) {
        // Zero or negative means now, in milliseconds. A positive value passes through unchanged,
        // so applying this twice gives the same result.
        if (timeWrap <= 0) {
            timeWrap = System.currentTimeMillis();
        }

        return timeWrap;
    }

    /**
     * 获取视频的时长
     * @brief Return the video duration.
     * @param video 视频对象
     * @return 时长
     */
    public static float getVideoBaseTime(ZYVideo video) {
        // This returns 0 when no view is open; getVideoNativeBaseTime behaves the same way.
        if (displayView != null) {
            return displayView.getVideoBaseTime(video);
        }
        else if (videoEditor != null) {
            return videoEditor.getVideoBaseTime(video);
        }

        return 0;
    }

    /**
     * 获取视频的后缀
     * @brief Get video file mime type.
     * @param path 地址
     */
    private static String getVideoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        // Unknown extensions default to video/mp4; only a trailing 3gp changes the type.
        if (lowerPath.endsWith("mp4")
                || lowerPath.endsWith("mpeg4")) {
            return "video/mp4";
        }
        else if (lowerPath.endsWith("3gp")) {
            return "video/3gp";
        }

        return "video/mp4";
    }

    /**
     * 获取视频当前时间
     * @brief Return the video duration at current time.
     * @param video 视频对象
     * @return 当前时间
     */
    public static float getVideoNativeBaseTime(ZYVideo video) {
        if (displayView != null) {
            return displayView.getVideoNativeBaseTime(video);
        }
        else if (videoEditor != null) {
            return videoEditor.getVideoNativeBaseTime(video);
        }

        return 0;
    }

    /**
     * 获取视频
     * @brief Return video.
     * @param video 视频对象
     * @return surface 对象
     */
    public static ZYVideoSurface getVideoSurface(ZYVideo video) {
        // The surface is bound to whichever view is active when it is created. With no view, this
        // returns null.
        if (displayView != null) {
            return new ZYVideoSurface(displayView, video);
        }
        else if (videoEditor != null) {
            return new ZYVideoSurface(videoEditor, video);
        }
        else {
            ResourcesUtils.pprintln("ZYUIUtils", "=============ERROR: displayView not init!");
            return null;
        }
    }

    /**
     * Gpu view inivalidate
     * @brief Gpu view inivalidate.
     */
    public static void gpuViewInvalidate() {
        if (displayView != null) {
            displayView.invalidate();
        }
        else if (videoEditor != null) {
            videoEditor.uiInvalidate();
        }
    }

    /**
     * GPUView 准备输入框
     * @brief Prepare input gpuView.
     * @param time 时间帧
     */
    public static void gpuviewPrepareInputAtTime(float time) {
        if (displayView != null) {
            displayView.prepareInputAtTime(time);
        }
        else if (videoEditor != null) {
            videoEditor.prepareInputAtTime(time);
        }
    }

    /**
     * 初始化相册的参数
     * @brief Init local meida common content values.
     * @param path 文件路径
     * @param timeWrap 时间戳
     * @return ContentValues 对象
     */
    private static ContentValues initCommonContentValues(String path, long timeWrap) {
        final ContentValues values = new ContentValues();
        File file = new File(path);
        // The callers have already normalized this value, so repeating the call returns the same
        // positive number.
        timeWrap = getTimeWrap(timeWrap);
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeWrap);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeWrap);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // File.length() returns 0 for a file that does not exist.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    /**
     * 插入图片到相册
     * @brief Insert photo to local media stack.
     * @param context 获取context
     * @param path 图片地址
     * @param timeWrap 时间戳
     */
    public static void insertImageToMediaStore(Context context, final String path, long timeWrap, int width, int height) {
        // A missing image is only logged, and nothing is inserted.
        if (!checkFile(path)) {
            return;
        }

        timeWrap = getTimeWrap(timeWrap);
        final ContentValues values = initCommonContentValues(path, timeWrap);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, timeWrap);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // Non-positive dimensions are left out of the row rather than stored as 0.
        if (width > 0) {
            values.put(MediaStore.Images.ImageColumns.WIDTH, width);
        }

        if (height > 0) {
            values.put(MediaStore.Images.ImageColumns.HEIGHT, height);
        }
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, getPhotoMimeType(path));

        context.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 插入视频到相册
     * @brief Insert video to local media stack.
     * @param context 获取context
     * @param path 视频地址
     * @param timeWrap 时间戳
     */
    public static void insertVideoToMediaStore(Context context, final String path, long timeWrap, int width, int height, long duration) {
        // The check result is ignored. A missing video is logged but still inserted, with SIZE 0.
        checkFile(path);

        timeWrap = getTimeWrap(timeWrap);
        final ContentValues values = initCommonContentValues(path, timeWrap);
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, timeWrap);
        // Non-positive duration, width and height are left out of the row.
        if (duration > 0) {
            values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }
        if (width > 0) {
            values.put(MediaStore.Video.VideoColumns.WIDTH, width);
        }
        if (height > 0) {
            values.put(MediaStore.Video.VideoColumns.HEIGHT, height);
        }

        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(path));
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 是否存在打开的编辑界面
     * @brief Is edit view opened.
     */
    public static boolean isEditorOpen() {
        return videoEditor != null;
    }

    /**
     * GLES 环境是否启动
     * @brief Renderer is already initialized.
     */
    public static boolean isNativeLibInitialized() {
        if (displayView != null) {
            // A projection handle of 0 means the native renderer has not been created.
            return displayView.getProjection() != 0;
        }
        else if (videoEditor != null) {
            return videoEditor.getProjection() != 0;
        }

        return false;
    }

    /**
     * GPUView 是否正常运行
     * @brief GPUView is already runing.
     */
    public static boolean isRunning() {
        if (displayView != null) {
            return displayView.starting;
        }
        else if (videoEditor != null) {
            return videoEditor.starting;
        }

        return false;
    }

    /**
     * 检查是否属于系统相册
     * @brief Check if system DCIM
     * @param path 视频地址
     */
    private static boolean isSystemDcim(String path) {
        // This is a case-insensitive substring match anywhere in the path, so
        // "/sdcard/MyCameraApp/a.mp4" also counts.
        if (path.toLowerCase().contains("dcim") || path.toLowerCase().contains("camera")) {
            return true;
        }

        return false;
    }

    /**
     * GPU View 是否启动时间线模式
     * @brief Is timeline enable.
     * @return 是否是时间线模式
     */
    public static boolean isTimelineEnable() {
        if (displayView != null) {
            return displayView.isTimelineEnable();
        }
        else if (videoEditor != null) {
            return videoEditor.isTimelineEnable();
        }

        return false;
    }

    /**
     * 视频是否在播放状态
     * @brief Video is current playing.
     * @param video 视频对象
     */
    public static boolean isVideoCurrent(ZYVideo video) {
        if (displayView != null) {
            return displayView.isVideoCurrent(video);
        }
        else if (videoEditor != null) {
            return videoEditor.isVideoCurrent(video);
        }

        return false;
    }

    /**
     * 是否在切场状态
     * @brief Video is at transition state.
     * @param video 视频对象
     * @param time 视频时间
     */
    public static boolean isVideoTransitionAtTime(ZYVideo video, float time) {
        // The mode stays 0 when no view is open, which selects the overlapping branch below. video
        // must be non-null because its transition fields are always read.
        int transitionMode = 0;
        if (displayView != null) {
            transitionMode = displayView.transitionConnectMode;
        }
        else if (videoEditor != null) {
            transitionMode = videoEditor.transitionConnectMode;
        }

        if (transitionMode == 2) {
            if (null != video.outTransitionName) {
                // In connect mode 2 the outgoing transition runs after endTime. With endTime 10,
                // transitionDuration 1 and speed 2 the window is (10, 12]. Every transition window
                // here scales transitionDuration by speed.
                if (time > video.endTime && time <= video.endTime + video.transitionDuration * video.speed) {
                    return true;
                }
            }

            if (null != video.inTransitionName) {
                // The incoming window has only an upper bound. Every time at or before startTime +
                // transitionDuration * speed counts, including times before startTime.
                if (time <= video.startTime + video.transitionDuration * video.speed) {
                    return true;
                }
            }
        }
        else {
            // 顺接模式的场
            if (null != video.outTransitionName) {
                // In any other mode the outgoing transition overlaps the clip's tail. With endTime
                // 10, transitionDuration 1 and speed 2 the window is (8, 10].
                if (time <= video.endTime &&
                        time > video.endTime - video.transitionDuration * video.speed) {
                    return true;
                }
            }

            if (null != video.inTransitionName) {
                if (time <= video.startTime + video.transitionDuration * video.speed) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 锁定控件防止触摸事件产生
     * @brief Lock the sticker locations, don't move.
     * @param sticker 控件对象
     */
    public static void lockSticker(ZYSticker sticker) {
        if (displayView != null) {
            displayView.lockSticker(sticker);
        }
        else if (videoEditor != null) {
            videoEditor.lockSticker(sticker);
        }
    }

    /**
     * 移除Native控件
     * @brief Remove sticker in native gpu engine.
     * @param nativeView 控件的Native对象
     * @param type 控件类型（3：马赛克，4：光效）
     */
    public static void nativeRemoveSticker(long nativeView, int type) {
        // Type 3 is removed from the projection as a mosaic and type 4 as a light. Anything else
        // is detached from its parent view. In this branch the subviews are not released, unlike
        // in the editor branch below.
        if (displayView != null) {
            if (type == 3) {
                ZYNativeLib.nodeProjectionRemoveMosaic(displayView.getProjection(), nativeView);
            }
            else if (type == 4) {
                ZYNativeLib.nodeProjectionRemoveLight(displayView.getProjection(), nativeView);
            }
            else {
                ZYNativeLib.viewRemoveFromSuperview(nativeView);
            }
        }
        else if (videoEditor != null) {
            if (type == 3) {
                ZYNativeLib.nodeProjectionRemoveMosaic(videoEditor.getProjection(), nativeView);
            }
            else if (type == 4) {
                ZYNativeLib.nodeProjectionRemoveLight(videoEditor.getProjection(), nativeView);
            }
            else {
                ZYNativeLib.viewRemoveFromSuperview(nativeView);

                //  释放所有的后代
                ZYNativeLib.viewRemoveAllSubviews(nativeView);
            }
        }
        else {
            // Without a view there is no projection handle, so mosaic and light stickers cannot be
            // removed and are left alone.
            if (type != 3 && type != 4) {
                ZYNativeLib.viewRemoveFromSuperview(nativeView);

                //  释放所有的后代
                ZYNativeLib.viewRemoveAllSubviews(nativeView);
            }
        }
    }

    /**
     * 打开视频编辑界面
     * @brief Init gpu view.
     * @param view gpu view
     */
    public static void open(ZYGPUView view) {
        displayView = view;
    }

    /**
     * 打开视频编辑界面
     * @brief Init gpu view.
     * @param view gpu view
     */
    public static void openVideoEditor(ZYVideoEditor view) {
        videoEditor = view;
    }

    /**
     * 执行GLES事件
     * @brief Do this event on display thread.
     * @param runnable 队列执行
     */
    public static void queueGLEvent(final Runnable runnable) {
        // Targets are tried in a fixed order: the display view, then the video editor, then the
        // shared gpuCore. Only the first non-null one receives the event.
        if (displayView != null) {
            displayView.addGPUEvent(runnable);
        }
        else if (videoEditor != null) {
            videoEditor.addGPUEvent(runnable);
        }
        else if (ZYUtils.gpuCore != null) {
            ZYUtils.gpuCore.addGPUEvent(runnable);
        }
        else {
            // With no view and no gpuCore, the runnable runs synchronously on the caller's thread,
            // not on a GL thread. The error is logged after it runs. A null runnable is skipped.
            if (runnable != null) {
                runnable.run();
            }

            ResourcesUtils.pprintln("ZYUIUtils", "=============ERROR: displayView not init!");
        }
    }

    /**
     * 回收Bitmap
     * @brief Recycle the bitmap in OpenGL ES thread.
     * @param bitmap 需要回收的bitmap
     */
    public static void recycleBitmap(final Bitmap bitmap) {
        // The bitmap is recycled on the GL thread through a queued event. With no view open
        // nothing is queued and the bitmap is left unrecycled.
        if (displayView != null) {
            displayView.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                     bitmap.recycle();
                }
            });
        }
        else if (videoEditor != null) {
            videoEditor.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                        bitmap.recycle();
                }
            });
        }
    }

    /**
     * 更新马赛克
     * @brief Reflush mosaic sticker.
     */
    public static void reflushMosaic() {
        if (displayView != null) {
            final ZYGPUView view = displayView;
            view.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.nodeProjectionVideoReflush(view.getProjection());
                }
            });
        }
        else if (videoEditor != null) {
            final ZYVideoEditor editor = videoEditor;
            editor.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.nodeProjectionVideoReflush(editor.getProjection());
                }
            });
        }
    }

    /**
     * 更新视频流（支持马赛克）
     * @brief Reflush video stream.
     */
    public static void reflushVideo() {
        if (displayView != null) {
            displayView.reflushVideo();
        }
        else if (videoEditor != null) {
            videoEditor.reflushVideo();
        }
    }

    /**
     * 移除马赛克
     * @brief Drop mosaic sticker.
     * @param nativeProjection 马赛克的Native节点
     */
    public static void removeMosaic(long nativeProjection) {
        if (displayView != null) {
            ZYNativeLib.nodeProjectionRemoveMosaic(displayView.getProjection(), nativeProjection);
        }
        else if (videoEditor != null) {
            ZYNativeLib.nodeProjectionRemoveMosaic(videoEditor.getProjection(), nativeProjection);
        }
    }

    /**
     * 移除马赛克控件
     * @brief Drop mosaic sticker.
     * @param sticker 马赛克控件
     */
    public static void removeMosaicSticker(ZYMosaicSticker sticker) {
        if (displayView != null) {
            displayView.removeMosaicSticker(sticker);
        }
        else if (videoEditor != null) {
            videoEditor.removeMosaicSticker(sticker);
        }
    }

    /**
     * 移除视频
     * @brief Drop the video. Discard animation will be playing on next.
     * @param video 视频对象
     */
    public static void removeVideo(ZYVideo video) {
        if (displayView != null) {
            displayView.removeVideo(video);
        }
        else if (videoEditor != null) {
            videoEditor.removeVideo(video);
        }
    }

    /**
     * 移除视频滤镜
     * @brief Remove video filter.
     * @param video 视频对象
     */
    public static void removeVideoFilter(ZYVideo video) {
        if (displayView != null) {
            displayView.removeVideoFilter(video);
        }
        else if (videoEditor != null) {
            videoEditor.removeVideoFilter(video);
        }
    }

    /**
     * 重置视频的裁剪参数
     * @brief Reset video time.
     * @param video 视频对象
     * @param sourceStartTime 开始值
     * @param sourceEndTime 结束值
     */
    public static void resetVideoTime(ZYVideo video, float sourceStartTime, float sourceEndTime) {
        if (displayView != null) {
            displayView.resetVideoTime(video, sourceStartTime, sourceEndTime);
        }
        else if (videoEditor != null) {
            videoEditor.resetVideoTime(video, sourceStartTime, sourceEndTime);
        }
    }

    /**
     * 恢复形象动作
     * @brief Restore view states.
     */
    public static void restoreStickerStates() {
        // Only the editor restores states; the display view is never touched here.
        if (videoEditor != null)
            videoEditor.restoreStates();
    }

    /**
     * 扫描添加到相册
     * @brief Scan file again.
     * @param context 获取context
     * @param path 视频地址
     */
    private static void scanFile(Context context, String path) {
        // Nothing is broadcast for a missing file.
        if (!checkFile(path)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 跳转到video的当前时间
     * @brief Seek video at time.
     * @param video 视频对象
     * @param time 跳转时间
     */
    public static void seekVideoAtTime(ZYVideo video, float time) {
        if (displayView != null) {
            displayView.seekVideoAtTime(video, time);
        }
        else if (videoEditor != null) {
            videoEditor.seekVideoAtTime(video, time);
        }
    }

    /**
     * 设置视频裁剪框
     * @brief Set video cropping rect.
     * @param video 视频对象
     * @param x 尺寸rect
     * @param y 尺寸rect
     * @param width 尺寸
     * @param height 尺寸
     */
    public static void setVideoCropRect(ZYVideo video, float x, float y, float width, float height) {
        if (displayView != null) {
            displayView.setVideoCropRect(video, x, y, width, height);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoCropRect(video, x, y, width, height);
        }
    }

    /**
     * 设置视频曝光
     * @brief Set video exposure tones.
     * @param video 视频
     * @param exposure 曝光参数
     * @param highlights 高亮
     * @param shadows 阴影
     * @param contrast 对比度
     * @param warmth 色温
     */
    public static void setVideoExposureTone(ZYVideo video, float exposure, float highlights, float shadows, float contrast, float warmth)
    {
        if (displayView != null) {
            displayView.setVideoExposureTone(video, exposure, highlights, shadows, contrast, warmth);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoExposureTone(video, exposure, highlights, shadows, contrast, warmth);
        }
    }

    /**
     * 设置视频滤镜
     * @brief Set video lut filter.
     * @param video 要设置的视频
     * @param filter 滤镜对象
     */
    public static void setVideoFilter(ZYVideo video, ZYFilter filter) {
        // Only the editor applies filters through this call. With only displayView set, nothing
        // happens.
        if (videoEditor != null) {
            videoEditor.setVideoFilter(video, filter);
        }
    }

    /**
     * 设置视频滤镜效果
     * @brief Set video effect filter param.
     * @param video 视频对象
     * @param param 参数描述
     * @param value 设置参数Value
     */
    public static void setVideoFilterParam(ZYVideo video, String param, ZYValue value) {
        if (displayView != null) {
            displayView.setVideoFilterParam(video, param, value);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoFilterParam(video, param, value);
        }
    }

    /**
     * 设置视频滤镜
     * @brief Set video filter group.
     * @param video 视频对象
     * @param group 分组
     * @param param 参数描述
     * @param value 参数Value
     */
    public static void setVideoFilterParamForEffect(ZYVideo video, String group, String param, ZYValue value) {
        if (displayView != null) {
            displayView.setVideoFilterParamForEffect(video, group, param, value);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoFilterParamForEffect(video, group, param, value);
        }
    }

    /**
     * 设置视频滤镜
     * @brief Set video effect group.
     * @param video 视频对象
     * @param group 分组
     * @param effectName 滤镜名
     */
    public static void setVideoFilterWithEffectGroupDescription(ZYVideo video, int group, String effectName) {
        if (displayView != null) {
            displayView.setVideoFilterWithEffectGroupDescription(video, group, effectName);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoFilterWithEffectGroupDescription(video, group, effectName);
        }
    }

    /**
     * 设置视频滤镜
     * @brief Set video filter with specialy group.
     * @param video 视频对象
     * @param group 分组
     * @param effectName 滤镜名
     */
    public static void setVideoFilterWithEffectName(ZYVideo video, int group, String effectName) {
        if (displayView != null) {
            displayView.setVideoFilterWithEffectName(video, group, effectName);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoFilterWithEffectName(video, group, effectName);
        }
    }

    /**
     * 设置视频滤镜的lut
     * @brief Set video loop filter.
     * @param video 视频
     * @param group 分组
     * @param lutName 滤镜名
     * @param imageWidth 图像尺寸
     * @param imageHeight 图像尺寸
     */
    public static void setVideoLut(ZYVideo video, int group, String lutName, int imageWidth, float imageHeight) {
        if (displayView != null) {
            displayView.setVideoLut(video, group, lutName, imageWidth, imageHeight);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoLut(video, group, lutName, imageWidth, imageHeight);
        }
    }

    /**
     * 设置视频滤镜强度
     * @brief Set video loop strength.
     * @param video 视频
     * @param lutStrength 强度
     */
    public static void setVideoLutStrength(ZYVideo video, float lutStrength) {
        if (displayView != null) {
            displayView.setVideoLutStrength(video, lutStrength);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoLutStrength(video, lutStrength);
        }
    }

    /**
     * 设置视频场转模式
     * @brief Set video transition mode.
     * @param in 进场模式
     * @param out 出场模式
     */
    public static void setVideoTransition(ZYVideo video, String in, String out) {
        if (displayView != null) {
            displayView.setVideoTransition(video, in, out);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoTransition(video, in, out);
        }
    }

    /**
     * 设置视频场转时长
     * @brief Set video transition duration.
     * @param duration 时长
     */
    public static void setVideoTransitionDuration(ZYVideo video, float duration) {
        if (displayView != null) {
            displayView.setVideoTransitionDuration(video, duration);
        }
        else if (videoEditor != null) {
            videoEditor.setVideoTransitionDuration(video, duration);
        }
    }

    /**
     * 获取时间线时间
     * @brief Return the timeline time.
     * @return 时间线
     */
    public static float timelineCurrentTime() {
        if (displayView != null) {
            // This returns 0 when the timeline is disabled, as well as when no view is open.
            if (displayView.isTimelineEnable()) {
                return ZYNativeLib.nodeProjectionGetTimelineCurrentTime(displayView.getProjection());
            }
        }
        else if (videoEditor != null) {
            if (videoEditor.isTimelineEnable()) {
                return ZYNativeLib.nodeProjectionGetTimelineCurrentTime(videoEditor.getProjection());
            }
        }

        return 0;
    }

    /**
     * 更新控件
     * @brief Reflush sticker.
     * @param sticker 贴图对象
     */
    public static void updateSticker(final ZYSticker sticker) {
        if (displayView != null) {
            // Only stickers held by the active view trigger a redraw.
            if (displayView.containSticker(sticker)) {
                final ZYGPUView view = displayView;
                view.addGPUEvent(new Runnable() {
                    @Override
                    public void run() {
                        ZYNativeLib.nodeProjectionSetNeedDisplay(view.getProjection());
                    }
                });
            }
        }
        else if (videoEditor != null) {
            if (videoEditor.containSticker(sticker)) {
                final ZYVideoEditor editor = videoEditor;
                editor.addGPUEvent(new Runnable() {
                    @Override
                    public void run() {
                        ZYNativeLib.nodeProjectionSetNeedDisplay(editor.getProjection());
                    }
                });
            }
        }
    }

    /**
     * 更新界面
     * @brief Reflush gpu view.
     */
    public static void updateUI() {
        if (displayView != null) {
            displayView.setNeedDisplay();
        }
        else if (videoEditor != null) {
            videoEditor.requestRender();
        }
    }

    /**
     * 验证文件名称的有效性
     * @brief Validate file name.
     * @param fileName asset文件名称
     * @return 有效性
     */
    public static boolean validateFile(String fileName) {
        return ResourcesUtils.isFileExist(fileName, false);
    }

    /**
     * 验证字体名称的有效性
     * @brief Validate ttf font name.
     * @param fontName ttf文件名称
     * @return 有效性
     */
    public static boolean validateFont(String fontName) {
        return ZYLabel.validateFontName(fontName);
    }

    /**
     * 验证Gif的有效性
     * @brief Validate gif file.
     * @param fileName gif文件名称
     * @return 有效性
     */
    public static boolean validateGif(String fileName) {
        return ZYUIGifAnimation.validateGif(fileName);
    }

    /**
     * 验证图片的有效性
     * @brief Validate image name.
     * @param fileName 图片名称
     * @return 有效性
     */
    public static boolean validateImage(String fileName) {
        return ResourcesUtils.isImageExist(fileName);
    }

    /**
     * 验证Lut的有效性
     * @brief Validate lut file.
     * @param fileName lut文件名称
     * @return 有效性
     */
    public static boolean validateLut(String fileName) {
        return ResourcesUtils.isLutValidWithFileName(fileName);
    }

    /**
     * 验证Lut内置图片的有效性
     * @brief Validate lut image name.
     * @param fileName 图片名称
     * @return 有效性
     */
    public static boolean validateLutImage(String fileName) {
        return ResourcesUtils.isImageExist(fileName);
    }

    ///////////////// 点播时间 ////////////////////

    /**
     * 获取进场结束时间
     * @brief Return the video transition end time.
     * @param video 视频对象
     * @return 时间
     */
    public static float videoInTransitionEndTime(ZYVideo video) {
        if (null != video.inTransitionName) {
            // With startTime 4, transitionDuration 0.5 and speed 2 this gives 5. Without an in
            // transition the window collapses to startTime.
            return video.startTime + video.transitionDuration * video.speed;
        }
        else {
            return video.startTime;
        }
    }

    /**
     * 获取进场开始时间
     * @brief Return the video transition start time.
     * @param video 视频对象
     * @return 时间
     */
    public static float videoInTransitionStartTime(ZYVideo video) {
        // Both branches return startTime, so the result never depends on inTransitionName.
        if (null != video.inTransitionName) {
            return video.startTime;
        }
        else {
            return video.startTime;
        }
    }

    /**
     * 获取出场结束时间
     * @brief Return the video transition end time.
     * @param video 视频对象
     * @return 时间
     */
    public static float videoOutTransitionEndTime(ZYVideo video) {
        if (null != video.outTransitionName) {
            // This follows the same mode rule as isVideoTransitionAtTime. Mode 2 pushes the out
            // end past endTime: endTime 10, duration 1 and speed 2 give 12. Other modes, and clips
            // with no out transition, end at endTime.
            if ((displayView != null ? displayView.transitionConnectMode : (videoEditor != null ? videoEditor.transitionConnectMode : 0)) == 2) {
                return video.endTime + video.transitionDuration * video.speed;
            }
            else {
                return video.endTime;
            }
        }
        else {
            return video.endTime;
        }
    }

    /**
     * 获取出场开始时间
     * @brief Return the video transition start time.
     * @param video 视频对象
     * @return 时间
     */
    public static float videoOutTransitionStartTime(ZYVideo video) {
        if (null != video.outTransitionName) {

            // Mode 2 starts the out transition at endTime. Other modes start it duration * speed
            // earlier: 10 - 1 * 2 = 8.
            if ((displayView != null ? displayView.transitionConnectMode : (videoEditor != null ? videoEditor.transitionConnectMode : 0)) == 2) {
                return video.endTime;
            }
            else {
                return video.endTime - video.transitionDuration * video.speed;
            }
        }
        else {
            return video.endTime;
        }
    }

    /**
     * 获取时间对应的视频
     * @brief Returns the corresponding video according to time.
     * @param time 时间
     */
    public static List<ZYVideo> videosForTime(float time) {
        if (displayView != null) {
            return displayView.videosForTime(time);
        }
        else if (videoEditor != null) {
            return videoEditor.videosForTime(time);
        }

        // This returns null when no view is open.
        return null;
    }

    /**
     * 执行GLES事件
     * @brief Do this event on display thread.
     * @param runnable 队列执行
     */
    public static void waitGLEvent(final Runnable runnable) {
        if (displayView != null) {
            displayView.waitGPUEvent(runnable);
        }
        else if (videoEditor != null) {
            videoEditor.waitGPUEvent(runnable);
        }
        else if (ZYUtils.gpuCore != null) {
            ZYUtils.gpuCore.waitGPUEvent(runnable);
        }
        else {
            // This is the same fallback as queueGLEvent. With nothing to wait on, the runnable
            // runs inline on the calling thread.
            if (runnable != null) {
                runnable.run();
            }

            ResourcesUtils.pprintln("ZYUIUtils", "=============ERROR: displayView not init!");
        }
    }

    /**
     * 异步方式等待GL的任务执行完毕
     * @brief Wait for OpenGL called events is over.
     */
    public static void waitGLPendingEvents() {
        if (displayView != null) {
            displayView.waitGLPendingEvents();
        }
        else if (videoEditor != null) {
            // The editor is given a logging event to wait on in place of a dedicated
            // pending-events call.
            videoEditor.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ResourcesUtils.pprintln("ZYVideoEidtor", "-----wait pending events.");
                }
            });
        }
        else if (ZYUtils.gpuCore != null) {
            ZYUtils.gpuCore.waitPendingEvents();
        }
        else {
            // When there is no target at all, this only logs and nothing is waited for.
            ResourcesUtils.pprintln("ZYUIUtils", "=============ERROR: displayView not init!");
            return;
        }
    }
}

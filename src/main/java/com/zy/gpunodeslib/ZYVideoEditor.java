/*
 * Runs a video-editing session: the videos and stickers lists on the Java side are mirrored into a
 * native node projection whose handle is created on the GPU thread. Nearly every change is wrapped
 * in a Runnable and passed to the shared GPU core, either queued with addGPUEvent or run through
 * waitGPUEvent. Flags such as starting, _allowOutput and the global and per-video filter and tone
 * switches decide which native calls run and whether the frame is refreshed afterward. Native code
 * calls the private methods at the end to read context data, pull input pixels and push output
 * frames, progress and transition events to the registered ZYGPUViewListener. onDestroy ends
 * animations, closes videos, tears down the projection and resets its handle to 0.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ZYVideoEditor implements ZYProjection{

	/**
	 * These are static so the static JNI getters below can read them. Each Context-taking
	 * constructor and setContext overwrite them, and onDestroy nulls all but dpiScale, so the last
	 * editor to set or destroy them decides what native code sees.
	 */
	private static String mPackageName;
	private static String mApkPath;
	/**
	 * Cached display density. 0 means it has not been read yet; see getDPI.
	 */
	private static float dpiScale = 0;
	private static Context nativeContext;

	/**
	 * Shared GPU core taken from ZYUtils.gpuCore. onDestroy sets it to null, after which
	 * addGPUEvent and waitGPUEvent only log and drop the event.
	 */
	private ZYGPUCore _render = null;
	/**
	 * Native projection handle. It stays 0 until the GPU task that creates it has run, and the end
	 * of onDestroy resets it to 0. Several methods test it for 0 and fall back to the Java videos
	 * list.
	 */
	private long _nodeProjection = 0;
	
	public Context mContext = null;
	private boolean _destroyFlag = false;
	/**
	 * Render size last accepted by setRenderSize. setDisplay keeps it when it is non-zero instead
	 * of taking the surface size.
	 */
	private int renderWidth = 0;
	private int renderHeight = 0;
	/**
	 * Display size stored by setDisplaySize. getDisplaySize uses it only when no display is bound.
	 */
	private int displayWidth = 0;
	private int displayHeight = 0;
	/**
	 * Order matters: bringStickerToFront moves a sticker to the end, and topSticker returns the
	 * last element. The add methods reject a sticker that is already in the list.
	 */
	public final List<ZYSticker> stickers = new ArrayList<ZYSticker>();
	/**
	 * Timeline order. getVideoBaseTime and timeLengthForAllVideos walk it front to back, and the
	 * JNI callbacks use it to map native node handles back to ZYVideo objects.
	 */
	public final List<ZYVideo> videos = new ArrayList<ZYVideo>();
	/**
	 * Native framebuffer handle produced by prepareFilterBitmap, or 0 when there is none.
	 * applyLutFilterForPrepareBitmap throws while it is 0.
	 */
	private long _filterBitmapFB = 0;
	
	// 数据处理
	public ZYGPUViewListener mGPUViewListener = null;
	public ZYGPUDisplay mDisplay = null;
	/**
	 * Output mode. While it is true, display resize, reflushVideo, waitReflush and setRenderSize
	 * do nothing, and setDisplay refuses a non-null view.
	 */
	private boolean _allowOutput = false;
	/**
	 * -1 means unset. Once set, the mode is applied to every video already in the list and to each
	 * video added or inserted later.
	 */
	private int allVideosPaddingMode = -1;
	private int allVideosRotationMode = -1;
	private boolean _canReflush = true; // 刷新标记
	/**
	 * True between start and stop. While it is true, most edits skip the immediate
	 * nodeProjectionVideoReflush, and new stickers get no display view.
	 */
	public boolean starting = false;

	public boolean timelineEnable = false;
	public boolean showHandler = true;
	/**
	 * Decides how a video's outgoing transition changes timeline length in the local time
	 * computations. 2 adds the transition duration, 1 ignores it, and any other value subtracts
	 * it.
	 */
	public int transitionConnectMode = 0;
	/**
	 * Format code sent to native. Formats 8 and 9 make setRenderSize round outputPixelsStride up
	 * to a multiple of 4.
	 */
	public int outputPixelsFormat = 0;
	public int outputPixelsStride = 0;
	/**
	 * Scope switches set by openFilter/closeFilter and openExposureTone/closeExposureTone. The
	 * filter and tone setters re-send them to native before changing values, and addVideo copies
	 * the video-scope switches onto each new video.
	 */
	public boolean isOpenGlobalFilter = false;
	public boolean isOpenGlobalExposureTone = false;
	public boolean isOpenVideoFilter = false;
	public boolean isOpenVideoExposureTone = false;
	
	/**
	 * -2 is written whenever the global filter is cleared, by setGlobalFilter(null) or
	 * removeGlobalFilter. The value is reported back through applyFilterDone.
	 */
	public int currentFilterTag = -2;
	public String filterName; //滤镜名字
	public String lutImageName; //lut滤镜的图片路径，使用lut滤镜时才存值
	/**
	 * Last global tone values. setGlobalExposureTone clamps each one to [-1,1], and the
	 * single-value setters pass the other four through unchanged.
	 */
	public float exposure;
	public float contrast;
	public float saturation;
	public float hue;
	public float temperature;
	/**
	 * Global LUT strength, clamped to [0,1] by setGlobalLut and setGlobalLutStrength.
	 */
	public float lutStrength;
	/**
	 * These are fields rather than locals because GPU-thread runnables assign the results, which
	 * the calling method then returns after waitGPUEvent.
	 */
	public float timelength = 0.0f;
	public float nativeTimelength = 0.0f;
	public float nativeTmpTime = 0.0f;
	
	//录制类型
	public int videoRecordType;
		
	public boolean preview = false;
	/**
	 * Global custom filter. Its nativeInUsed flag is set true when it is attached and false when
	 * it is replaced, removed or destroyed.
	 */
	public ZYFilter mCustomFilter = null;
	
	/**
	 * Reports an available frame only when the first video has received at least one recorded
	 * input. start resets every recordInputCount to 0, so this stays false until new input
	 * arrives.
	 */
	private ZYRecordSurface.RecordRuntimeListener recordRuntimeListener = new ZYRecordSurface.RecordRuntimeListener() {
		@Override
		public boolean hasAvailableFrame() {
			return videos.size() > 0 && videos.get(0).recordInputCount > 0;
		}
	};
	/**
	 * Created on the GPU thread by initRecordSurface, and released by releaseRecordSurface or
	 * during onDestroy.
	 */
	private ZYRecordSurface mRecordSurface=null;
	
	/**
	 *    创建并开启编辑命名空间
	 */
	public ZYVideoEditor()
	{
		ZYUIUtils.CreateGPUEnviroment();
		ZYUIUtils.openVideoEditor(this);
		_render = ZYUtils.gpuCore;
		// A null window means the surface is gone, so only an update that carries a window
		// triggers reflushVideo.
		_render.setGLRenderer(new ZYGPUCore.ZYGLRenderer() {
			@Override
			public void surfaceDidUpdated(Object window) {
				ResourcesUtils.pprintln("ZYVideoEditor","-----window did updated. hasWindow=" + (window != null) );
				if (null != window)
					reflushVideo();
			}
		});
		// Creates the native projection, binds this editor to it so native code can call back the
		// private methods, and turns display on. The task runs through waitGPUEvent, unlike the
		// queued path of the listener constructors. This constructor skips the Context setup, so
		// the static JNI getters return null until setContext or setDisplay supplies one.
		_render.waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				_nodeProjection = ZYNativeLib.createNodeProjectionWithGPUView(null, null);
				ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYVideoEditor.this);
				ZYNativeLib.nodeProjectionDisplay(_nodeProjection, true);
			}
		});
	}

	/**
	 *    创建并开启编辑命名空间
	 */
	public ZYVideoEditor(@NonNull Context context, boolean waitInit)
	{
		ZYUIUtils.CreateGPUEnviroment();
		ZYUIUtils.openVideoEditor(this);
		// The Context data is stored statically because the static JNI getters getAssetsPath,
		// getGPUNodesPackageName and getDPI read it from there.
		mContext = context;
		nativeContext = context;
		mPackageName = context.getPackageName();
		mApkPath = context.getApplicationInfo().sourceDir;
		ResourcesUtils.InitResourcesUtils(context);
		ZYNativeLib.ZYSetNativeContext(context, context.getAssets());
		
		_render = ZYUtils.gpuCore;
		_render.setGLRenderer(new ZYGPUCore.ZYGLRenderer() {
			@Override
			public void surfaceDidUpdated(Object window) {
				ResourcesUtils.pprintln("ZYVideoEditor","-----window did updated. hasWindow=" + (window != null) );
				if (null != window)
					reflushVideo();
			}
		});
		// With waitInit false the creation is only queued, so getProjection() can still be 0 when
		// the constructor returns. The queued task then calls GPUViewInitializedDone. A listener
		// must be set with setGPUViewListener before that task runs, otherwise it throws
		// NullPointerException on the GPU thread.
		if (waitInit) {
			_render.waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					_nodeProjection = ZYNativeLib.createNodeProjectionWithGPUView(null, null);
					ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYVideoEditor.this);
					ZYNativeLib.nodeProjectionDisplay(_nodeProjection, true);
				}
			});
		}
		else {
			_render.addGPUEvent(new Runnable() {
				@Override
				public void run() {
					_nodeProjection = ZYNativeLib.createNodeProjectionWithGPUView(null, null);
					ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYVideoEditor.this);
					ZYNativeLib.nodeProjectionDisplay(_nodeProjection, true);
					// The field is read once into a local, so the null check and the call see the
					// same listener.
					ZYGPUViewListener listener = mGPUViewListener;
					if (listener != null) {
						listener.GPUViewInitializedDone();
					}
					else {
						throw new NullPointerException("ZYGPUViewListener has not setting before GPU init done!");
					}
				}
			});
		}
	}
	
	/**
	 *    创建并开启编辑命名空间
	 *
	 *   参数context：编辑环境的上下文，例如Application.this
	 */
	public ZYVideoEditor(@NonNull Context context)
	{
		ZYUIUtils.CreateGPUEnviroment();
		ZYUIUtils.openVideoEditor(this);
		mContext = context;
		nativeContext = context;
		mPackageName = context.getPackageName();
		mApkPath = context.getApplicationInfo().sourceDir;
		ResourcesUtils.InitResourcesUtils(context);
		ZYNativeLib.ZYSetNativeContext(context, context.getAssets());
		
		_render = ZYUtils.gpuCore;
		_render.setGLRenderer(new ZYGPUCore.ZYGLRenderer() {
			@Override
			public void surfaceDidUpdated(Object window) {
				ResourcesUtils.pprintln("ZYVideoEditor","-----window did updated. hasWindow=" + (window != null) );
				if (null != window)
					reflushVideo();
			}
		});
		_render.waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				_nodeProjection = ZYNativeLib.createNodeProjectionWithGPUView(null, null);
				ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYVideoEditor.this);
				ZYNativeLib.nodeProjectionDisplay(_nodeProjection, true);
			}
		});
	}
	
	/**
	 *    创建并开启编辑命名空间
	 *
	 *   参数context：编辑环境的上下文，例如Application.this
	 *   参数listener：GPU线程的事件端口，相关数据处理回调都在此端口。
	 */
	public ZYVideoEditor(@NonNull Context context, ZYGPUViewListener listener)
	{
		ZYUIUtils.CreateGPUEnviroment();
		ZYUIUtils.openVideoEditor(this);
		mContext = context;
		nativeContext = context;
		mPackageName = context.getPackageName();
		mApkPath = context.getApplicationInfo().sourceDir;
		ResourcesUtils.InitResourcesUtils(context);
		ZYNativeLib.ZYSetNativeContext(context, context.getAssets());
		
		_render = ZYUtils.gpuCore;
		_render.setGLRenderer(new ZYGPUCore.ZYGLRenderer() {
			@Override
			public void surfaceDidUpdated(Object window) {
				ResourcesUtils.pprintln("ZYVideoEditor","-----window did updated. hasWindow=" + (window != null) );
				if (null != window)
					reflushVideo();
			}
		});
		// Without a listener this behaves like the single-Context constructor. With one, creation
		// is queued and the listener is told through GPUViewInitializedDone when it is done.
		if (listener == null) {
			_render.waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					_nodeProjection = ZYNativeLib.createNodeProjectionWithGPUView(null, null);
					ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYVideoEditor.this);
					ZYNativeLib.nodeProjectionDisplay(_nodeProjection, true);
				}
			});
		}
		else {
			mGPUViewListener = listener;
			_render.addGPUEvent(new Runnable() {
				@Override
				public void run() {
					_nodeProjection = ZYNativeLib.createNodeProjectionWithGPUView(null, null);
					ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYVideoEditor.this);
					ZYNativeLib.nodeProjectionDisplay(_nodeProjection, true);
					
					// If removeProjectionListener or setGPUViewListener(null) clears the field
					// before this task runs, the task throws on the GPU thread.
					if (mGPUViewListener != null) {
						mGPUViewListener.GPUViewInitializedDone();
					}
					else {
						throw new NullPointerException("ZYGPUViewListener has not setting before GPU init done!");
					}
				}
			});
		}
	}

	/**
	 * Garbage collection also tears the editor down. onDestroy returns at once when _destroyFlag
	 * is set, so an explicit onDestroy before this only leads to an early return.
	 */
	@Override
	public void finalize() throws Throwable {
	   	onDestroy();
		super.finalize();
	}

	public boolean isAllowDisplayOptimization() {
		return ZYNativeLib.ZYGPUViewIsAllowDisplayOptimization(null);
	}

	public void addAssetImageFolder(String path) {
		ResourcesUtils.addAssetImageFolder(path);
	}

	/**
	 * Registers a named shader program on the GPU thread. The call is queued, so the program may
	 * not exist yet when this method returns.
	 */
	public void addBuildProgram(final String program, final String vertexShaderString, final String fragmentShaderString) {
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.ZYAddProgram(program, vertexShaderString, fragmentShaderString);
			}
		});
	}

	/**
	 * 添加GPU任务到GPU线程
	 */ 
	@Override
	public void addGPUEvent(Runnable event) {
		// After onDestroy, _render is null and the event is dropped with a log line instead of
		// being run.
		if (_render != null)
			_render.addGPUEvent(event);
		else {
			ResourcesUtils.pprintln("ZYVideoEditor","===error:video editor has been destroyed.");
		}
	}

	public void addGlobalSearchPath(String path) {
		ResourcesUtils.addGlobalSearchPath(path);
	}

	public void addMosaicSticker(final ZYMosaicSticker sticker) {
		if (sticker == null) 
			return;
		// Duplicates are rejected. The sticker is appended to the Java list before the native add
		// is queued.
		if (stickers.contains(sticker)) {
			ResourcesUtils.pprintln("ZYVideoEditor","ERROR: Mosaic Sticker had been added before, cannot add twice.");
			return;
		}
		stickers.add(sticker);
		
		// Outside playback, the native mosaic is added and the frame reflushed at once. While
		// starting, only the add is queued, with no reflush.
		if (!starting) {
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionAddMosaic(getProjection(), sticker.getNode());
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
			});
		}
		else {
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionAddMosaic(getProjection(), sticker.getNode());
				}
			});
		}
		
		// display
		if (sticker.isVisible()) {
			if (!starting && mDisplay != null) {
				((ZYGPUDisplayView) mDisplay).addZYView(sticker);
			}
		}
	}
	
	public void addResImageFolder(String path) {
		ResourcesUtils.addResFolder(path);
	}
	
	public void addSticker(ZYSticker obj) {
		addView(obj);
	}

	public void addVideo(final ZYVideo zyVideo) {
		if (zyVideo == null) 
			return;
		if (videos.contains(zyVideo)) {
			ResourcesUtils.pprintln("ZYVideoEditor","ERROR: Video had been added before, cannot add twice.");
			return;
		}
		videos.add(zyVideo);

		// Both branches run the same task. With a projection, the call goes through waitGPUEvent;
		// before the projection exists, the task is only queued.
		if (getProjection() != 0) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionAddVideo(getProjection(), zyVideo.getNode());
					// A new video takes on the current video-scope filter and tone switches, so it
					// matches the videos already in the list.
					if (isOpenVideoFilter) {
						ZYNativeLib.videoOpenLinkFilter(zyVideo.getNode());
					}
					else {
						ZYNativeLib.videoCloseLinkFilter(zyVideo.getNode());
					}
					if (isOpenVideoExposureTone) {
						ZYNativeLib.videoOpenContrastToneFilter(zyVideo.getNode());
					}
					else {
						ZYNativeLib.videoCloseContrastToneFilter(zyVideo.getNode());
					}
				}
			});
		}
		else {
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionAddVideo(getProjection(), zyVideo.getNode());
					if (isOpenVideoFilter) {
						ZYNativeLib.videoOpenLinkFilter(zyVideo.getNode());
					}
					else {
						ZYNativeLib.videoCloseLinkFilter(zyVideo.getNode());
					}
					if (isOpenVideoExposureTone) {
						ZYNativeLib.videoOpenContrastToneFilter(zyVideo.getNode());
					}
					else {
						ZYNativeLib.videoCloseContrastToneFilter(zyVideo.getNode());
					}
				}
			});
		}
		
		// A global padding or rotation mode (anything but -1) is applied through the video's own
		// setters, after the native add has been submitted.
		if (allVideosPaddingMode != -1) {
			zyVideo.setVideoPaddingMode(allVideosPaddingMode);
		}
		
		if (allVideosRotationMode != -1) {
			zyVideo.setVideoRotationMode(allVideosRotationMode);
		}
	}

	public void addView(final ZYSticker obj) {
		if (obj == null) 
			return;
		if (stickers.contains(obj)) {
			ResourcesUtils.pprintln("ZYVideoEditor","ERROR: Sticker had been added before, cannot add twice.");
			return;
		}
		stickers.add(obj);
		ResourcesUtils.pprintln("ZYVideoEditor", "add sticker type =" + obj._type);
		
		// 3: 马赛克贴纸, 4: 光效贴纸
		if (obj._type == 3) {
			if (!starting) {
				addGPUEvent(new Runnable() {
					@Override
					public void run() {
						ZYNativeLib.nodeProjectionAddMosaic(getProjection(), obj.getNode());
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				});
			}
			else {
				addGPUEvent(new Runnable() {
					@Override
					public void run() {
						ZYNativeLib.nodeProjectionAddMosaic(getProjection(), obj.getNode());
					}
				});
			}
		}
		else if (obj._type == 4) {
			obj.setCenter(obj._center.x, obj._center.y);
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionAddLight(getProjection(), obj.getNode());
				}
			});
		}
		else {
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionAddView(getProjection(), obj.getNode());
				}
			});
		}
		
		if (obj.isVisible()) {
			if (!starting && mDisplay != null) {
				((ZYGPUDisplayView) mDisplay).addZYView(obj);
			}
		}
	}

	public void allowDataOutput(final boolean allow) {
		// Entering output mode clears _canReflush; leaving it does not set the flag back. The
		// projection is reset first, then output is switched and the projection started inside one
		// waited task.
		_allowOutput = allow;
		if (_allowOutput)
			_canReflush = false;
		ResourcesUtils.pprintln("ZYVideoEditor","allow data output = " + _allowOutput);
		reset();
		if (getProjection() != 0) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionAllowDataOutput(getProjection(), allow);
					ZYNativeLib.nodeProjectionStart(getProjection());
				}
			});
		}
		else {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionAllowDataOutput(getProjection(), allow);
					ZYNativeLib.nodeProjectionStart(getProjection());
				}
			});
		}
	}

	/**
	 * 在编辑模式下提供一些GPU操作的加速
	 */
	public void allowDisplayOptimization(final boolean allow) {
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.ZYGPUViewAllowDisplayOptimization(null, allow);
			}
		});
	}

	/**
	 * 输入bitmap处理，然后输出到Listener。
	 */
	public void applyLutFilterForBitmap(final int tag, final String imgPath, final Bitmap btmp, final float scale) {
		// 结束正在动画的stickers
		for (ZYSticker s : stickers) { s.endAnimation(); }
		
		// The pixels are copied on the GPU thread, so the bitmap must stay valid until the task
		// runs. The scaled size is truncated and then clamped to at least 1: 1080x1920 at scale
		// 0.5 gives 540x960, and 1080 at scale 0.0001 truncates to 0 and becomes 1.
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				int width = btmp.getWidth();
				int height = btmp.getHeight();
				int dataSize = btmp.getByteCount();
				int scaleW = (int)(width * scale);
				int scaleH = (int)(height * scale);
				if (scaleW <= 0)
					scaleW = 1;
				if (scaleH <= 0)
					scaleH = 1;
				ByteBuffer buffer = ByteBuffer.allocate(dataSize);
				btmp.copyPixelsToBuffer(buffer);
				byte[] pixels = buffer.array();
				// The stride is passed as width, the length as width*height*4 and the format as 0,
				// which treats the bitmap as 4 bytes per pixel. No result is returned from this
				// call.
				ZYNativeLib.nodeProjectionApplyLutFilterForPxiels(getProjection(), tag, imgPath, pixels, width, width, height, width * height * 4, 0, scaleW, scaleH);
			}
		});
	}

	/**
	 * 输入pixels处理，然后输出到Listener。
	 */
	public void applyLutFilterForPixels(final int tag, final String imgPath, final byte[] pixels, 
							final int width, final int bytesPerRow, final int height, final int pixelsFormat,
							final float scale) {

		// 结束正在执行的贴纸动画
		for (ZYSticker sticker : stickers) {
			sticker.endAnimation();
		}

		// The caller's array is captured, not copied, so it must not be changed before the task
		// runs. The length passed is pixels.length, and the stride is the caller's bytesPerRow.
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				int scaleW = (int)(width * scale);
				int scaleH = (int)(height * scale);
				if (scaleW <= 0)
					scaleW = 1;
				if (scaleH <= 0)
					scaleH = 1;

				ZYNativeLib.nodeProjectionApplyLutFilterForPxiels(getProjection(), tag, imgPath, pixels,
						width, bytesPerRow, height,pixels.length, pixelsFormat, scaleW, scaleH);
			}
		});
	}

	/**
	 * 对prepareFilterBitmap准备的输入应用滤镜
	 */
	public void applyLutFilterForPrepareBitmap(final int tag, final String imgPath, boolean waitGPU) {
		// Throws on the calling thread, before any GPU work, when prepareFilterBitmap has not
		// produced a framebuffer or was last called with null.
		if (_filterBitmapFB == 0) {
			throw new NullPointerException("ERROR: You should prepareFilterBitmap first.");
		}
		
		// waitGPU only selects waitGPUEvent over addGPUEvent; both run the same native call.
		if (waitGPU) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionApplyFilterForFramebuffer(getProjection(), tag, imgPath, _filterBitmapFB);
				}
			});
		}
		else {
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionApplyFilterForFramebuffer(getProjection(), tag, imgPath, _filterBitmapFB);
				}
			});
		}
	}

	public void bringStickerToFront(final ZYSticker obj) {
		if (obj == null || !containSticker(obj)) 
			return;
			
		// Mosaic stickers (type 3) get no native reorder call. For them, only the Java list order
		// changes.
		if (obj._type != 3) {
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionBringSubviewToFront(getProjection(), obj.getNode());
				}
			});
		}
		// Removing and then appending moves the sticker to the end of the list, which is what
		// topSticker returns.
		stickers.remove(obj);
		stickers.add(obj);
	}

	public void cancelAnimationEndingStates() {
		// Makes the same native call as restoreStates, but first ends every sticker animation on
		// the calling thread.
		for (ZYSticker s : stickers) {
			s.endAnimation();
		}
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionRestoreState(getProjection());
			}
		});
	}

	public void clearAll() {
		// Everything runs on the GPU thread. Stickers are recycled and dropped from the list,
		// while videos stay in the list and are only reset. All four filter and tone switches are
		// turned off.
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionClear(getProjection());
				
				// stickers
				for (ZYSticker obj : stickers) {
					obj.recycleNode();
				}
				stickers.clear();
				
				// filter
				isOpenGlobalFilter = false;
				isOpenVideoFilter = false;
				isOpenVideoExposureTone = false;
				isOpenGlobalExposureTone = false;
				ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
				ZYNativeLib.nodeProjectionCloseContrastToneFilter(getProjection());
				// A null program name clears the global effect.
				ZYNativeLib.nodeProjectionSetEffectWithProgramName(getProjection(), null);
				
				// videos
				for (ZYVideo item : videos) {
					item.reset();
				}
				
				// starting
				if (starting) {
				}
			}
		});
		
	}


	public void clearCacheFrames() {
		// Despite its name, this sends only the projection reflush call. clearVideoCacheFrames is
		// the one that clears video caches natively.
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionVideoReflush(getProjection());
			}
		});
	}

	public void clearVideoCacheFrames() {
		ResourcesUtils.pprintln("ZYVideoEditor","clear video cache frames ...");
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionClearVideoCaches(getProjection());
			}
		});
	}

	/**
	 * 0-global,1-video,2-globaol+video
	 */
	public void closeExposureTone(int scope) {
		// Scope 0 closes the global tone and scope 1 closes it for every video. Any other value,
		// not only 2, closes both. The frame is reflushed only outside playback.
		if (scope == 0) {
			isOpenGlobalExposureTone = false;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionCloseContrastToneFilter(getProjection());
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
		else if (scope == 1) {
			isOpenVideoExposureTone = false;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseContrastToneFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
		else {
			isOpenGlobalExposureTone = false;
			isOpenVideoExposureTone = false;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionCloseContrastToneFilter(getProjection());
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseContrastToneFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
	}
	
	/**
	 * 关闭滤镜 0-global,1-video,2-globaol+video
	 */
	public void closeFilter(int scope) {
		// Same scope rules as closeExposureTone: 0 is global, 1 is every video, and any other
		// value closes both.
		if (scope == 0) {
			isOpenGlobalFilter = false;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
		else if (scope == 1) {
			isOpenVideoFilter = false;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseLinkFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
		else {
			isOpenGlobalFilter = false;
			isOpenVideoFilter = false;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseLinkFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
	}

	/**
	 * 配置输出缓冲区
	 */
	public void configOutputBuffer(final ByteBuffer buffer) {
		// The buffer reference is captured by the queued task and handed to native when the task
		// runs.
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionConfigOutputBuffer(getProjection(), buffer);
			}
		});
	}

	/**
	 * 编辑空间是否包含此贴纸
	 */
	public boolean containSticker(ZYSticker zyobj) {
		return stickers.contains(zyobj);
	}

	/**
	 * 当前选择的贴纸
	 */
	public ZYSticker currentSticker() {
		// Without a bound display there is no selection, so the result is null.
		if (mDisplay != null) {
			return ((ZYGPUDisplayView) mDisplay).currentSelectedZYView();
		}
		return null;
	}

	/**
	 * 当前所有视频
	 */
	public List<ZYVideo> currentVideos() {
		// Before the projection exists, only the first video can be reported.
		if (getProjection() == 0) {
			ResourcesUtils.pprintln("ZYVideoEditor", "warning! currentVideos() before projection init");
			List<ZYVideo> list = new ArrayList<ZYVideo>();
			if (videos.size() > 0) {
				list.add(videos.get(0));
			}
			return list;
		}
		// Native fills up to two current node handles. A 0 in slot 0 means no current video, so
		// the list stays empty even when slot 1 is set. Matches are added in slot order.
		long nodes[] = new long[2];
		ZYNativeLib.nodeProjectionCurrentVideos(getProjection(), nodes);
		List<ZYVideo> list = new ArrayList<ZYVideo>();
		if (nodes[0] != 0) {
			for (int i=0;i<2;++i) {
				if (nodes[i] != 0) {
					for (ZYVideo item : videos) {
						if (nodes[i] == item.getNode()) {
							list.add(item);
						}
					}
				}
			}
		}
		return list;
	}

	@Override
	public void displayViewOnResize(final int width, final int height) {
		ResourcesUtils.pprintln("ZYVideoEditor","window on resize, width=" + width + " height=" + height + " allow=" + !_allowOutput);
		// In output mode the native resize is skipped and only the log line records the request.
		if (!_allowOutput) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionResize(getProjection(), width, height);
				}
			});
		}
	}

	/**
	 * 删除一个贴纸
	 */
	public void dropSticker(final ZYSticker zyobj) {
		if (zyobj == null) 
			return;
		
		// Unlike removeView, the sticker's node is not recycled here, and the listener is told
		// only when the sticker was in the list. Removing a mosaic triggers a reflush outside
		// playback.
		zyobj.endAnimation();
		if (stickers.contains(zyobj)) {
			stickers.remove(zyobj);
			if (mDisplay != null) {
				((ZYGPUDisplayView) mDisplay).removeZYView(zyobj);
			}
			if (zyobj._type == 3) {
				if (!starting) {
					addGPUEvent(new Runnable() {
						@Override
						public void run() {
							ZYNativeLib.nodeProjectionVideoReflush(getProjection());
						}
					});
				}
			}
			if (mGPUViewListener != null)
				mGPUViewListener.stickerOnRemoved(zyobj);
		}
	}

	/**
	 * 动态时间调整
	 */
	public void dynamicSeekAtTime(final float time) {
		// Queued seek. No Java-side currentTime is updated, unlike seekAtTime.
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionDynamicSeekAtTime(getProjection(), time);
			}
		});
	}

	/**
	 * 动态时间调整
	 */
	public void dynamicSeekVideoAtTime(final ZYVideo video, final float time) {
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionDynamicSeekVideoAtTime(getProjection(), video.getNode(), time);
			}
		});
	}

	public ZYVideo firstVideo() {
		if (videos.size() > 0) {
			return videos.get(0);
		}
		return null;
	}

	// 获取当前视频
	public ZYVideo getCurrentVideo() {
		// Before the projection exists, this falls back to the first video.
		if (getProjection() == 0) {
			ResourcesUtils.pprintln("ZYVideoEditor", "warning! getCurrentVideo() before projection init");
			if (videos.size() > 0) {
				return videos.get(0);
			}
			return null;
		}
		long nodes[] = new long[2];
		ZYNativeLib.nodeProjectionCurrentVideos(getProjection(), nodes);
		// The native current node is preferred. If native reports none, the first video at the
		// timeline's current time is used. A current node that matches no video in the list gives
		// null.
		if (nodes[0] != 0) {
			for (ZYVideo item : videos) {
				if (nodes[0] == item.getNode()) {
					return item;
				}
			}
		}
		else {
			List<ZYVideo> list = videosForTime(getTimelineCurrentTime());
			if (list.size() > 0) {
				return list.get(0);
			}
		}
		return null;
	}

	@Override
	public ZYGPUDisplay getDisplay() {
		return mDisplay;
	}

	/**
	 * 显示view displayview 的size
	 */
	@Override
	public Size getDisplaySize() {
		// A bound display reports its surface size. Otherwise the last size given to
		// setDisplaySize is used.
		if (null != mDisplay) {
			return mDisplay.getSurfaceSize();
		}
		return new Size(displayWidth, displayHeight);
	}

	public ZYGPUViewListener getListener() {
		return mGPUViewListener;
	}

	/**
	 * Called by native code. The frame origin is always 0,0 and its size is the display size.
	 */
	@SuppressWarnings("unused") // for JNI
	private int[] getFrame(){
		int[] frame = new int[4];
		frame[0] = 0;
		frame[1] = 0;
		frame[2] = getDisplaySize().getWidth();
		frame[3] = getDisplaySize().getHeight();
		ResourcesUtils.pprintln("ZYVideoEditor", "frame[0,0," + frame[2] + "," + frame[3] + "]");
		return frame;
	}

	public ZYMosaicSticker getMosaicStickerWithTag(int stickerTag) {
		// Returns the first sticker with both the tag and type 3. The cast relies on type 3
		// stickers being ZYMosaicSticker instances.
		for (ZYSticker sticker : stickers) {
			if (sticker.tag == stickerTag && sticker._type == 3) { //马赛克贴纸的_type为3
				return (ZYMosaicSticker) sticker;
			}
		}
		return null;
	}

	@Override
	public Size getNativeFrameSize() {
		int sz[] = new int[2];
		// Native is queried directly on the calling thread, not through a GPU event.
		ZYNativeLib.nodeProjectionGetNativeFrameSize(getProjection(), sz);
		return new Size(sz[0], sz[1]);
	}

	/**
	 * 获取native内存
	 */
	public long getNativeMemory() {
		return ZYNativeLib.ZYGetNativeMemery();
	}

	/**
	 * 动态获取时间节点
	 */
	public float getNativeTimeLength() {
		// The field is reset to 0 first, so when the editor is destroyed and waitGPUEvent drops
		// the task, the method returns 0. Before the projection exists, the Java-side sum from
		// timeLengthForAllVideos is returned instead.
		nativeTimelength = 0.0f;
		if (getProjection() != 0) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					nativeTimelength = (float)ZYNativeLib.nodeProjectionGetNativeAllVideosTimeLength(getProjection());
				}
			});
		}
		else {
			nativeTimelength = timeLengthForAllVideos();
		}
		return nativeTimelength;
	}

	@Override
	public long getProjection() {
		return _nodeProjection;
	}

	public ZYRecordSurface getRecordSurface() {
		// Throws a NullPointerException (the result of throw null) when initRecordSurface has not
		// created a surface yet.
		if (mRecordSurface == null) {
			ResourcesUtils.pprintln("ZYVideoEditor","ERROR: Record surface has not created");
			throw null;
		}
		return mRecordSurface;
	}
	
	@Override
	public ZYGPUCore getRender() {
		return _render;
	}
	
	/**
	 * 渲染大小
	 */
	@Override
	public Size getRenderSize() {
		return new Size(renderWidth, renderHeight);
	}

	/**
	 * 获取当前绝对时间
	 */
	public float getTimelineCurrentTime() {
		// Reads native state directly on the calling thread.
		return ZYNativeLib.nodeProjectionGetTimelineCurrentTime(getProjection());
	}

	/**
	 * 获取视频基础时间
	 */
	public float getVideoBaseTime(ZYVideo video) {
		// Adds up the lengths of the videos before the given one. Each length is (endTime -
		// startTime) / speed, adjusted by that video's outgoing transition according to
		// transitionConnectMode. A transition counts only when its program takes more than one
		// input. Example: A runs 0 to 10 s at speed 1 with a 1 s two-input out-transition,
		// followed by B. In mode 0 A contributes 10 - 1 = 9, so B's base is 9; mode 2 gives 11 and
		// mode 1 gives 10. The first video's base is always 0.
		float time = 0.0f;

		int idx = 0;
		int countVideos = videos.size();
		float lastTime = 0.0f;
		boolean find = false;
		for (ZYVideo item : videos) {
			
			float transitionDuration = 0.0f;
			String name = item.outTransitionName;
			if (name != null && ZYNativeLib.ZYTransitionInputCountForProgram(name) > 1) {
				transitionDuration = item.transitionDuration;
			}

			// Speed divides the trimmed span: a 10 s trim at speed 2 counts as 5 s. The 100000
			// check only logs and does not change the value.
			float duration = (item.endTime - item.startTime) / item.speed;
			if (duration > 100000.0f) {
				ResourcesUtils.pprintln("getVideoBaseTime","video[" + item.videoTag + "] duration too large, startTime=" + item.startTime + ", endTime=" + item.endTime);
			}
			// The last video never has its transition applied, because no video follows it.
			if (idx != countVideos - 1) {
				if (transitionConnectMode == 2) {
					time = lastTime + duration + transitionDuration;
				}
				else if (transitionConnectMode == 1) {
					time = lastTime + duration;
				}
				else {
					time = lastTime + duration - transitionDuration;
				}
			}
			else {
				time = lastTime + duration;
			}
			// Breaks before lastTime is updated, so the video's own length is computed but
			// excluded, and lastTime is what is returned.
			if (video == item) {
				find = true;
				break;
			}
			lastTime = time;
		    ++idx;
		}

		// A video that is not in the list returns 0, the same value as the first video, apart from
		// the log line.
		if (!find) {
			ResourcesUtils.pprintln("getVideoBaseTime","error! video has not add to ZYVideoEditor");
			return 0;
		}

		return lastTime;
	}

	public ZYVideo getVideoByNode(long node) {
		// Linear search, null when no video owns the node. The JNI callbacks use it to turn native
		// node handles into ZYVideo objects.
		for (ZYVideo video : videos) {
			if (video.getNode() == node) {
				return video;
			}
		}
		return null;
	}

	/**
	 * 根据 tag 获取视频
	 */
	public ZYVideo getVideoByTag(int tag) {
		for (ZYVideo video : videos) {
			if (video.videoTag == tag) {
				return video;
			}
		}
		return null;
	}

	public int getVideoCount() {
		return videos.size();
	}

	public float getVideoNativeBaseTime(final ZYVideo video) {
		// Same pattern as getNativeTimeLength. It reads the native base time on the GPU thread, or
		// falls back to getVideoBaseTime before the projection exists, and returns 0 when the task
		// is dropped.
		nativeTmpTime = 0.0f;
		if (getProjection() != 0) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					 nativeTmpTime = (float)ZYNativeLib.videoGetBaseTime(video.getNode());
				}
			});
		}
		else {
			nativeTmpTime = getVideoBaseTime(video);
		}
		return nativeTmpTime;
	}

	/**
	 * Returns the live stickers list, not a copy. Changes made through it bypass the native side
	 * and the display.
	 */
	public List<ZYSticker> getViews(){ return this.stickers; }

	public boolean hasRecordSurface() {
		return mRecordSurface != null;
	}

	/**
	 * 查询视频索引
	 */
	public int indexOfVideo(ZYVideo video) {
		return videos.indexOf(video);
	}

	public void initRecordSurface(@NonNull final Surface surface) {
		// The wrapper is created on the GPU thread. Passing the same Surface again keeps the
		// current wrapper. A different Surface first releases the old wrapper on the calling
		// thread, then creates a new one.
		if (mRecordSurface == null) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					mRecordSurface = new ZYRecordSurface(surface);
					mRecordSurface.setRuntimeListener(recordRuntimeListener);
				}
			});
		}
		else {
			if (surface != mRecordSurface.getSurface()) {
				if (mRecordSurface != null) {
					mRecordSurface.release();
					mRecordSurface = null;
				}
				waitGPUEvent(new Runnable() {
					@Override
					public void run() {
						mRecordSurface = new ZYRecordSurface(surface);
						mRecordSurface.setRuntimeListener(recordRuntimeListener);
					}
				});
			}
		}
	}

	public void insertVideoAtIndex(final ZYVideo zyVideo, final int index) {
		// Unlike addVideo there is no null check. The padding and rotation modes are written
		// straight to the video's fields and native node on the GPU thread, not through the
		// video's setters.
		if (videos.contains(zyVideo)) {
			ResourcesUtils.pprintln("ZYVideoEditor","ERROR: insert video(" + zyVideo.videoTag + ") at index " + index + " failed! video has been in queue.");
			return;
		}
		// An index above the list size is logged and then passed to List.add, which throws
		// IndexOutOfBoundsException.
		if (index > videos.size()) {
			ResourcesUtils.pprintln("ZYVideoEditor","ERROR=======Insert video at index " + index + ", but video count=" + videos.size());
		}
		videos.add(index, zyVideo);
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionInsertVideoAtIndex(getProjection(), zyVideo.getNode(), index);
				ResourcesUtils.pprintln("ZYVideoEditor","2 insert video [" + zyVideo.videoTag + "] done");
				if (allVideosPaddingMode != -1) {
					zyVideo.paddingMode = allVideosPaddingMode;
					ZYNativeLib.videoSetPaddingMode(zyVideo.getNode(), allVideosPaddingMode);
				}
				if (allVideosRotationMode != -1) {
					zyVideo.rotationMode = allVideosRotationMode;
					ZYNativeLib.videoSetRotationMode(zyVideo.getNode(), allVideosRotationMode);
				}
			}
		});
	}

	@Override
	public boolean isAllowDataOutput() {
		return _allowOutput;
	}

	@Override
	public boolean isDestroyed() {
		return _destroyFlag;
	}

	public boolean isRecording() {
		// True only when all four hold: a record surface exists, it has started recording, output
		// mode is on, and playback is running.
		return (mRecordSurface != null) && (mRecordSurface.mStartRecord) && isAllowDataOutput() && isStarting();
	}

	@Override
	public boolean isStarting() {
		return starting;
	}

	public boolean isTimelineEnable() {
		// Reads the native flag, not the timelineEnable field set by setEnableTimeline.
		return ZYNativeLib.nodeProjectionIsTimelineEnable(getProjection());
	}

	public boolean isVideoCurrent(ZYVideo video) {
		if (null == video)
			return false;

		// Before the projection exists, only the first video counts as current.
		if (getProjection() == 0) {
			ResourcesUtils.pprintln("ZYVideoEditor", "warning! isVideoCurrent before projection init");
			return videos.size() > 0 && videos.get(0) == video;
		}

		long nodes[] = new long[2];
		ZYNativeLib.nodeProjectionCurrentVideos(getProjection(), nodes);
		// Either of the two native current slots matches. When a slot is empty, it holds 0 and can
		// only match a video whose node is also 0.
		return (nodes[0] == video.getNode()) || (nodes[1] == video.getNode());
	}

	public ZYVideo lastVideo() {
		int lastIndex = videos.size() - 1;
		if (lastIndex >= 0) {
			return videos.get(lastIndex);
		}
		return null;
	}

	public void lockSticker(ZYSticker zyobj) {
		if (mDisplay != null) {
			((ZYGPUDisplayView) mDisplay).lockZYView(zyobj);
		}
	}

	/**
	 * 禁止编辑
	 */
	public void lockTouch() {
		if (mDisplay != null) {
			mDisplay.lockTouch();
		}
	}

	@Override
	public void makeCurrent() {
		// Registers this editor with ZYUIUtils again, then makes its projection current on the GPU
		// thread and waits for it.
		ZYUIUtils.openVideoEditor(this);
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionMakeCurrent(getProjection());
			}
		});
	}

	public void makeRecord() {
		if (mRecordSurface != null) {
			mRecordSurface.makeCurrent();
		}
	}

	public void moveVideoAfterVideo(final ZYVideo move, final ZYVideo to) {
		// The moved video is removed first, so the target's index is taken in the shortened list.
		// Example: [A,B,C], moving A after B: removing A gives [B,C], B is at 0 and is not last,
		// so A is inserted at 1, giving [B,A,C]. If the target is last, the video is appended.
		if (videos.contains(move) && videos.contains(to)) {
			videos.remove(move);
			int index = videos.indexOf(to);
			if (index == videos.size() - 1) {
				videos.add(move);
			}
			else {
				videos.add(index + 1, move);
			}
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionMoveVideoAfterVideo(getProjection(), move.getNode(), to.getNode());
				}
			});
		}
	}

	public void moveVideoBeforeVideo(final ZYVideo move, final ZYVideo to) {
		// The index is also taken after removal. Example: [A,B,C], moving C before A: removing C
		// gives [A,B], A is at 0, and inserting there gives [C,A,B]. Nothing happens when either
		// video is missing from the list.
		if (videos.contains(move) && videos.contains(to)) {
			videos.remove(move);
			int index = videos.indexOf(to);
			videos.add(index, move);
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionMoveVideoBeforeVideo(getProjection(), move.getNode(), to.getNode());
				}
			});
		}
	}

	@Override
	public void onDestroy() {

		// Makes repeated calls, including the one from finalize, return at once.
		if(_destroyFlag || _render == null)
			return;

		ZYVideoSurface.ExitTimer();

		// With the hook removed, surface updates during teardown no longer call reflushVideo.
		_render.setGLRenderer(null);

		for (ZYSticker obj : stickers) {
			obj.endAnimation();
		}
		// Videos are closed, their surfaces released and their custom filters freed on the calling
		// thread, before the native teardown task runs.
		for (ZYVideo zyVideo : videos) {
			zyVideo.close();
			zyVideo.releaseVideoSurface();
			if (zyVideo.mCustomFilter != null) {
				zyVideo.mCustomFilter.nativeInUsed = false;
				zyVideo.mCustomFilter.release();
				zyVideo.mCustomFilter = null;
			}
		}
		ZYUIUtils.closeVideoEditor(this);
		ZYAsynTask.close();
		mContext = null;
		mPackageName = null;
		mApkPath = null;
		nativeContext = null;
		if (mCustomFilter != null) {
			mCustomFilter.nativeInUsed = false;
			mCustomFilter.release();
			mCustomFilter = null;
		}

		// Native teardown runs in one waited task in this order: make the GL context current,
		// release the record surface, stop the view, then clear stickers, mosaics and videos from
		// the projection. After that the Java-side nodes are released and the projection is
		// destroyed. The lists are cleared only after their nodes have been released.
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				remakeCurrent();
				releaseRecordSurface();
				// 释放关联的显示Surface
				ZYNativeLib.ZYGPUViewStop(null);
				ZYNativeLib.nodeProjectionClearAllStickers(_nodeProjection);
				ZYNativeLib.nodeProjectionClearAllMosaics(_nodeProjection);
				ZYNativeLib.nodeProjectionRemoveAllVideos(_nodeProjection);
				for (ZYSticker sticker : stickers) {
					sticker.zyFinalized();
				}
				for (ZYVideo zyVideo : videos) {
					zyVideo.releaseNode();
				}
				ZYNativeLib.nodeProjectionDestroy(_nodeProjection);
				_nodeProjection = 0L;

				stickers.clear();
				videos.clear();
				ResourcesUtils.pprintln("ZYVideoEditor","====== GPUNodes native destory done =====");
			}
		});

		// _render is cleared only after the teardown task has been submitted through it. From here
		// on addGPUEvent and waitGPUEvent only log.
		_render = null;
		_destroyFlag = true;
		ResourcesUtils.pprintln("ZYVideoEditor","====== ZYVideoEditor destory done =====");
		// The listener hears about destruction once and is then dropped, so no later callback
		// reaches it.
		if (mGPUViewListener != null) {
			mGPUViewListener.gpuviewDestroyDone();
			mGPUViewListener = null;
		}
	}

	@Override
	public void onPause() {
		if (_render != null) {
			_render.onPause();
		}
	}

	@Override
	public void onResume() {
		ResourcesUtils.pprintln("ZYVideoEditor", "onResume...");

		// After resuming, the frame is also reflushed so the display is redrawn. reflushVideo does
		// nothing in output mode.
		if (_render != null)
			_render.onResume();

		reflushVideo();
	}

	/**
	 * 打开曝光色调滤镜 0-global,1-video,2-globaol+video
	 */
	public void openExposureTone(int scope) {
		// The scopes are exclusive. 0 turns on the global tone and turns it off per video, 1 does
		// the opposite, and any other value turns on both. Every video's native state is updated
		// to match.
		if (scope == 0) {
			isOpenGlobalExposureTone = true;
			isOpenVideoExposureTone = false;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionOpenContrastToneFilter(getProjection());
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseContrastToneFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
		else if (scope == 1) {
			isOpenGlobalExposureTone = false;
			isOpenVideoExposureTone = true;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionCloseContrastToneFilter(getProjection());
					for (ZYVideo video : videos) {
						ZYNativeLib.videoOpenContrastToneFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
		else {
			isOpenGlobalExposureTone = true;
			isOpenVideoExposureTone = true;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionOpenContrastToneFilter(getProjection());
					for (ZYVideo video : videos) {
						ZYNativeLib.videoOpenContrastToneFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
	}

	/**
	 * 开启编辑滤镜 0-global,1-video,2-globaol+video
	 */
	public void openFilter(int scope) {
		// Same scope rules as openExposureTone, applied to the link filter: 0 is global only, 1 is
		// per video only, and anything else turns on both.
		if (scope == 0) {
			isOpenGlobalFilter = true;
			isOpenVideoFilter = false;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionOpenLinkFilter(getProjection());
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseLinkFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
		else if (scope == 1) {
			isOpenGlobalFilter = false;
			isOpenVideoFilter = true;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
					for (ZYVideo video : videos) {
						ZYNativeLib.videoOpenLinkFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
		else {
			isOpenGlobalFilter = true;
			isOpenVideoFilter = true;
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionOpenLinkFilter(getProjection());
					for (ZYVideo video : videos) {
						ZYNativeLib.videoOpenLinkFilter(video.getNode());
					}
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
	}

	/**
	 * 准备滤镜输入缓冲区，传入null时释放。
	 * 搭配applyLutFilterForPrepareBitmap使用。
	 */
	public void prepareFilterBitmap(final Bitmap btmp, final float scale) {
		// 结束所有动画
		for (ZYSticker s : stickers) {
			s.endAnimation();
		}

		// A non-null bitmap is turned into a scaled native framebuffer whose handle is stored.
		// Null releases the stored framebuffer and resets the handle to 0. Both run through
		// waitGPUEvent.
		if (btmp != null) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					_filterBitmapFB = ZYNativeLib.framebufferForBitmap(btmp, scale);
				}
			});
		}
		else {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.ZYRelease(_filterBitmapFB);
					_filterBitmapFB = 0;
				}
			});
		}
	}

	/**
	 * 编辑空间准备时间变化
	 */
	public void prepareInputAtTime(final float time) {
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				// Queued. It prepares inputs for the given time without changing any Java-side
				// video state.
				ZYNativeLib.nodeProjectionPrepareInputForTime(getProjection(), time);
			}
		});
	}

	/**
	 * 编辑空间准备时间变化，同时准备输出。
	 */
	public void prepareInputAtTimeWithOutputBuffer(final float time, final ByteBuffer buffer) {
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionPrepareInputForTimeWithOutputBuffer(getProjection(), time, buffer);
			}
		});
	}

	public void prepareSeekTime() {
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionPrepareSeekTime(getProjection());
			}
		});
	}

	public void printNativeMemory() {
		ZYNativeLib.ZYPrintHeap();
	}

	public void queueGLEvent(Runnable runnable) {
		// A null runnable is ignored instead of being queued.
		if (null != runnable)
			addGPUEvent(runnable);
	}

	@Override
	public boolean renderSizeShouldChanged() {
		// Always true, whatever the current state.
		return true;
	}

	@Override
	public void reflush() {
		reflushVideo();
	}

	public void reflushVideo() {
		ResourcesUtils.pprintln("ZYVideoEditor","reflush video, allow = " + !_allowOutput);
		// Skipped in output mode. Otherwise display is turned back on and the frame reflushed in a
		// queued task; waitReflush is the waited version.
		if (!_allowOutput) {
			this.addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionDisplay(getProjection(), true);
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
			});
		}
	}

	public void releaseRecordSurface() {
		if (mRecordSurface != null) {
			mRecordSurface.release();
			mRecordSurface = null;
		}
	}

	public void remakeCurrent() {
		// Does nothing after onDestroy has cleared _render.
		if (_render != null) _render.makeCurrent();
	}

	/**
	 * 删除所有贴纸
	 */
	public void removeAllStickers() {
		// The native clear and the list clear run on the GPU thread. The display views are removed
		// on the calling thread, so they can disappear before the queued task has run.
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionClearAllStickers(getProjection());
				ZYNativeLib.nodeProjectionClearAllMosaics(getProjection());
				for (ZYSticker sticker : stickers) {
					sticker.endAnimation();
					sticker.releaseNode();
				}
				stickers.clear();
				ZYNativeLib.nodeProjectionSetNeedDisplay(getProjection());
			}
		});
		if (mDisplay != null) {
			((ZYGPUDisplayView) mDisplay).removeAllZYViews();
		}
	}

	/**
	 * 结束所有贴纸动画
	 */
	public void removeAllStickersAnimation() {
		for (ZYSticker sticker : stickers) {
			sticker.endAnimation();
		}
	}

	/**
	 * 删除所有视频
	 */
	public void removeAllVideos() {
		// Surfaces are released and nodes recycled on the calling thread. The native removal, the
		// list clear and the removal of every display view happen inside the waited task.
		for (ZYVideo zyVideo : videos) {
			zyVideo.releaseVideoSurface();
		}
		for (ZYVideo zyVideo : videos) {
			zyVideo.recycleNode();
		}
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionRemoveAllVideos(getProjection());
				videos.clear();
				if (mDisplay != null) {
					((ZYGPUDisplayView) mDisplay).removeAllZYViews();
				}
			}
		});
	}

	public void removeGlobalExposureTone() {
		// Sets all five global tone values to 0. The open or closed state of the global tone is
		// left as it is.
		setGlobalExposureTone(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
	}

	public void removeGlobalFilter() {
		// The custom filter is only marked unused and its reference dropped; release() is not
		// called here. Tag -2 with a null effect name clears the global effect.
		if (mCustomFilter != null) {
			mCustomFilter.nativeInUsed = false;
			mCustomFilter = null;
		}
		setGlobalFilterWithEffectName(-2, null);
	}

	public void removeMosaicSticker(final ZYMosaicSticker sticker) {
		// There is no null check. The display view is removed before the node is recycled and the
		// sticker leaves the list.
		if (mDisplay != null) {
			((ZYGPUDisplayView) mDisplay).removeZYView(sticker);
		}
		sticker.endAnimation();
		sticker.recycleNode();
		stickers.remove(sticker);
		if (!starting) {
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
			});
		}
		if (mGPUViewListener != null) {
			mGPUViewListener.stickerOnRemoved(sticker);
		}
	}

	public void removeMosaicWithTag(int stickerTag) {
		ZYMosaicSticker sticker = getMosaicStickerWithTag(stickerTag);
		if (sticker != null) {
			removeMosaicSticker(sticker);
		}
	}

	public void removeProjectionListener() {
		mGPUViewListener = null;
	}

	public void removeSticker(ZYSticker obj) {
		removeView(obj);
	}

	public void removeVideo(final ZYVideo zyVideo) {
		// The surface is released now. Native removal and node release happen in a waited task.
		// Unlike removeAllVideos, display views are not touched.
		if (zyVideo == null)
			return;
		videos.remove(zyVideo);
		zyVideo.releaseVideoSurface();
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionRemoveVideo(getProjection(), zyVideo.getNode());
				zyVideo.releaseNode();
			}
		});
	}

	public void removeVideoExposureTone(ZYVideo zyVideo) {
		setVideoExposureTone(zyVideo, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
	}

	public void removeVideoFilter(ZYVideo zyVideo) {
		setVideoFilterWithEffectName(zyVideo, -2, null);
	}

	public void removeView(final ZYSticker obj) {
		if (obj == null)
			return;
		// The listener is told first, and the node is recycled, even when the sticker is not in
		// the list. Only list members lose their display view and trigger a mosaic reflush.
		if (mGPUViewListener != null) {
			mGPUViewListener.stickerOnRemoved(obj);
		}
		obj.endAnimation();
		obj.recycleNode();
		if (stickers.contains(obj)) {
			stickers.remove(obj);
			if (mDisplay != null) {
				((ZYGPUDisplayView) mDisplay).removeZYView(obj);
			}
			if (obj._type == 3 && !starting) {
				addGPUEvent(new Runnable() {
					@Override
					public void run() {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				});
			}
		}
	}

	@Override
	public void requestRender() {
		if (_render != null) {
			_render.requestRender();
		}
	}

	/**
	 * 编辑空间重置
	 */
	public void reset() {
		// Resets the native projection in a waited task. The Java lists and flags are left
		// unchanged.
		ResourcesUtils.pprintln("ZYVideoEditor","reset ...");
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionReset(getProjection());
			}
		});
	}

	/**
	 * 重设置视频时间
	 */
	public void resetVideoTime(final ZYVideo video, final float startTime, final float endTime) {
		// The Java-side times change at once, so timeLengthForAllVideos and getVideoBaseTime
		// reflect them before the queued native update runs.
		video.startTime = startTime;
		video.endTime = endTime;
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionResetVideoTime(getProjection(), video.getNode(), startTime, endTime);
			}
		});
	}

	/**
	 * 恢复被操作的贴纸参数
	 */
	public void restoreStates() {
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionRestoreState(getProjection());
			}
		});
	}

	/**
	 * 调整到某个时间节点
	 */
	public void seekAtTime(final float time) {
		// videosForTime queries native on the calling thread. The currentTime of each matching
		// video is updated before the seek task is queued.
		List<ZYVideo> video_list = videosForTime(time);
		for (ZYVideo item : video_list) {
			item.currentTime = item.videoTimeAtGlobalTime(time);
		}
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSeekTime(getProjection(), time);
			}
		});
	}

	/**
	 * 单视频时间调整
	 */
	public void seekVideoAtTime(final ZYVideo video, final float videoTime) {
		// The video-local time is converted to global time, so every video present at that moment,
		// not only this one, gets its currentTime updated.
		float time = video.globalTimeAtVideoTime(videoTime);
		List<ZYVideo> videoList = videosForTime(time);
		for (ZYVideo item : videoList) {
			item.currentTime = item.videoTimeAtGlobalTime(time);
		}
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSeekVideoTime(getProjection(), video.getNode(), videoTime);
			}
		});
	}

	/**
	 * 设置所有视频的paddingMode
	 */
	public void setAllVideosPaddingMode(int paddingMode) {
		allVideosPaddingMode = paddingMode;

		// Setting -1 clears the stored mode but leaves the modes already set on existing videos
		// untouched.
		if (allVideosPaddingMode == -1 || videos.isEmpty()) return;

		for (ZYVideo zyVideo : videos) {
			zyVideo.setVideoPaddingMode(allVideosPaddingMode);
		}
	}

	/**
	 * 设置所有视频的rotationMode
	 */
	public void setAllVideosRotationMode(int rotationMode) {
		allVideosRotationMode = rotationMode;

		// Same rule as padding: -1 clears the stored mode without changing existing videos.
		if (allVideosRotationMode == -1 || videos.isEmpty()) return;

		for (ZYVideo zyVideo : videos) {
			zyVideo.setVideoRotationMode(allVideosRotationMode);
		}
	}

	public void setCanReflush(boolean refresh) {
		_canReflush = refresh;
	}

	/**
	 * Replaces the static context data and binds the editor to the projection again. Unlike the
	 * constructors, it does not re-run ResourcesUtils or ZYSetNativeContext.
	 */
	public void setContext(Context context) {
		mContext = context;
		nativeContext = context;
		mPackageName = context.getPackageName();
		mApkPath = context.getApplicationInfo().sourceDir;
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetEditor(getProjection(), ZYVideoEditor.this);
			}
		});
	}

	/**
	 * 设置滤镜对比度
	 */
	public void setContrast(float value) {
		setGlobalExposureTone(exposure, value, saturation, hue, temperature);
	}

	/**
	 * 设置当前视频的paddingMode
	 */
	public void setCurrentVideoPaddingMode(int paddingMode) {
		// Only slot 0 of the native current nodes is used. If it matches no video, nothing
		// changes. Before the projection exists, the first video is used.
		if (getProjection() != 0) {
			ZYVideo findedVideo = null;
			long nodes[] = new long[2];
			ZYNativeLib.nodeProjectionCurrentVideos(getProjection(), nodes);
			long firstVideoNode = nodes[0];
			for (ZYVideo zyVideo : videos) {
				if (zyVideo.getNode() == firstVideoNode) {
					findedVideo = zyVideo;
					break;
				}
			}
			if (findedVideo != null) {
				findedVideo.setVideoPaddingMode(paddingMode);
			}
		}
		else {
			ResourcesUtils.pprintln("ZYVideoEditor", "warning! setCurrentVideoPaddingMode with projection not init");
			if (videos.size() > 0) {
				videos.get(0).setVideoPaddingMode(paddingMode);
			}
		}
	}

	/**
	 * 设置当前视频的rotationMode
	 */
	public void setCurrentVideoRotationMode(int rotationMode) {
		// Same lookup as setCurrentVideoPaddingMode: slot 0 only, or the first video before the
		// projection exists.
		if (getProjection() != 0) {
			ZYVideo findedVideo = null;
			long nodes[] = new long[2];
			ZYNativeLib.nodeProjectionCurrentVideos(getProjection(), nodes);
			long firstVideoNode = nodes[0];
			for (ZYVideo zyVideo : videos) {
				if (zyVideo.getNode() == firstVideoNode) {
					findedVideo = zyVideo;
					break;
				}
			}
			if (findedVideo != null) {
				findedVideo.setVideoRotationMode(rotationMode);
			}
		}
		else {
			ResourcesUtils.pprintln("ZYVideoEditor", "warning! setCurrentVideoRotationMode with projection not init");
			if (videos.size() > 0) {
				videos.get(0).setVideoRotationMode(rotationMode);
			}
		}
	}

	/**
     * 设置默认的字体
     */
    public void setDefaultFontName(String fontName) {
        // Called directly on the calling thread, not through a GPU event.
        ZYNativeLib.ZYSetSystemDefaultFontName(fontName);
    }

	/**
	 * 绑定 GPUDisplayView 视图
	 */
	@Override
	public void setDisplay(ZYGPUDisplay display) {

		// Pending GPU events are drained first. The call is then refused if the editor is
		// destroyed, if the view is not a ZYGPUDisplayView, or if output mode is on and the view
		// is non-null. Null unbinds the display.
		if (_render != null) {
			_render.waitPendingEvents();
		}

		if (_destroyFlag || _render == null) {
			ResourcesUtils.pprintln("ZYVideoEditor", "ERROR: set display failed! zyvideoeditor has been destroy.");
			return;
		}

		boolean isSupportType;
		if (display != null) {
			isSupportType = display instanceof ZYGPUDisplayView;
		}
		else {
			isSupportType = true;
		}
		if (!isSupportType) {
			ResourcesUtils.pprintln("ZYVideoEditor", "ERROR: set unsupport kind of display: class name =" + display.getClass().getName());
			return;
		}
		if (_allowOutput && display != null) {
			ResourcesUtils.pprintln("ZYVideoEditor", "WARNING: cannot set displayView when output data.");
			return;
		}
		mDisplay = display;

		if (mDisplay != null) {
			// Binding a view also adopts the view's context through setContext.
			mDisplay.setProjection(this);
			setContext(mDisplay.getViewContext());
			Size surfaceSize = mDisplay.getSurfaceSize();
			ResourcesUtils.pprintln("ZYVideoEditor", "setDisplay surface size [" + surfaceSize.getWidth() + "," + surfaceSize.getHeight() + "]");
		}
		_render.setDisplayView(mDisplay);
		_render.addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetEditor(getProjection(), ZYVideoEditor.this);
			}
		});

		// When the display is unbound, the renderer still gets the null view and the editor is
		// bound again, but the sizes are left as they are.
		if (mDisplay == null) {
			return;
		}
		Size surfaceSize = mDisplay.getSurfaceSize();
		setDisplaySize(surfaceSize.getWidth(), surfaceSize.getHeight());

		// A render size set earlier is kept. Otherwise the surface size is used for both: a
		// 1080x1920 surface with no earlier render size sets display and render to 1080x1920.
		if (renderWidth != 0 && renderHeight != 0) {
			setRenderSize(renderWidth, renderHeight);
		}
		else {
			setRenderSize(surfaceSize.getWidth(), surfaceSize.getHeight());
		}
	}

	/**
	 * 在含有编辑view情况下，调整编辑大小
	 */
	@Override
	public void setDisplaySize(int newWidth, int newHeight) {
		// In output mode the size is still stored, but the native resize call is skipped.
		if (_allowOutput) {
			ResourcesUtils.pprintln("ZYVideoEditor", "cannot setDisplaySize[" + newWidth + ", " + newHeight + "]. oldSize[" + displayWidth + ", " + displayHeight + "] allowOutput=true.");
		}
		displayWidth = newWidth;
		displayHeight = newHeight;
		ResourcesUtils.pprintln("ZYVideoEditor", "setDisplaySize [" + displayWidth + ", " + displayHeight + "]");
		if (!_allowOutput) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionPrepareResize(getProjection(), displayWidth, displayHeight);
				}
			});
		}
	}

	public void setEnableTimeline(final boolean enable) {
		// The field records the request, and native gets it from a queued task. isTimelineEnable
		// reads it back from native.
		timelineEnable = enable;
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetEnableTimeline(getProjection(), enable);
			}
		});
	}

	/**
	 * 设置滤镜曝光度（取值范围-1~1）
	 */
	public void setExposure(float value) {
		setGlobalExposureTone(value, contrast, saturation, hue, temperature);
	}

	public void setGPUViewListener(ZYGPUViewListener listener) {
		// The listener is also forwarded to a bound display view.
		mGPUViewListener = listener;
		if (mDisplay != null) {
			((ZYGPUDisplayView) mDisplay).setGPUViewListener(listener);
		}
	}

	/**
	 * 设置全局曝光色调滤镜
	 */
	public void setGlobalExposureTone(float exposureValue, float contrastValue,
										float saturationValue, float hueValue, float temperatureValue) {
		// 曝光
		if (exposureValue < -1)
			exposureValue = -1;
		else if (exposureValue > 1)
			exposureValue = 1;
		// Each of the five values is clamped to [-1,1] before being stored: 1.5 becomes 1, -3
		// becomes -1, and 0.4 stays 0.4.
		exposure = exposureValue;
		// 对比度
		if (contrastValue < -1)
			contrastValue = -1;
		else if (contrastValue > 1)
			contrastValue = 1;
		contrast = contrastValue;
		// 饱和度
		if (saturationValue < -1)
			saturationValue = -1;
		else if (saturationValue > 1)
			saturationValue = 1;
		saturation = saturationValue;
		// 色调
		if (hueValue < -1)
			hueValue = -1;
		else if (hueValue > 1)
			hueValue = 1;
		hue = hueValue;
		// 温度
		if (temperatureValue < -1)
			temperatureValue = -1;
		else if (temperatureValue > 1)
			temperatureValue = 1;
		temperature = temperatureValue;
		// 设置
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				// 是否打开全局滤镜，打开：true，关闭：false
				if (isOpenGlobalExposureTone) {
					ZYNativeLib.nodeProjectionOpenContrastToneFilter(getProjection());
				}
				else {
					ZYNativeLib.nodeProjectionCloseContrastToneFilter(getProjection());
				}
				// 设置曝光度，色调，对比度
				ZYNativeLib.nodeProjectionSetContrastToneFilter(getProjection(), exposure, contrast, saturation, hue, temperature);
				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
				// 回调
				if (mGPUViewListener != null) {
					mGPUViewListener.applyFilterDone(-1, null);
				}
			}
		});
	}

	/**
	 * 全局设置滤镜
	 */
	public void setGlobalFilter(final ZYFilter customFilter) {

		// The bookkeeping happens on the calling thread. The previous custom filter is marked
		// unused before the new one is marked in use, which also covers passing the same filter
		// twice.
		if (customFilter != null) {
			filterName = customFilter.effectName;
			currentFilterTag = customFilter.tag;
			lutImageName = null;
		} else {
			filterName = null;
			currentFilterTag = -2;
			lutImageName = null;
		}
		if (mCustomFilter != null) {
			mCustomFilter.nativeInUsed = false;
		}
		mCustomFilter = customFilter;
		if (mCustomFilter != null) {
			mCustomFilter.nativeInUsed = true;
		}

		waitGPUEvent(new Runnable() {
			@Override
			public void run() {

				if (isOpenGlobalFilter) {
					ZYNativeLib.nodeProjectionOpenLinkFilter(getProjection());
				} else {
					ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
				}
				// A null filter detaches the native filter by passing handle 0.
				if (customFilter != null) {
					ZYNativeLib.nodeProjectionSetFilter(getProjection(), customFilter.getNode());
				} else {
					ZYNativeLib.nodeProjectionSetFilter(getProjection(), 0L);
				}
				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}

				if (mGPUViewListener != null) {
					mGPUViewListener.applyFilterDone(currentFilterTag, null);
				}
			}
		});
	}

	/**
	 * 设置全局滤镜参数
	 */
	public void setGlobalFilterParam(final String key, final ZYValue value) {
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				// value.getNode() is called on the GPU thread, so a null value throws there.
				ZYNativeLib.nodeProjectionSetEffectParam(getProjection(), key, value.getNode());
				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}

				if (mGPUViewListener != null) {
					mGPUViewListener.applyFilterDone(currentFilterTag, null);
				}
			}
		});
	}

	/**
	 * 设置全局指定滤镜的参数
	 */
	public void setGlobalFilterParamForEffect(final String effectProgram, final String key, final ZYValue value) {
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				// Targets the named effect program rather than the current global effect. As
				// before, value must be non-null.
				ZYNativeLib.nodeProjectionSetParamForFilter(getProjection(), effectProgram, key, value.getNode());
				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}

				if (mGPUViewListener != null) {
					mGPUViewListener.applyFilterDone(currentFilterTag, null);
				}
			}
		});
	}

	/**
	 * 编辑空间滤镜设定 （使用effect的描述）
	 */
	public void setGlobalFilterWithEffectGroupDescription(final int filtertag, final String effectGroupDescription) {
		// Unlike setGlobalFilterWithEffectName, this leaves mCustomFilter and its nativeInUsed
		// flag untouched.
		filterName = effectGroupDescription;
		currentFilterTag = filtertag;
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				if (isOpenGlobalFilter) {
					ZYNativeLib.nodeProjectionOpenLinkFilter(getProjection());
				}
				else {
					ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
				}
				ZYNativeLib.nodeProjectionSetGroupEffectWithDescription(getProjection(), effectGroupDescription);
				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
				if (mGPUViewListener != null) {
					mGPUViewListener.applyFilterDone(filtertag, null);
				}
			}
		});
	}

	/**
	 * 编辑空间滤镜设定 （使用effect的名字）
	 */
	public void setGlobalFilterWithEffectName(final int filtertag, final String effect) {
		// Naming an effect drops any global custom filter and marks it unused.
		filterName = effect;
		currentFilterTag = filtertag;
		if (mCustomFilter != null) {
			mCustomFilter.nativeInUsed = false;
			mCustomFilter = null;
		}

		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				if (isOpenGlobalFilter) {
					ZYNativeLib.nodeProjectionOpenLinkFilter(getProjection());
				}
				else {
					ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
				}
				ZYNativeLib.nodeProjectionSetEffectWithProgramName(getProjection(), effect);
				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
				if (mGPUViewListener != null) {
					mGPUViewListener.applyFilterDone(filtertag, null);
				}
			}
		});
	}

	/**
	 * lut滤镜：设置全局lut滤镜
	 */
	public void setGlobalLut(final int filtertag, final String imgPath, final int tableSize, float strength) {
		// Strength is clamped to [0,1]: 1.3 becomes 1 and -0.2 becomes 0. The filter name is set
		// to "lookup" and the image path is kept in lutImageName.
		filterName = "lookup";
		currentFilterTag = filtertag;
		lutImageName = imgPath;
		if (strength < 0)
			strength = 0;
		else if (strength > 1)
			strength = 1;
		lutStrength = strength;
		if (mCustomFilter != null) {
			mCustomFilter.nativeInUsed = false;
			mCustomFilter = null;
		}

		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				if (isOpenGlobalFilter) {
					ZYNativeLib.nodeProjectionOpenLinkFilter(getProjection());
				}
				else {
					ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
				}
				ZYNativeLib.nodeProjectionSetLookupFilter(getProjection(), imgPath, tableSize, lutStrength);
				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
				if (mGPUViewListener != null) {
					mGPUViewListener.applyFilterDone(filtertag, null);
				}
			}
		});
	}

	/**
	 * lut滤镜：设置全局lut强度
	 */
	public void setGlobalLutStrength(float value) {
		// Only the strength changes; the LUT image and table size stay as set by setGlobalLut.
		if (value < 0)
			value = 0;
		else if (value > 1)
			value = 1;
		lutStrength = value;

		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				if (isOpenGlobalFilter) {
					ZYNativeLib.nodeProjectionOpenLinkFilter(getProjection());
				}
				else {
					ZYNativeLib.nodeProjectionCloseLinkFilter(getProjection());
				}
				ZYNativeLib.nodeProjectionSetLookupFilterStrength(getProjection(), lutStrength);
				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
				if (mGPUViewListener != null) {
					mGPUViewListener.applyFilterDone(currentFilterTag, null);
				}
			}
		});
	}

	/**
	 * 设置滤镜色调（取值范围-1~1）
	 */
	public void setHue(float value) {
		setGlobalExposureTone(exposure, contrast, saturation, value, temperature);
	}

	public void setInputDebug(boolean set) {
		ZYNativeLib.nodeProjectionSetInputDebug(getProjection(), set);
	}

	public void setNeedDisplay() {
		ResourcesUtils.pprintln("ZYVideoEditor","setNeedDisplay");
		final ZYGPUCore render = _render;
		if (render != null) {
			// Swaps the render's buffers right away on the calling thread instead of queuing a GPU
			// event.
			render.swapBuffers();
		}
		else {
			requestRender();
		}
	}

	public void setOutputDebug(boolean set) {
		ZYNativeLib.nodeProjectionSetInputDebug(getProjection(), set);
	}

	/**
	 * outputPixelsFormat
	 */
	public void setOutputPixelsFormat(final int format) {
		outputPixelsFormat = format;
		// Values above 10, and 10 itself, only cause a log line. The format is still stored and
		// sent to native.
		if (format > 10) {
			ResourcesUtils.pprintln("ZYVideoEditor","unknown output pixels format " + format);
		}
		else if (format == 10) {
			ResourcesUtils.pprintln("ZYVideoEditor","unsupport output pixels format 10 [AlphaOnly]");
		}
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetOutputPixelsFormat(getProjection(), format);
			}
		});
	}

	/**
	 * outputPixelsStride, 常用于对不兼容的outputPixelsFormat做字节对齐
	 */
	public void setOutputPixelsStride(final int stride) {
		outputPixelsStride = stride;
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetOutputPixelsStride(getProjection(), stride);
			}
		});
	}

	public void setPreview(final boolean preview) {
		this.preview = preview;
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetVideoPreview(getProjection(), preview);
			}
		});
	}

	/**
	 * 设置录制模式
	 */
	public void setRecordType(final int recordType) {
		videoRecordType = recordType;
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.ZYGPUViewSetRecordType(null, recordType);
			}
		});
	}

	/**
	 *  设置 渲染 view 的 Size 大小
	 */
	@Override
	public void setRenderSize(int width, int height) {

		// Refused in output mode, so a render size set before allowDataOutput(true) stays in
		// force.
		if (this._allowOutput) {
			ResourcesUtils.pprintln("ZYVideoEditor", "WARNING: cannot change render size when output data.");
			return;
		}
		renderWidth = width;
		renderHeight = height;
		ResourcesUtils.pprintln("ZYVideoEditor", "setRenderSize [" + renderWidth + ", " + renderHeight + "]");

		// 格式8、9时stride按4字节对齐
		if (outputPixelsFormat == 8 || outputPixelsFormat == 9) {
			// Rounds the stride up to the next multiple of 4: 1081 gives (270 + 1) * 4 = 1084, and
			// 1080 stays 1080.
			if(outputPixelsStride % 4 != 0)
				outputPixelsStride = (outputPixelsStride / 4 + 1) * 4;
		}

		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.ZYSetOutputResolution(null, renderWidth, renderHeight);
				ZYNativeLib.nodeProjectionSetOutputPixelsStride(getProjection(), outputPixelsStride);
			}
		});

		// With a display bound, the display gets the render size. Without one, a zero display size
		// is filled in from the render size.
		if (mDisplay != null) {
			mDisplay.setRenderSize(width, height);
		}
		else {
			if (displayWidth == 0 || displayHeight == 0) {
				setDisplaySize(width, height);
			}
		}

	}

	/**
	 * 设置滤镜饱和度（取值范围-1~1）
	 */
	public void setSaturation(float value) {
		setGlobalExposureTone(exposure, contrast, value, hue, temperature);
	}

	/**
	 * 设置滤镜色温（取值范围-1~1）
	 */
	public void setTemperature(float value) {
		setGlobalExposureTone(exposure, contrast, saturation, hue, value);
	}

	/**
	 *   设置当前时间
	 */
	public void setTimelineCurrentTime(final float time) {
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetTimelineCurrentTime(getProjection(), time);
			}
		});
	}

	public void setTransitionConnectMode(final int mode) {
		// The field feeds timeLengthForAllVideos and getVideoBaseTime, while native gets the same
		// mode in a queued task.
		transitionConnectMode = mode;
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetTransitionConnectMode(getProjection(), mode);
			}
		});
	}

	/**
	 * 设置视频的裁剪区域{rate(x,y,width,height)}
	 */
	public void setVideoCropRect(final ZYVideo zyVideo, final float orgx, final float orgy, final float width, final float height) {
		// A null video is ignored. The rectangle is reflushed outside playback only.
		if (zyVideo != null) {
			addGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.videoSetCropRect(zyVideo.getNode(), orgx, orgy, width, height);
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
			});
		}
	}

	/**
	 * 设置单独视频的曝光色调（取值范围-1~1）
	 */
	public void setVideoExposureTone(final ZYVideo zyVideo, final float exp, final float cnt, final float sat, final float hue, final float tem) {
		// The log prints the raw arguments. The clamped values are what the video stores and
		// native receives.
		ResourcesUtils.pprintln("ZYVideoEditor", "video exp=" + exp + " cnt=" + cnt + " sat=" + sat + " hue=" + hue +" tem=" + tem);
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {

				// Every video's native tone switch is re-applied from isOpenVideoExposureTone, not
				// only the target video's.
				if (isOpenVideoExposureTone) {
					for (ZYVideo video : videos) {
						ZYNativeLib.videoOpenContrastToneFilter(video.getNode());
					}
				} else {
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseContrastToneFilter(video.getNode());
					}
				}

				// A null video means the current one, resolved on the GPU thread through
				// getCurrentVideo.
				ZYVideo tmpVideo = zyVideo;
				if (tmpVideo == null) {
					tmpVideo = getCurrentVideo();
				}
				if (tmpVideo != null) {
					float exposureValue = exp;
					// 曝光
					if (exposureValue < -1)
						exposureValue = -1;
					else if (exposureValue > 1)
						exposureValue = 1;
					tmpVideo.exposure = exposureValue;
					// 对比度
					float contrastValue = cnt;
					if (contrastValue < -1)
						contrastValue = -1;
					else if (contrastValue > 1)
						contrastValue = 1;
					tmpVideo.contrast = contrastValue;
					// 饱和度
					float saturationValue = sat;
					if (saturationValue < -1)
						saturationValue = -1;
					else if (saturationValue > 1)
						saturationValue = 1;
					tmpVideo.saturation = saturationValue;
					// 色调
					float hueValue = hue;
					if (hueValue < -1)
						hueValue = -1;
					else if (hueValue > 1)
						hueValue = 1;
					tmpVideo.hue = hueValue;
					// 温度
					float temperatureValue = tem;
					if (temperatureValue < -1)
						temperatureValue = -1;
					else if (temperatureValue > 1)
						temperatureValue = 1;
					tmpVideo.temperature = temperatureValue;
					// 设置
					ResourcesUtils.pprintln("ZYVideoEditor","video native exp=" + exp + " cnt=" + cnt + " sat=" + sat + " hue=" + hue + " tem=" + tem);
					ZYNativeLib.videoSetContrastTone(tmpVideo.getNode(), tmpVideo.exposure, tmpVideo.contrast, tmpVideo.saturation, tmpVideo.hue, tmpVideo.temperature);
				}

				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
				// The listener is told, with tag -1, only when a target video was found.
				if (mGPUViewListener != null && tmpVideo != null) {
					mGPUViewListener.applyFilterDone(-1, tmpVideo);
				}
			}
		});
	}

	/**
	 * 调整单独视频滤镜
	 */
	public void setVideoFilter(final ZYVideo zyVideo, final ZYFilter customFilter) {
		// Does nothing when zyVideo is null.
		if (zyVideo != null) {
			waitGPUEvent(new Runnable() {
				@Override
				public void run() {

					if (isOpenVideoFilter) {
						for (ZYVideo video : videos) {
							ZYNativeLib.videoOpenLinkFilter(video.getNode());
							}
					}else {
						for (ZYVideo video : videos) {
							ZYNativeLib.videoCloseLinkFilter(video.getNode());
						}
					}

					ZYVideo tmpVideo = zyVideo;
					if (tmpVideo == null) {
						tmpVideo = getCurrentVideo();
					}
					if (tmpVideo != null) {
						// A non-null filter is marked in use and its node attached. Null marks the
						// video's previous filter unused and detaches it with handle 0, resetting
						// the tag to -2.
						if (customFilter != null) {
							customFilter.nativeInUsed = true;
							tmpVideo.filterName = customFilter.effectName;
							tmpVideo.lutImageName = null;
							tmpVideo.currentFilterTag = customFilter.tag;
							tmpVideo.mCustomFilter = customFilter;
							ZYNativeLib.videoSetFilter(tmpVideo.getNode(), customFilter.getNode());
						}
						else {
							if (tmpVideo.mCustomFilter != null) {
								tmpVideo.mCustomFilter.nativeInUsed = false;
							}
							tmpVideo.filterName = null;
							tmpVideo.lutImageName = null;
							tmpVideo.currentFilterTag = -2;
							tmpVideo.mCustomFilter = customFilter;
							ZYNativeLib.videoSetFilter(tmpVideo.getNode(), 0L);
						}
					}

					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
					if (mGPUViewListener != null && tmpVideo != null) {
						mGPUViewListener.applyFilterDone(tmpVideo.currentFilterTag, tmpVideo);
					}
				}
			});
		}
	}

	/**
	 * 设置单独视频的滤镜参数
	 */
	public void setVideoFilterParam(final ZYVideo zyVideo, final String key, final ZYValue value) {
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				// A null video falls back to the current video. With no video found, no parameter
				// is set and the listener is not called.
				ZYVideo tmpVideo = zyVideo;
				if (tmpVideo == null) {
					tmpVideo = getCurrentVideo();
				}
				if (tmpVideo != null) {
					ZYNativeLib.videoSetEffectParams(tmpVideo.getNode(), key, value.getNode());
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
				if (mGPUViewListener != null && tmpVideo != null) {
					mGPUViewListener.applyFilterDone(tmpVideo.currentFilterTag, tmpVideo);
				}
			}
		});
	}

	/**
	 * 设置单独视频的滤镜参数
	 */
	public void setVideoFilterParamForEffect(final ZYVideo zyVideo, final String effectProgram, final String key, final ZYValue value) {
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				// Same fallback as setVideoFilterParam, but the parameter targets the named effect
				// program.
				ZYVideo tmpVideo = zyVideo;
				if (tmpVideo == null) {
					tmpVideo = getCurrentVideo();
				}
				if (tmpVideo != null) {
					ZYNativeLib.videoSetParamsForFilter(tmpVideo.getNode(), effectProgram, key, value.getNode());
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
				if (mGPUViewListener != null && tmpVideo != null) {
					mGPUViewListener.applyFilterDone(tmpVideo.currentFilterTag, tmpVideo);
				}
			}
		});
	}

	/**
	 * 调整单独视频滤镜 （使用effect的描述）
	 */
	public void setVideoFilterWithEffectGroupDescription(final ZYVideo zyVideo, final int filtertag, final String effectGroupDescription) {
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYVideo tmpVideo = zyVideo;
				if (tmpVideo == null) {
					tmpVideo = getCurrentVideo();
				}
				// Only this video's link-filter switch is re-applied here, unlike setVideoFilter,
				// which re-applies it for every video. mCustomFilter is left untouched.
				if (tmpVideo != null) {
					tmpVideo.filterName = effectGroupDescription;
					tmpVideo.currentFilterTag = filtertag;
					if (isOpenVideoFilter) {
						ZYNativeLib.videoOpenLinkFilter(tmpVideo.getNode());
					}
					else {
						ZYNativeLib.videoCloseLinkFilter(tmpVideo.getNode());
					}
					ZYNativeLib.videoSetEffectWithDescription(tmpVideo.getNode(), effectGroupDescription);
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
				if (mGPUViewListener != null && tmpVideo != null) {
					mGPUViewListener.applyFilterDone(filtertag, tmpVideo);
				}
			}
		});
	}

	/**
	 * 调整单独视频滤镜 （使用effect的名字）
	 */
	public void setVideoFilterWithEffectName(final ZYVideo zyVideo, final int filtertag, final String effect) {
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYVideo tmpVideo = zyVideo;
				if (tmpVideo == null) {
					tmpVideo = getCurrentVideo();
				}
				// Naming an effect drops this video's custom filter and marks it unused.
				if (tmpVideo != null) {
					if (tmpVideo.mCustomFilter != null)
						tmpVideo.mCustomFilter.nativeInUsed = false;
					tmpVideo.filterName = effect;
					tmpVideo.currentFilterTag = filtertag;
					tmpVideo.mCustomFilter = null;
					if (isOpenVideoFilter) {
						ZYNativeLib.videoOpenLinkFilter(tmpVideo.getNode());
					}
					else {
						ZYNativeLib.videoCloseLinkFilter(tmpVideo.getNode());
					}
					ZYNativeLib.videoSetEffectWithProgramName(tmpVideo.getNode(), effect);
					if (!starting) {
						ZYNativeLib.nodeProjectionVideoReflush(getProjection());
					}
				}
				if (mGPUViewListener != null && tmpVideo != null) {
					mGPUViewListener.applyFilterDone(filtertag, tmpVideo);
				}
			}
		});
	}

	/**
	 *  设置单独视频的lut滤镜
	 */
	public void setVideoLut(final ZYVideo zyVideo, final int filtertag, final String imgPath, final int tableSize, float strength) {
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {

				if (isOpenVideoFilter) {
					for (ZYVideo video : videos) {
						ZYNativeLib.videoOpenLinkFilter(video.getNode());
					}
				}else {
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseLinkFilter(video.getNode());
					}
				}

				// Both branches do the same work on either the given video or the current one.
				// Strength is clamped to [0,1]: 1.5 becomes 1 and -0.2 becomes 0.
				ZYVideo tmpVideo = zyVideo;
				if (tmpVideo != null) {
					if (tmpVideo.mCustomFilter != null)
						tmpVideo.mCustomFilter.nativeInUsed = false;
					if (strength < 0)
						tmpVideo.lutStrength = 0;
					else if (strength > 1)
						tmpVideo.lutStrength = 1;
					else
						tmpVideo.lutStrength = strength;
					tmpVideo.filterName = "lookup";
					tmpVideo.lutImageName = imgPath;
					tmpVideo.currentFilterTag = filtertag;
					tmpVideo.mCustomFilter = null;
					ZYNativeLib.videoSetLookupFilter(tmpVideo.getNode(), imgPath, tableSize, tmpVideo.lutStrength);
				}
				else {
					tmpVideo = getCurrentVideo();
					if (tmpVideo != null) {
						if (tmpVideo.mCustomFilter != null)
							tmpVideo.mCustomFilter.nativeInUsed = false;
						if (strength < 0)
							tmpVideo.lutStrength = 0;
						else if (strength > 1)
							tmpVideo.lutStrength = 1;
						else
							tmpVideo.lutStrength = strength;
						tmpVideo.filterName = "lookup";
						tmpVideo.lutImageName = imgPath;
						tmpVideo.currentFilterTag = filtertag;
						tmpVideo.mCustomFilter = null;
						ZYNativeLib.videoSetLookupFilter(tmpVideo.getNode(), imgPath, tableSize, tmpVideo.lutStrength);
					}
				}

				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
				if (mGPUViewListener != null && tmpVideo != null) {
					mGPUViewListener.applyFilterDone(filtertag, tmpVideo);
				}
			}
		});
	}

	/**
	 * lut滤镜：设置单独视频的lut强度
	 */
	public void setVideoLutStrength(final ZYVideo zyVideo, float value) {
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {

				if (isOpenVideoFilter) {
					for (ZYVideo video : videos) {
						ZYNativeLib.videoOpenLinkFilter(video.getNode());
					}
				}else {
					for (ZYVideo video : videos) {
						ZYNativeLib.videoCloseLinkFilter(video.getNode());
					}
				}

				// A null video falls back to the current video. Only the strength changes, clamped
				// to [0,1].
				ZYVideo tmpVideo = zyVideo;
				if (tmpVideo == null) {
					tmpVideo = getCurrentVideo();
				}
				if (tmpVideo != null) {
					if (value < 0)
						tmpVideo.lutStrength = 0;
					else if (value > 1)
						tmpVideo.lutStrength = 1;
					else
						tmpVideo.lutStrength = value;

					ZYNativeLib.videoSetLookupFilterStrength(tmpVideo.getNode(), tmpVideo.lutStrength);
				}

				if (!starting) {
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
				if (mGPUViewListener != null && tmpVideo != null) {
					mGPUViewListener.applyFilterDone(tmpVideo.currentFilterTag, tmpVideo);
				}
			}
		});
	}

	/**
	 * 设置视频的转场
	 */
	public void setVideoTransition(final ZYVideo zyVideo, final String inTransition, final String outTransition) {
		// The names are stored on the video at once. outTransitionName is what the local time
		// computations check for more than one input.
		zyVideo.inTransitionName = inTransition;
		zyVideo.outTransitionName = outTransition;
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetVideoTransition(getProjection(), zyVideo.getNode(), inTransition, outTransition);
			}
		});
	}

	/**
	 * 设置视频转场的持续时间
	 */
	public void setVideoTransitionDuration(final ZYVideo zyVideo, final float duration) {
		// Stored at once, so timeLengthForAllVideos uses the new duration before the queued native
		// update runs.
		zyVideo.transitionDuration = duration;
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionSetVideoTransitionDuration(getProjection(), zyVideo.getNode(), duration);
			}
		});
	}

	/**
	 *    开启项目
	 */
	public void start() {
		// starting is set first, so edits made from here on skip their immediate reflush.
		starting = true;
		if (mDisplay != null) {
			mDisplay.start();
		}
		removeAllStickersAnimation();
		for (ZYVideo zyVideo : videos) {
			// Resetting the counts makes recordRuntimeListener report no frame until the first
			// video receives new input.
			zyVideo.recordInputCount = 0;
		}
		ResourcesUtils.pprintln("ZYVideoEditor","---------start......");
		ResourcesUtils.pprintln("ZYVideoEditor","---------all videos timelength = " + timeLengthForAllVideos());

		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionStart(getProjection());
			}
		});
		// Recording begins only in output mode and only when a record surface exists. Otherwise it
		// is just logged.
		if (_allowOutput) {
			if (mRecordSurface != null) {
				mRecordSurface.startRecord();
				mRecordSurface.setRuntimeListener(recordRuntimeListener);
			}
			else {
				ResourcesUtils.pprintln("ZYVideoEditor","ERROR: starting output without init recordSurface first.");
			}
		}
	}

	/**
	 * 开启录制
	 */
	public void startRecord() {
		if (mRecordSurface != null) {
			mRecordSurface.startRecord();
		}
	}

	/**
	 * 编辑空间贴纸数量
	 */
	public int stickerCount() {
		return stickers.size();
	}

	/**
	 * 停止项目
	 */
	public void stop() {
		// starting is cleared before the display and recording are stopped. The native stop runs
		// last, in a waited task.
		starting = false;

		if (mDisplay != null) {
			mDisplay.stop();
		}

		ResourcesUtils.pprintln("ZYVideoEditor","----stop. allowOutput=" + _allowOutput);
		if (_allowOutput) {
			if (mRecordSurface != null) {
				mRecordSurface.stopRecord();
			}
			else {
				ResourcesUtils.pprintln("ZYVideoEditor","ERROR: stopping output, not found recordSurface.");
			}
		}

		// 结束正在执行的贴纸动画
		for (ZYSticker sticker : stickers) {
			sticker.endAnimation();
		}
		waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.nodeProjectionStop(getProjection());
			}
		});
	}

	/**
	 * 停止录制
	 */
	public void stopRecord() {
		if (mRecordSurface != null) {
			mRecordSurface.stopRecord();
		}
	}

	/**
	 * 编辑空间视频总时间
	 */
	public float timeLengthForAllVideos() {
		// An empty list returns 0 and leaves timelength unchanged.
		if (videos.isEmpty())
			return 0;
		timelength = 0.0f;
		int idx = 0;
		int countVideos = videos.size();
		float lastTime = 0.0f;
		for (ZYVideo item : videos) {
			float transitionDuration = 0.0f;
			String name = item.outTransitionName;
			if (name != null && ZYNativeLib.ZYTransitionInputCountForProgram(name) > 1) {
				transitionDuration = item.transitionDuration;
			}
			float duration = (item.endTime - item.startTime) / item.speed;
			if (duration > 100000.0f) {
				ResourcesUtils.pprintln("timeLengthForAllVideos","video[" + item.videoTag + "] duration too large, startTime=" + item.startTime + ", endTime=" + item.endTime);
			}
			// Example with three speed-1 videos of 10 s, 8 s and 5 s, the first two having 1 s
			// two-input out-transitions. Mode 0 gives 9 + 7 + 5 = 21, mode 1 gives 23, and mode 2
			// gives 25. The last video's transition is never counted.
			if (idx == countVideos - 1) {
				timelength += duration;
			}
			else {
				if (transitionConnectMode == 2) {
					timelength = timelength + duration + transitionDuration;
				}
				else if (transitionConnectMode == 1) {
					timelength = timelength + duration;
				}
				else {
					timelength = timelength + duration - transitionDuration;
				}
			}
			ResourcesUtils.pprintln("ZYVideoEditor","video[" + idx + "] startTime=" + item.startTime + " endTime=" + item.endTime + " range[" + lastTime + "," + timelength + "] speed=" + item.speed);
			lastTime = timelength;
		    ++idx;
		}
		return timelength;
	}

	public ZYSticker topSticker() {
		// The last sticker is the front one, because bringStickerToFront appends.
		int lastIndex = stickers.size() - 1;
		if (lastIndex >= 0) {
			return stickers.get(lastIndex);
		}
		return null;
	}

	/**
	 * 局部刷新
	 */
	@Override
	public void uiInvalidate() {
		if (mDisplay != null) {
			mDisplay.invalidateView();
		}
	}

	/**
	 * 解除编辑锁
	 */
	public void unlockTouch() {
		if (mDisplay != null) {
			mDisplay.unlockTouch();
		}
	}

	public ZYVideo videoAtIndex(int index) {
		// Unchecked index: List.get throws IndexOutOfBoundsException when it is out of range.
		return videos.get(index);
	}

	public List<ZYVideo> videosForTime(float time) {
		List<ZYVideo> list = new ArrayList<ZYVideo>();
		long[] indexs = new long[2];
		// Native fills up to two node handles for the time, on the calling thread. When slot 0 is
		// 0, no video is returned. Matches are collected in list order, not slot order.
		ZYNativeLib.nodeProjectionGetVideosForTime(getProjection(), time, indexs);
		for (ZYVideo item : videos) {
			if (indexs[0] == 0)
				continue;
			if (indexs[0] == item.getNode()) {
				list.add(item);
			}
			else if (indexs[1] == item.getNode()) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * 在GPU线程执行事件并等待完成，编辑空间已销毁时打印error
	 */
	@Override
	public void waitGPUEvent(Runnable event) {
		// Same guard as addGPUEvent. After onDestroy, the event is dropped and never run.
		if (_render != null)
			_render.waitGPUEvent(event);
		else {
			ResourcesUtils.pprintln("ZYVideoEditor","===error:video editor has been destroyed.");
		}
	}

	public void waitReflush() {
		// The waited version of reflushVideo, with the same output-mode skip.
		if (!_allowOutput) {
			this.waitGPUEvent(new Runnable() {
				@Override
				public void run() {
					ZYNativeLib.nodeProjectionDisplay(getProjection(), true);
					ZYNativeLib.nodeProjectionVideoReflush(getProjection());
				}
			});
		}
	}

	@SuppressWarnings("unused") // JNI for c++
	private void didApplyFilterAndOutputBitmap(int filtertag, Bitmap bitmap) {
		// Called by native code. The result is forwarded only when a listener is set.
		if (mGPUViewListener != null)
			mGPUViewListener.applyCustomFilterDone(filtertag, bitmap);
	}

	@SuppressWarnings("unused") // JNI for c++
	private static String getAssetsPath() {
		// Returns the APK path (sourceDir). It is null before a Context-taking constructor or
		// setContext has run, and after onDestroy.
		return mApkPath;
	}

	// 获取真实像素与虚拟像素的比例 默认 dpiScale = 1
	@SuppressWarnings("unused") // JNI for c++
	private static float getDPI() {
		// The density is read once and cached. A density of 2.75 is stored and returned on later
		// calls. Without a context, 1 is returned and nothing is cached, so a later call can still
		// read the real value.
		if(dpiScale == 0.0f){
			if(nativeContext != null){
				dpiScale = nativeContext.getResources().getDisplayMetrics().density;
				return dpiScale;
			}
			return 1.0f;
		}
		return dpiScale;
	}

	// JNI for c++
	private static String getGPUNodesPackageName() {
		// Null before any context is set and after onDestroy.
		return mPackageName;
	}

	// JNI for c++
	private float[] getSizeScaleFactor() {
		// Always reports a scale of 1 on both axes.
		return new float[]{1.0f, 1.0f};
	}

	// JNI for c++
	private void projectionWillEnding(float time) {
		// Forwarded only when a listener is set.
		if (mGPUViewListener != null) {
			mGPUViewListener.projectionWillEnding(time);
		}
	}

	@SuppressWarnings("unused") // JNI for c++
	private static ZYGPUView createGPUView(int width, int height, int outputFormat, int outputStride) {
		// Always returns null, whatever size or format is asked for.
		return null;
	}
	
	/**
	 * Always 1.
	 */
	@SuppressWarnings("unused") // JNI for c++
	private float getScaleFactor() { return 1;
	}

	@SuppressWarnings("unused") // JNI for c++
	private boolean getIsDataOutputRegister() { return (mGPUViewListener != null);
	}

	@SuppressWarnings("unused") // JNI for c++
	private void resizeWithFrame(int x, int y, int w, int h) {
		// Only logs. The frame passed in is not applied.
		ResourcesUtils.pprintln("ZYVideoEditor", "resizeWithFrame");
	}
	
	/**
	 * Ignores all its arguments. Frame data reaches the listener only through outputPixelsData2.
	 */
	@SuppressWarnings("unused") // JNI for c++
	private void outputPixelsData(byte[] pixels, int width, int height, int bytesPerRow, int format, float timestamp, boolean hasGotTexture) {
	}
	
	@SuppressWarnings("unused") // JNI for c++
	private void outputPixelsData2(ByteBuffer pixels, int width, int height, int bytesPerRow, int format, float timestamp, boolean hasGotTexture) {
		if (mGPUViewListener != null) {
			if (null != pixels) {
				// The buffer is rewound so the listener reads from position 0. A null buffer is
				// still passed on.
				pixels.rewind();
			}

			mGPUViewListener.outputData(pixels, width, height, bytesPerRow, format, timestamp, hasGotTexture);
		}
	}

	@SuppressWarnings("unused") // JNI for c++
	private void outputProgress(float timelength, float time) {
		if (mGPUViewListener != null) {
			mGPUViewListener.outputProgress(timelength, time);
		}
	}

	@SuppressWarnings("unused") // JNI for c++
	private void releaseRequirePixelsFrame(long node, byte[] pixels, float time) {
		// The listener is called only when the node maps to a video in the list.
		ZYVideo video = getVideoByNode(node);
		if (mGPUViewListener != null && null != video) {
			mGPUViewListener.releaseRequirePixelsFrame(video, pixels, time);
		}
	}

	@SuppressWarnings("unused") // JNI for c++
	private byte[] requirePixelsFrameAtTime(long node, int[] info, float time) {
		byte[] pixels = null;
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			if (null != video) {
				// info 数组赋值
				info[2] = video.pixelsStride;
				info[3] = video.pixelsFormat;
				pixels = mGPUViewListener.requirePixelsFrameAtTime(video, info, time);
			}
		}
		return pixels;
	}

	@SuppressWarnings("unused") // JNI for c++
	private ByteBuffer requireOutputByteBuffer(int length, int count, int stride, int format) {
		// Returns null when no listener is set.
		if (mGPUViewListener != null) {
			return mGPUViewListener.requireOutputPixelBuffer(length, count, stride, format);
		}
		return null;
	}

	@SuppressWarnings("unused") // JNI for c++
	private void setOutputResolution(final int width, final int height) {
		outputPixelsStride = width;
		addGPUEvent(new Runnable() {
			@Override
			public void run() {
				ZYNativeLib.ZYSetOutputResolution(null, width, height);
				ZYNativeLib.nodeProjectionSetOutputPixelsStride(getProjection(), outputPixelsStride);
			}
		});
	}

	/**
	 * Like the other transition callbacks below, the video is null when the node is not in the
	 * list, and the listener receives it as is.
	 */
	private void videoStartedInTransition(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoStartedInTransition(video, time);
		}
	}

	private void videoEndedInTransition(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoEndedInTransition(video, time);
		}
	}

	private void videoWillStartOutTransition(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoWillStartOutTransition(video, time);
		}
	}

	private void videoStartedOutTransition(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoStartedOutTransition(video, time);
		}
	}

	private void videoEndedOutTransition(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoEndedOutTransition(video, time);
		}
	}

	/**
	 * Reports only when a listener is set. As with the transition callbacks, the video may be
	 * null.
	 */
	private void videoStarted(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoStarted(video, time);
		}
	}

	/**
	 * Called for a native removal. The Java list is not changed here.
	 */
	private void videoRemoved(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoRemoved(video, time);
		}
	}

	private void videoEnded(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoEnded(video, time);
		}
	}

	private void videoWillStartInTransition(long node, float time) {
		if (mGPUViewListener != null) {
			ZYVideo video = getVideoByNode(node);
			mGPUViewListener.videoWillStartInTransition(video, time);
		}
	}

}

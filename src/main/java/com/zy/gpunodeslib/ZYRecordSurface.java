/*
 * Wraps an Android Surface in its own EGL window surface so frames drawn on the GL side, or copied
 * from camera textures and framebuffers, are recorded with presentation timestamps. The static
 * factory builds the object inside a runnable on a ZYGPUCore. The constructor saves the current
 * EGL binding, then eglSetup creates a context that shares with the current one and a window
 * surface on the Surface. Each frame passes through canRecord, which applies the skip interval and
 * tick mode. updateRecordWithTime then stamps the time, optionally reads pixels back and swaps,
 * while recordCameraTexture and recordFramebuffer hand native framebuffer handles to the native
 * recorder and to a listener. release routes teardown to the GPU queue when one exists.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

///////////////////////////////////////////////////////////////////
//ZYRecordSurface
///////////////////////////////////////////////////////////////////
public class ZYRecordSurface implements ZYGPUCore.EglRecordSurface {

/**
 * Uses the global ZYUtils.gpuCore. It makes that core current first, so the saved state and the
 * share context passed to eglCreateContext come from it, and makes it current again at the end.
 */
public ZYRecordSurface(Surface surface) {
	// Throws NullPointerException on a null surface before any EGL work is done.
	surface.getClass();
	ResourcesUtils.pprintln("ZYRecordSurface","create ZYRecordSurface...");
	ZYGPUCore render = ZYUtils.gpuCore;
	if (render!=null) {
		this._render = render;
		this._render.makeCurrent();
	}
	mSurface = surface;
	// 保存渲染状态
	mSavedEglDisplay = EGL14.eglGetCurrentDisplay();
	mSavedEglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
	mSavedEglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
	mSavedEglContext = EGL14.eglGetCurrentContext();
	
	// eglSetup throws RuntimeException on any EGL failure, so a failed setup aborts construction.
	eglSetup();

	ZYGPUCore currentCore = ZYUtils.gpuCore;
	if (currentCore!=null) {
		currentCore.makeCurrent();
	}
}
/**
 * Same as the other constructor but with an explicit core; with a null render nothing is made
 * current and _render stays null.
 */
public ZYRecordSurface(ZYGPUCore render,Surface surface) {
	surface.getClass();
	ResourcesUtils.pprintln("ZYRecordSurface","create ZYRecordSurface...");
	if (render!=null) {
		this._render = render;
		this._render.makeCurrent();
	}
	mSurface = surface;
	// 保存渲染状态
	mSavedEglDisplay = EGL14.eglGetCurrentDisplay();
	mSavedEglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
	mSavedEglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
	mSavedEglContext = EGL14.eglGetCurrentContext();
	
	eglSetup();
	
	if (_render!=null) {
		_render.makeCurrent();
	}
}
// ============ 属性 ==============
private ZYGPUCore _render = null;
private Surface mSurface = null;
private EGLDisplay mEGLDisplay = null;
private EGLContext mEGLContext = null;
private EGLSurface mEGLSurface = null;
private EGLDisplay mSavedEglDisplay = null;
private EGLSurface mSavedEglDrawSurface = null;
private EGLSurface mSavedEglReadSurface = null;
private EGLContext mSavedEglContext = null;

private static final int EGL_RECORDABLE_ANDROID = 0x3142;
public boolean mStartRecord = false;

private long    firtTimestamp = 0;//第一帧的时间戳
public  boolean _presentRealTime = true;//是否实时编码，默认开启
private int     mRecordFrameCount = 0;//当前记录的帧计数
/**
 * With interval n, canRecord passes only frames whose count is a multiple of n+1; for n=2, counts
 * 0, 3 and 6 record and 1, 2, 4 and 5 are skipped.
 */
private int     mSkipInterval = 0;//间隔几帧才记录

private int width = 0;//截屏宽度
private int height = 0;//截屏高度
public  int sWidth = 0;//录制视频宽度/输出窗口宽度
public  int sHeight = 0;//录制视频高度/输出窗口高度

private int mRecordFramebufferWidth = 0;//录制帧缓冲帧宽
private int mRecordFramebufferHeight = 0;	//录制帧缓冲帧高
private boolean mRecordFullFramebuffer = false;//是否录制从摄像头获取到的原始视频帧（非屏幕输出经过裁剪的视频帧）
private boolean mIsRecordFramebuffer = false;	//是否接收帧缓冲
private boolean mIsRecordSurface = true;// 是否作为视频输出屏
private ZYFramebuffer mLastFramebuffer = null; // 保存上一帧录制帧缓冲
/**
 * In tick mode, once a frame is taken, canRecord returns false until resumeTickRecord clears
 * mTickModeRecordReceived.
 */
private boolean mRecordTickMode = false;		//录制时钟驱动
private boolean mTickModeRecordReceived = false; //时钟驱动录制接收到帧信号

/**
 * 保证编码器可以取走编码好的帧
 */
public EncodeDrainListener listener = null;
public interface EncodeDrainListener {
	public void drain();
}

/**
 * 图像读取监听器
 */
public interface ImageReadingListener {
	/**
	 * readType is compared against these values; any other value still causes a pixel readback but
	 * no callback.
	 */
	public static int ReadNone = 0;			//不读取投屏画面
	public static int ReadBitmap = 1;		//读取投屏画面
	public static int ReadRGBAPixels = 2;	//读取投屏像素
	public static int ReadAll = 3;			//读取所有信息
	//返回注册类型
	public int readType();
	//bitmap数据回调
	public void readDoneBitmap(Bitmap bitmap,int width,int height);
	//原始数据回调(RGBA32格式)
	public void readDonePixels(ByteBuffer pixels,int width,int height);
}
public ImageReadingListener readingListener = null;

/**
 * 录屏器运行状态监听器
 */
public interface RecordRuntimeListener {
	//外部告诉录制器是否可以录制帧
	public boolean hasAvailableFrame();
}
public RecordRuntimeListener runtimeListener = null;

/**
 * 录屏帧缓冲数据监听器
 */
public interface RecordFrameBufferListener {
	public void surfaceDidReceivedFrameBuffer(ZYFramebuffer recordFramebuffer,float timestamp);
}
public RecordFrameBufferListener recordFrameBufferListener = null;

public String bitmapDebugRoot = null;
	
//============ 函数 ==============
public void setRuntimeListener(RecordRuntimeListener listener) {
	runtimeListener = listener;
}

/**
 * Sets both the capture size and the output size; updateRecordWithTime later overwrites the
 * capture size on every call.
 */
public void setOutputSize(int width,int height) {
	sWidth = width;
	this.width = sWidth;
	sHeight = height;
	this.height = sHeight;
}
public int getWidth(){return this.width;}
public int getHeight(){return this.height;}
public int getSurfaceWidth(){return this.sWidth;}
public int getSurfaceHeight(){return this.sHeight;}
/**
 * Time is in nanoseconds; it is applied only while recording with a live surface, and a failure is
 * only logged.
 */
public void setPresentationTime(long time) {
	if (mStartRecord&&this.mEGLSurface != null &&
		!EGLExt.eglPresentationTimeANDROID(this.mEGLDisplay, this.mEGLSurface, time)) {
		ResourcesUtils.pprintln("ZYRecordSurface", "eglPresentationTime failed! time="+time);
	}
}
/**
 * Advancing the counter without drawing shifts the phase of the skip interval.
 */
public void skipFrame() {
	mRecordFrameCount += 1;
}
/**
 * Returns false when not recording or after the EGL surface has been released.
 */
public boolean swapBuffers() {
	if(!mStartRecord)
		return false;
	if (this.mEGLSurface != null) {
		return EGL14.eglSwapBuffers(this.mEGLDisplay, this.mEGLSurface);
	} else {
		return false;
	}
}
/**
 * Resetting the counter to 0 lets the first frame after a start pass the skip check.
 */
public void startRecord() {
	firtTimestamp = 0;
	mStartRecord = true;
	mTickModeRecordReceived = false;
	mRecordFrameCount = 0;
}
public void stopRecord() {
	mStartRecord = false;
}
/**
 * Gated by canRecord; stamps the frame with the monotonic clock and counts it.
 */
private void updateRecord() {
	if(!canRecord())
		return;
	swapBuffers();
	long timestamp = System.nanoTime();
	setPresentationTime(System.nanoTime());
	mRecordFrameCount += 1;
}
/**
 * Any existing file is deleted first; IO errors are printed, not thrown.
 */
private void saveBitmap(Bitmap bitmap, String path) {
	File file = new File(path);
	if (file.exists()) {
		file.delete();
	}
	try {
		FileOutputStream stream = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
		stream.flush();
		stream.close();
		Log.d("bitmap", "\u5df2\u7ecf\u4fdd\u5b58");
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
}
/**
 * Binds this surface for both draw and read, only while recording.
 */
public void makeCurrent() {
	if (mStartRecord&&this.mEGLSurface != null) {
		if (!EGL14.eglMakeCurrent(this.mEGLDisplay, this.mEGLSurface, this.mEGLSurface, this.mEGLContext)) {
			ResourcesUtils.expprint("ZYRecordSurface", "Exception: eglMakeCurrent failed!");
		}
	}
}
// 设置录制跳帧
public void setSkipInterval(int interval) {
	// Zero or a negative value turns frame skipping off.
	if (interval <= 0) {
		mSkipInterval = 0;
	} else {
		mSkipInterval = interval;
	}
}
public void setIsRecordFramebuffer(boolean is_record) {
	mIsRecordFramebuffer = is_record;
}
public boolean isRecordFramebuffer(){return mIsRecordFramebuffer;}
/**
 * When both values are positive, this size takes precedence over the full-frame and output-size
 * choices when copying.
 */
public void setFramebufferRecordSize(int width,int height) {
	mRecordFramebufferWidth = width;
	mRecordFramebufferHeight = height;
}
/**
 * Copy size priority is the record size, then the full input size when mRecordFullFramebuffer is
 * set, then sWidth×sHeight, then the input size. For example, with no record size, full mode off
 * and output 720×1280, the texture is copied at 720×1280.
 */
public void recordCameraTexture(final int texture, final int inputTexWidth, final int inputTexHeight, final float[] texturetransform,final int rotation, final float timestamp) {
	long handle = 0;
	if (isRecordFramebuffer()) {
		// Drops any framebuffer left from a previous frame before a new one is made.
		if (mLastFramebuffer != null) {
			mLastFramebuffer.release();
			mLastFramebuffer = null;
		}
		if (mRecordFramebufferWidth > 0 && mRecordFramebufferHeight > 0) {
			handle = ZYNativeLib.ZYCopyTextureToFramebufferWithRotation(texture, mRecordFramebufferWidth, mRecordFramebufferHeight, texturetransform, rotation);
		} else if (mRecordFullFramebuffer) {
			handle = ZYNativeLib.ZYCopyTextureToFramebufferWithRotation(texture, inputTexWidth, inputTexHeight, texturetransform, rotation);
		} else {
			if(this.sWidth>0&&this.sHeight>0) {
				handle = ZYNativeLib.ZYCopyTextureToFramebufferWithRotation(texture, this.sWidth, this.sHeight, texturetransform, rotation);
			}else {
				handle = ZYNativeLib.ZYCopyTextureToFramebufferWithRotation(texture, inputTexWidth, inputTexHeight, texturetransform, rotation);
			}
		}
		// The wrapper owns the handle and is released right after the listener returns, so the
		// listener must finish with it during the callback.
		mLastFramebuffer = new ZYFramebuffer(handle);
		if (isRecordSurface()) {
			//记录当前帧缓冲
			nativeRecordSurfaceRecordFramebuffer(this, handle, timestamp);
		}
		if (mRecordTickMode) {
			//表示已经接受到一帧帧缓冲
			mTickModeRecordReceived = true;
		}
		//交给自定义视频编码器，使用完必须释放资源
		if (recordFrameBufferListener!=null) {
			recordFrameBufferListener.surfaceDidReceivedFrameBuffer(mLastFramebuffer,timestamp);
		}
		mLastFramebuffer.release();
		mLastFramebuffer = null;
	} else {
		// With framebuffer receiving off, a temporary copy at input size goes to the native
		// recorder and is freed at once with ZYRelease, since no wrapper owns it.
		if (isRecordSurface()) {
			//不接收帧缓冲
			handle = ZYNativeLib.ZYCopyTextureToFramebufferWithRotation(texture, inputTexWidth, inputTexHeight, texturetransform, rotation);
			//记录当前帧缓冲
			nativeRecordSurfaceRecordFramebuffer(this, handle, timestamp);
			ZYNativeLib.ZYRelease(handle);
		}
	}
	// The counter advances even when neither branch copied anything.
	mRecordFrameCount += 1;
}
/**
 * Work is deferred with queueGLEvent; the tick flag is set at once on the calling thread so
 * canRecord blocks further frames before the event runs.
 */
public void recordFramebuffer(final ZYFramebuffer framebuffer) {
	if(framebuffer == null)
		return;
	if (isRecordFramebuffer()) {
		if (mRecordTickMode) {
			//表示已经接受到一帧帧缓冲 因为是异步调用只能先记录并放在GL事件中来处理
			mTickModeRecordReceived = true;
		}
		ZYUtils.queueGLEvent(new Runnable() {
			
			@Override
			public void run() {
				if (mRecordFramebufferWidth > 0 && mRecordFramebufferHeight > 0) {
					// A matching size reuses the caller's framebuffer; otherwise a copy scaled to
					// the record size is made.
					if (mRecordFramebufferWidth == framebuffer.width() && mRecordFramebufferHeight == framebuffer.height()) {
						mLastFramebuffer = framebuffer;
					} else {
						long handle = ZYNativeLib.ZYCopyFramebuffer(framebuffer.getNativeFramebuffer(), mRecordFramebufferWidth, mRecordFramebufferHeight);
						mLastFramebuffer = new ZYFramebuffer(handle);
					}
				} else if (mRecordFullFramebuffer) {
					mLastFramebuffer = framebuffer;
				} else {
					if (sWidth != 0 && sHeight != 0) {
						long handle = ZYNativeLib.ZYCopyFramebuffer(framebuffer.getNativeFramebuffer(), sWidth, sHeight);
						mLastFramebuffer = new ZYFramebuffer(handle);
					} else {
						mLastFramebuffer = framebuffer;
					}
				}
				//交给自定义视频编码器，使用完必须释放资源
				if (recordFrameBufferListener!=null) {
					// The timestamp is in seconds, taken from nanoTime when the event runs.
					recordFrameBufferListener.surfaceDidReceivedFrameBuffer(mLastFramebuffer,System.nanoTime()/1000000000f);
				}
				// Only copies made here are released; the caller's framebuffer is never released
				// by this method.
				if (mLastFramebuffer != framebuffer) {
					mLastFramebuffer.release();
				}
				mLastFramebuffer = null;
			}
		});
		
	}
	if (isRecordSurface()) {
		// Time is captured at call time, not when the event runs, and converted to seconds.
		final long time = System.nanoTime();
		//记录当前帧缓冲
		ZYUtils.queueGLEvent(new Runnable() {
			
			@Override
			public void run() {
				nativeRecordSurfaceRecordFramebuffer(ZYRecordSurface.this, framebuffer.getNativeFramebuffer(), time/1000000000f);
			}
		});
		
	}
	mRecordFrameCount += 1;
}
/**
 * Both recording paths reset mLastFramebuffer to null after the listener, so outside that callback
 * this returns null.
 */
public ZYFramebuffer getRecordFramebuffer() {
	return mLastFramebuffer;
}
private static native void nativeRecordSurfaceRecordFramebuffer(ZYRecordSurface recodSurface,long framebuffer_handle,float timestamp);
/**
 * The skip check comes first and never blocks count 0. After it, recording must be on, and in tick
 * mode no frame may have been taken yet.
 */
public boolean canRecord() {
	if (mSkipInterval > 0
			&& mRecordFrameCount > 0
			&& mRecordFrameCount % (mSkipInterval + 1) != 0) {
			return false;
	}
	if(mStartRecord) {
		if(!mRecordTickMode) {//自由录制模式下
			return true;
		}else if(mRecordTickMode&&!mTickModeRecordReceived) {
			return true;
		}
	}
	return false;
}
public void setFullFramebufferRecord(boolean isFullFramebuffer) {
	mRecordFullFramebuffer = isFullFramebuffer;
}
public void setIsRecordSurface(boolean record) {
	mIsRecordSurface = record;
}
public boolean isRecordSurface() {
	return mIsRecordSurface;
}
public void setRecordFramebufferListener(RecordFrameBufferListener listener) {
	recordFrameBufferListener = listener;
}
//time - 以秒为单位，换算为纳秒后作为呈现时间戳 timestamp=time*1000000000f
public void updateRecordWithTime(float time,int width,int height) {
	this.width  = width;
	this.height = height;
	if(!canRecord())
		return;
	if(firtTimestamp==0) {
		firtTimestamp = System.nanoTime();
	}
	long timestamp = (long) (time*1000000000f);
	//告诉编码器去取编码好的帧
	if (listener != null) {
		listener.drain();
	}
	//告诉外部是否可以录制
	if (runtimeListener!=null&&!runtimeListener.hasAvailableFrame()) {
		ResourcesUtils.pprintln("ZYRecordSurface","------WARNING: record has not available video frame input, drop frame.");
	}
	//==========================
	ResourcesUtils.pprintln("ZYRecordSurface", "timestamp="+timestamp);
	// When real time is on, the caller's time is used; otherwise nanoTime at this call is used.
	if(_presentRealTime) {
		setPresentationTime(timestamp);
	}else {
		setPresentationTime(System.nanoTime());
	}
	if (mRecordTickMode) {
		//表示已经接受到一帧帧缓冲
		mTickModeRecordReceived = true;
	}
	// Reads the currently bound read surface as RGBA, width*height*4 bytes (720×1280 gives
	// 3,686,400), with GL's lower-left origin. The read happens for any readType.
	if(readingListener!=null) {
		ByteBuffer dat = ByteBuffer.allocate(width*height*4);
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, dat);
		dat.rewind();
		if(readingListener.readType() == ImageReadingListener.ReadRGBAPixels) {
			readingListener.readDonePixels(dat, width, height);
		}else if(readingListener.readType() == ImageReadingListener.ReadBitmap) {
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.copyPixelsFromBuffer(dat);
			readingListener.readDoneBitmap(bitmap, width, height);
		}else if(readingListener.readType() == ImageReadingListener.ReadAll) {
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.copyPixelsFromBuffer(dat);
			// copyPixelsFromBuffer advances the buffer position, so it is rewound before the
			// pixels are passed on.
			dat.rewind();
			readingListener.readDonePixels(dat, width, height);
			readingListener.readDoneBitmap(bitmap, width, height);
		}
	}	
	// The swap comes after the readback, since back-buffer contents are not kept after a swap.
	if (!swapBuffers()) {
		ResourcesUtils.pprintln("ZYRecordSurface", "swapbuffer failed! time="+time);
	}
	mRecordFrameCount += 1;	
}
public void setRecordTickMode(boolean mode) {
	mRecordTickMode = mode;
}
/**
 * Lets tick mode accept the next frame.
 */
public void resumeTickRecord() {
	mTickModeRecordReceived = false;
}
public void releaseRecordFramebuffer() {
	if (mLastFramebuffer != null) {
		mLastFramebuffer.release();
		mLastFramebuffer = null;
	}
}
public Surface getSurface(){return mSurface;}
/**
 * Initializes the default display, requests one matching config, creates a context sharing with
 * the current context, and creates a window surface on mSurface. The display is nulled if
 * initialization fails.
 */
private void eglSetup() {
	mEGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
	if (mEGLDisplay == EGL14.EGL_NO_DISPLAY) {
		throw new RuntimeException("unable to get EGL14 display");
	}
	if (!EGL14.eglInitialize(mEGLDisplay, new int[]{2, 0}, 0, new int[]{0, 0}, 1)) {
		mEGLDisplay = null;
		throw new RuntimeException("unable to initialize EGL14");
	} else {
		int[] glAttribList = new int[]{12324, 8, 12323, 8,
				12322, 8, 12352, 4, 12610, 1/*是否开启EGL录制*/, 12344};
		EGLConfig[] glConfigList = new EGLConfig[1];
		int[] numEgl = new int[1];
		boolean bSucceed = EGL14.eglChooseConfig(this.mEGLDisplay, glAttribList,
				0, glConfigList, 0, 1, numEgl, 0);
		if (!bSucceed) {
			throw new RuntimeException("unable to find RGB888+recordable ES2 EGL config");
		} else {
			int[] contextAttribList = new int[]{12440, 2, 12344};
			this.mEGLContext = EGL14.eglCreateContext(this.mEGLDisplay,
				glConfigList[0], EGL14.eglGetCurrentContext(), contextAttribList, 0);
			if (this.mEGLContext == null) {
				throw new RuntimeException("null context");
			} else {
				int[] surfaceAttribList = new int[]{EGL14.EGL_NONE};
				this.mEGLSurface = EGL14.eglCreateWindowSurface(this.mEGLDisplay,
					glConfigList[0], this.mSurface, surfaceAttribList, 0);
				if (this.mEGLSurface == null) {
					throw new RuntimeException("surface was null");
				}
			}
		}
	}
}
/**
 * A hand-off slot between the construction runnable and the caller; it is cleared before the
 * factory returns.
 */
static ZYRecordSurface kRecordSurface = null;
/**
 * Needs either render or the global gpuCore, otherwise it returns null. The slot is read after
 * waitGPUEvent returns; a null slot returns null without startRecord, and a built surface is
 * returned already recording.
 */
public static ZYRecordSurface recordSurfaceWithRenderAndSurface(final ZYGPUCore render,final Surface surface) {
	if(ZYUtils.gpuCore==null){
		//没有GPU线程，无法保证Java层上下文和本地层上下文同步
		if (render==null) {
			return null;
		}
	}
	if(render==null){
		ZYUtils.gpuCore.waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				kRecordSurface = new ZYRecordSurface(surface);
			}
		});
	}else {
		render.waitGPUEvent(new Runnable() {
			@Override
			public void run() {
				kRecordSurface = new ZYRecordSurface(render,surface);
			}
		});
	}
	if(kRecordSurface!=null){
		kRecordSurface.startRecord();
	}
	ZYRecordSurface kCopy = kRecordSurface;
	kRecordSurface = null;
	return kCopy;
}
/**
 * Rebinds only when a draw surface was saved, then clears the saved state, so a second call only
 * makes the core current.
 */
public void restoreRenderState() {
	// 还原渲染状态
	if (this.mSavedEglDrawSurface != null) {
		if (!EGL14.eglMakeCurrent(this.mSavedEglDisplay, this.mSavedEglDrawSurface, this.mSavedEglReadSurface, this.mSavedEglContext)) {
			ResourcesUtils.expprint("ZYRecordSurface","Exception: restoreRenderState eglMakeCurrent failed!");
		}
	}
	mSavedEglDisplay = null;
	mSavedEglDrawSurface = null;
	mSavedEglReadSurface = null;
	mSavedEglContext = null;
	if (_render!=null) {
		_render.makeCurrent();
	}
}
public void saveCurrentRenderState() {
	mSavedEglDisplay = EGL14.eglGetCurrentDisplay();
	mSavedEglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
	mSavedEglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
	mSavedEglContext = EGL14.eglGetCurrentContext();
}
/**
 * The context is unbound before the surface and context are destroyed; the Surface is released
 * too, and the core is left current with its reference dropped.
 */
public void gpuThreadRelease() {
	ResourcesUtils.pprintln("ZYRecordSurface","release ZYRecordSurface...");
	if (this.mEGLSurface != null) {
		EGL14.eglMakeCurrent(this.mEGLDisplay, EGL14.EGL_NO_SURFACE,
				EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
		EGL14.eglDestroySurface(this.mEGLDisplay, this.mEGLSurface);
		EGL14.eglDestroyContext(this.mEGLDisplay, this.mEGLContext);
		EGL14.eglReleaseThread();
		EGL14.eglTerminate(this.mEGLDisplay);
		this.mEGLDisplay = null;
		this.mEGLContext = null;
		this.mEGLSurface = null;
	}
	mSavedEglDisplay = null;
	mSavedEglDrawSurface = null;
	mSavedEglReadSurface = null;
	mSavedEglContext = null;
	
	listener = null;
	runtimeListener = null;
	if (mSurface!=null) {
		mSurface.release();
		mSurface = null;
	}
	if (_render!=null) {
		_render.makeCurrent();
		_render = null;
	}
}
/**
 * Teardown runs on the core's queue, else on the global GL queue, else directly on the calling
 * thread.
 */
public void release() {
	if(_render!=null){
		_render.addGPUEvent(new Runnable(){
			@Override
			public void run(){
				gpuThreadRelease();
			}
		});
	}else if(ZYUtils.gpuCore!=null){
		ZYUtils.queueGLEvent(new Runnable() {
			@Override
			public void run() {
				gpuThreadRelease();
			}
		});
	}else{
		gpuThreadRelease();
	}
}
}

/*
 * Runs a pick-or-shoot-then-crop flow for an avatar image. The caller sets the listener, starts
 * the camera or the picker with crop settings, and forwards its onActivityResult here. A camera or
 * album result opens a crop activity that writes to one avatar.jpg in the avatar dir, and the crop
 * result goes to the OnCropListener. The singleton holds the last CropInfo and the listener
 * between the launch and the result.
 */
package com.dorratec.remote.set.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorratec.common.ContextProvider;
import com.dorratec.common.util.Files;
import com.dorratec.common.util.Storages;

import java.io.File;

public class AvatarHelper {
	//请求码
	private static final int REQUEST_CODE_CAMERA = 1; //相机
	private static final int REQUEST_CODE_ALBUM = 2; //相册
	private static final int REQUEST_CODE_CROP = 3; //裁剪

	private final String mCacheDir; //缓存路径
	private final Uri AVATAR_URI; //头像 保存路径

	private final Uri OUTPUT_URI;
	/**
	 * Created lazily with double-checked locking; volatile makes the fully built instance visible
	 * to other threads.
	 */
	private volatile static AvatarHelper sInstance; //实例

	public static AvatarHelper getInstance() {
		if (sInstance == null) {
			synchronized (AvatarHelper.class) {
				if (sInstance == null) {
					sInstance = new AvatarHelper();
				}
			}
		}
		return sInstance;
	}

	private AvatarHelper() {
		Context context = ContextProvider.get().getContext();
		mCacheDir = Storages.getAvatarDir().getAbsolutePath();

		// Both URIs name the same avatar.jpg: OUTPUT_URI is a plain file Uri, used as crop target
		// and listener result; AVATAR_URI comes from Files.toProviderUri and serves as camera
		// output and crop source.
		File avatar = new File(mCacheDir, "avatar.jpg");
		OUTPUT_URI = Uri.fromFile(avatar);
		AVATAR_URI = Files.toProviderUri(context, avatar.getPath());
	}

	public void toCamera(Activity activity, CropInfo data) {
		// Stored before launching, because crop runs later from onActivityResult; as the helper is
		// a singleton, the last call's settings win.
		this.cropInfo = data;
		toCamera(activity);
	}

	public void toAlbum(Activity activity, CropInfo data) {
		this.cropInfo = data;
		toAlbum(activity);
	}

	private void toCamera(Activity activity) {
		Files.mkdirs(mCacheDir);
		Intent getImageByCamera = new Intent();
		getImageByCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		getImageByCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, AVATAR_URI);
		activity.startActivityForResult(getImageByCamera, REQUEST_CODE_CAMERA);
	}

	private void toAlbum(Activity activity) {
		Files.mkdirs(mCacheDir);
		Intent getImage = new Intent(Intent.ACTION_PICK);
		getImage.setType("image/*");
		activity.startActivityForResult(getImage, REQUEST_CODE_ALBUM);
	}

	/** 裁剪图片 */
	private void crop(Activity activity, Uri uri, Uri outputUri) {
		// With return-data false, the crop is written as JPEG to outputUri instead of coming back
		// in the result Intent; the default CropInfo gives a square 300 by 300 pixel crop.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", cropInfo.aspectX);
		intent.putExtra("aspectY", cropInfo.aspectY);
		intent.putExtra("outputX", cropInfo.outputX); // 临时X像素
		intent.putExtra("outputY", cropInfo.outputY); // 临时Y像素
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		intent.putExtra("return-data", false);
		activity.startActivityForResult(intent, REQUEST_CODE_CROP);
	}

	private CropInfo cropInfo = new CropInfo();

	public static class CropInfo {
		public int aspectX = 1;
		public int aspectY = 1;
		public int outputX = 300;
		public int outputY = 300;

		public CropInfo() {
		}

		public CropInfo(int aspectX, int aspectY, int outputX, int outputY) {
			this.aspectX = aspectX;
			this.aspectY = aspectY;
			this.outputX = outputX;
			this.outputY = outputY;
		}
	}

	/** Handles the results of the camera, album and crop requests. */
	public void onActivityResult(Activity activity, int requestCode,
								 int resultCode, Intent data) {
		// Cancelled or failed results are dropped: no crop starts and the listener is not called.
		if (null == activity || Activity.RESULT_OK != resultCode)
			return;

		switch (requestCode) {
			case REQUEST_CODE_ALBUM:
				// If the picked item resolves to no path, cropping is skipped and the listener
				// gets OUTPUT_URI, the existing avatar.jpg.
				String cropPath = Files.getPath(activity, data.getData());
				if (TextUtils.isEmpty(cropPath)) {
					if (null != mCropListener)
						mCropListener.onCrop(OUTPUT_URI);
				} else {
					crop(activity, Files.toProviderUri(activity, cropPath), OUTPUT_URI);
				}
				break;
			case REQUEST_CODE_CAMERA:
				crop(activity, AVATAR_URI, OUTPUT_URI);
				break;
			case REQUEST_CODE_CROP:
				if (null != mCropListener) {
					// A non-empty action string in the crop result is parsed as the image Uri;
					// otherwise the cropped file at OUTPUT_URI is reported.
					if (null != data && !TextUtils.isEmpty(data.getAction())) {
						mCropListener.onCrop(Uri.parse(data.getAction()));
					} else {
						mCropListener.onCrop(OUTPUT_URI);
					}
				}
				break;
		}
	}

	private OnCropListener mCropListener;

	public interface OnCropListener {
		void onCrop(Uri imagePath);
	}

	public void setOnCropListener(OnCropListener listener) {
		mCropListener = listener;
	}

	/** @return Check a request code is a avatar  request code. */
	public static boolean isAvatarRequest(int requestCode) {
		return (AvatarHelper.REQUEST_CODE_CAMERA == requestCode
				|| AvatarHelper.REQUEST_CODE_ALBUM == requestCode || AvatarHelper.REQUEST_CODE_CROP == requestCode);
	}
}

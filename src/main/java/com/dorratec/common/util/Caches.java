/*
 * Measures and empties the application's internal cache folder through Files, and also its
 * external cache folder when external storage is mounted.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.os.Environment;

import com.dorratec.common.ContextProvider;

@SuppressWarnings({"WeakerAccess", "BooleanMethodIsAlwaysInverted"})
public class Caches {

	private static Context context() {
		return ContextProvider.get().getApplication();
	}

	/**
	 * 获取缓存
	 */
	public static long getSize() {
		long cacheSize = 0;
		try {
			// Any exception ends the sum early, so the result holds only the sizes added before
			// it.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// 获取外部存储卡上外部缓存目录大小
				cacheSize += Files.getFileSize(context().getExternalCacheDir());
			}
			// 获取手机内部缓存目录大小
			cacheSize += Files.getFileSize(context().getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cacheSize;
	}

	/**
	 * 清除缓存
	 */
	public static void clean() {
		// The mounted check is repeated here so the external folder is only touched while storage
		// is available.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 清除外部缓存目录
			Files.delete(context().getExternalCacheDir());
		}
		// 清除内部缓存目录
		Files.delete(context().getCacheDir());
	}
}

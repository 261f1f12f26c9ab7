/*
 * Wraps Android resource lookups so each kind of value can be fetched from a Resources, Context,
 * Fragment or View. Each overload narrows its source step by step until the Resources version does
 * the lookup: a View goes to its Context, a Fragment to requireContext, and a Context to
 * getResources. The integer, string, color, dimension and array lookups catch NotFoundException,
 * print the trace and return a fallback of 0, an empty string or an empty array. The drawable
 * lookups let the exception propagate. Raw resources are read either as a stream or fully into
 * text or bytes.
 */
package com.dorratec.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * useful for {@link Context}
 * just like {@link Resources}
 * {@link View#getResources()}
 * {@link Context#getResources()}
 * {@link Fragment#requireContext()}
 */
@SuppressWarnings({"unused", "WeakerAccess", "deprecation"})
public final class ExResources {
	private ExResources() {
		throw new AssertionError("no instance");
	}

	// Changes the given Resources in place. When fontScale is not 1, it is set to 1 and
	// updateConfiguration is called to apply it, so text sizes from this object stop following the
	// system font scale; the same object is returned.
	public static Resources getScaleResources(Resources res) {
		if (res.getConfiguration().fontScale != 1) {//非默认值
			res.getConfiguration().fontScale = 1;
			res.updateConfiguration(null, null); // 更新配置
		}
		return res;
	}

	public static Resources getResources(Context context) {
		return context.getResources();
	}


	// A missing id prints the trace and returns 0, which callers cannot tell apart from a real 0.
	public static int getInteger(Resources res, int resId) {
		try {
			return res.getInteger(resId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static int getInteger(Context context, int resId) {
		return getInteger(getResources(context), resId);
	}

	public static int getInteger(Fragment fragment, int resId) {
		return getInteger(fragment.requireContext(), resId);
	}

	public static int getInteger(View view, int resId) {
		return getInteger(view.getContext(), resId);
	}


	// A missing id gives the empty string instead of an exception.
	public static String getString(Resources res, int id) {
		try {
			return res.getString(id);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getString(Context context, int id) {
		return getString(getResources(context), id);
	}

	public static String getString(Fragment fragment, int id) {
		return getString(fragment.requireContext(), id);
	}

	public static String getString(View view, int id) {
		return getString(view.getContext(), id);
	}


	// formatArgs fill the placeholders of the string as in String.format, and a missing id again
	// yields the empty string.
	public static String getString(Resources res, int resId, Object... formatArgs) {
		try {
			return res.getString(resId, formatArgs);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getString(Context context, int resId, Object... formatArgs) {
		return getString(getResources(context), resId, formatArgs);
	}

	public static String getString(Fragment fragment, int resId, Object... formatArgs) {
		return getString(fragment.requireContext(), resId, formatArgs);
	}

	public static String getString(View view, int resId, Object... formatArgs) {
		return getString(view.getContext(), resId, formatArgs);
	}

	public static String getReferenceString(Fragment fragment, int resId, int... formatArgs) {
		return getReferenceString(fragment.requireContext(), resId, formatArgs);
	}

	public static String getReferenceString(View view, int resId, int... formatArgs) {
		return getReferenceString(view.getContext(), resId, formatArgs);
	}

	// Each int in formatArgs is taken as the id of another string resource, resolved, and used as
	// a text argument. For example, with a pattern like %1$s - %2$s and two ids whose strings are
	// A and B, the result is A - B. Null or no arguments give the plain string.
	public static String getReferenceString(Context context, int resId, int... formatArgs) {
		if ((formatArgs == null) || (formatArgs.length == 0)) {
			return getString(context, resId);
		}

		/*处理引用类型*/
		String[] strings = new String[formatArgs.length];
		for (int i = 0; i < formatArgs.length; i++) {
			// A missing argument id becomes an empty string through getString rather than failing
			// the whole call.
			strings[i] = getString(context, formatArgs[i]);
		}
		return getString(context, resId, strings);
	}


	public static int getColor(Resources res, int resId) {
		return getColor(res, resId, null);
	}

	public static int getColor(Context context, int resId) {
		return getColor(getResources(context), resId);
	}

	public static int getColor(Fragment fragment, int resId) {
		return getColor(fragment.requireContext(), resId);
	}

	public static int getColor(View view, int resId) {
		return getColor(view.getContext(), resId);
	}

	//theme is replace theme
	public static int getColor(Resources res, int resId, Resources.Theme theme) {
		// From API 23 the color is resolved against the given theme, which may be null; below that
		// the theme is ignored. A missing id returns 0, which as a color int is fully transparent
		// black.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				return res.getColor(resId, theme);
			}
			return res.getColor(resId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static int getColor(Context context, int resId, Resources.Theme theme) {
		return getColor(getResources(context), resId, theme);
	}

	public static int getColor(Fragment fragment, int resId, Resources.Theme theme) {
		return getColor(fragment.requireContext(), resId, theme);
	}

	public static int getColor(View view, int resId, Resources.Theme theme) {
		return getColor(view.getContext(), resId, theme);

	}

	public static Drawable getDrawable(Resources res, int resId) {
		return getDrawable(res, resId, null);
	}

	public static Drawable getDrawable(Context context, int resId) {
		return getDrawable(getResources(context), resId);
	}

	public static Drawable getDrawable(Fragment fragment, int resId) {
		return getDrawable(fragment.requireContext(), resId);
	}

	public static Drawable getDrawable(View view, int resId) {
		return getDrawable(view.getContext(), resId);
	}


	// Unlike the other lookups, a missing id is not caught, so NotFoundException reaches the
	// caller. The two-argument versions pass a null theme through.
	public static Drawable getDrawable(Resources res, int resId, Resources.Theme theme) throws Resources.NotFoundException {
		return res.getDrawable(resId, theme);
	}

	public static Drawable getDrawable(Context context, int resId, Resources.Theme theme) throws Resources.NotFoundException {
		return getDrawable(getResources(context), resId, theme);
	}

	public static Drawable getDrawable(Fragment fragment, int resId, Resources.Theme theme) throws Resources.NotFoundException {
		return getDrawable(fragment.requireContext(), resId, theme);
	}

	public static Drawable getDrawable(View view, int resId, Resources.Theme theme) throws Resources.NotFoundException {
		return getDrawable(view.getContext(), resId, theme);
	}

	// getDimension returns the value converted to pixels for the current display as a float, and a
	// missing id returns 0.
	public static float getDimens(Resources res, int resDimen) {
		try {
			return res.getDimension(resDimen);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static float getDimens(Context context, int resDimen) {
		return getDimens(getResources(context), resDimen);
	}

	public static float getDimens(Fragment fragment, int resDimen) {
		return getDimens(fragment.requireContext(), resDimen);
	}

	public static float getDimens(View view, int resDimen) {
		return getDimens(view.getContext(), resDimen);
	}

	// A missing id returns a new empty array, so callers can iterate without a null check.
	public static int[] getIntArray(Resources res, int resId) {
		try {
			return res.getIntArray(resId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return new int[0];
	}

	public static int[] getIntArray(Context context, int resId) {
		return getIntArray(getResources(context), resId);
	}

	public static int[] getIntArray(Fragment fragment, int resId) {
		return getIntArray(fragment.requireContext(), resId);
	}

	public static int[] getIntArray(View view, int resId) {
		return getIntArray(view.getContext(), resId);
	}


	public static String[] getStringArray(Resources res, int resId) {
		try {
			return res.getStringArray(resId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return new String[0];
	}

	public static String[] getStringArray(Context context, int resId) {
		return getStringArray(getResources(context), resId);
	}

	public static String[] getStringArray(Fragment fragment, int resId) {
		return getStringArray(fragment.requireContext(), resId);
	}

	public static String[] getStringArray(View view, int resId) {
		return getStringArray(view.getContext(), resId);
	}

	public static int getStringResId(Context context, String name) {
		return getResId(context, name, "string");
	}

	public static int getStringResId(Fragment fragment, String name) {
		return getResId(fragment.requireContext(), name, "string");
	}

	public static int getStringResId(View view, String name) {
		return getResId(view.getContext(), name, "string");
	}

	public static int getDrawableResId(Context context, String name) {
		return getResId(context, name, "drawable");
	}

	public static int getDrawableResId(Fragment fragment, String name) {
		return getResId(fragment.requireContext(), name, "drawable");
	}

	public static int getDrawableResId(View view, String name) {
		return getResId(view.getContext(), name, "drawable");
	}

	// Looks the name up with getIdentifier in the package given by AppInfos. An unknown name
	// yields 0, which is not a valid resource id.
	private static int getResId(Context context, String name, String defType) {
		return getResources(context).getIdentifier(name, defType, AppInfos.getPackageName());
	}


	/*references*/

	public static Uri resId2Uri(int resId) {
		// Builds an android.resource URI made of the scheme, the package and then the numeric id.
		return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + AppInfos.getPackageName() + "/" + resId);
	}

	// The caller owns the returned stream and must close it; a missing id throws
	// NotFoundException.
	public static InputStream openRaw(Context context, int resId) {
		Resources res = getResources(context);
		return res.openRawResource(resId);
	}

	// Copies the whole raw resource into memory in 512-byte chunks and decodes it as UTF-8. An
	// IOException prints the trace and returns null, and both streams are closed in finally either
	// way.
	@SuppressWarnings("TryFinallyCanBeTryWithResources")
	public static String openRawForText(Context context, int resId) {
		InputStream in = null;
		ByteArrayOutputStream out = null;
		try {
			in = openRaw(context, resId);

			out = new ByteArrayOutputStream();

			byte buff[] = new byte[512];
			int len;
			while ((len = in.read(buff)) != -1) {// -1 不可读
				out.write(buff, 0 /*offset*/, len);
			}

			return out.toString("utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IOUtil.close(in);
			IOUtil.close(out);
		}

		return null;
	}

	// Reads the raw resource fully into a byte array with an 8 KiB buffer. If a read throws
	// IOException, the bytes gathered so far are returned; this works because closing a
	// ByteArrayOutputStream leaves its contents readable.
	@SuppressWarnings("TryFinallyCanBeTryWithResources")
	public static byte[] openRaw2Bytes(Context context, int resId) {
		InputStream in = null;
		ByteArrayOutputStream out = null;
		try {
			in = openRaw(context, resId);

			out = new ByteArrayOutputStream();

			byte buff[] = new byte[8 * 1024];
			int len;
			while ((len = in.read(buff)) != -1) {// -1 不可读
				out.write(buff, 0 /*offset*/, len);
			}

			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IOUtil.close(out);
			IOUtil.close(in);
		}

		return out.toByteArray();
	}

	public static byte[] openRaw2Bytes(Fragment fragment, int resId) {
		return openRaw2Bytes(fragment.requireContext(), resId);
	}

	public static byte[] openRaw2Bytes(View view, int resId) {
		return openRaw2Bytes(view.getContext(), resId);
	}

}

/*
 * Routes app log calls to Timber, dropping any call whose level lies below the shared logLevel
 * threshold and tagging each emitted record with the simple name of the calling class. Every
 * logging method checks the threshold, then calls callerTag, then hands the tag to Timber just
 * before the message, so the tag binds to that one record. The threshold lives in a single static
 * field that setLogLevel, and through it LogSwitch, rewrites for the whole process.
 */
package app.log;

import androidx.annotation.RestrictTo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NonNls;
import timber.log.Timber;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@SuppressWarnings("unused")
public class AppLogger {

	public static final int LEVEL_VERBOSE = 0;

	public static final int LEVEL_DEBUG = 1;

	public static final int LEVEL_INFO = 2;

	public static final int LEVEL_WARN = 3;

	public static final int LEVEL_ERROR = 4;

	public static final int LEVEL_OFF = 5;

	/**
	 * Threshold starting at debug: with 1 here, info (2) passes 1 <= 2 and is logged, while
	 * verbose (0) fails 1 <= 0 and is dropped.
	 */
	public static int logLevel = LEVEL_DEBUG;

	// 标签最大长度限制
	public static final int MAX_TAG_LENGTH = 23;

	// 调用者堆栈索引
	public static final int CALL_STACK_INDEX = 4;

	// 匹配尾部匿名类后缀(如$1$2)
	public static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$");

	public static void setLogLevel(int level) {
		AppLogger.logLevel = level;
	}

	public static void debug(@NonNls String message, Object... args) {
		if (logLevel <= LEVEL_DEBUG) {
			// Timber.tag sets the tag only for the next log call on this thread, so it must come
			// immediately before the log call and nothing may log in between.
			Timber.tag(callerTag());
			Timber.d(message, args);
		}
	}

	public static void debug(Throwable t) {
		if (logLevel <= LEVEL_DEBUG) {
			Timber.tag(callerTag());
			Timber.d(t);
		}
	}

	public static void debug(Throwable t, @NonNls String message, Object... args) {
		if (logLevel <= LEVEL_DEBUG) {
			Timber.tag(callerTag());
			Timber.d(t, message, args);
		}
	}

	public static void error(@NonNls String message, Object... args) {
		if (logLevel <= LEVEL_ERROR) {
			Timber.tag(callerTag());
			Timber.e(message, args);
		}
	}

	public static void error(Throwable t) {
		if (logLevel <= LEVEL_ERROR) {
			Timber.tag(callerTag());
			Timber.e(t);
		}
	}

	public static void error(Throwable t, @NonNls String message, Object... args) {
		if (logLevel <= LEVEL_ERROR) {
			Timber.tag(callerTag());
			Timber.e(t, message, args);
		}
	}

	public static void wtf(Throwable t) {
		if (logLevel <= LEVEL_OFF) {
			Timber.tag(callerTag());
			Timber.e(t);
		}
	}

	public static void wtf(Throwable t, @NonNls String message, Object... args) {
		if (logLevel <= LEVEL_OFF) {
			Timber.tag(callerTag());
			Timber.e(t, message, args);
		}
	}

	// 堆栈获取调用方类名
	public static String callerTag() {
		// Reads the frame at a fixed depth, which is the caller only while callerTag is invoked
		// directly from one of these logging methods; adding a helper layer in between would tag
		// records with the wrong class.
		StackTraceElement e = Thread.currentThread().getStackTrace()[CALL_STACK_INDEX];
		String tag = e.getClassName();
		// Strips trailing anonymous-class suffixes and then the package, so com.example.Foo$1$2
		// becomes Foo, whereas a named inner class such as Outer$Inner keeps its dollar part.
		Matcher m = ANONYMOUS_SUFFIX_PATTERN.matcher(tag);
		if (m.find()) {
			tag = m.replaceAll("");
		}
		tag = tag.substring(tag.lastIndexOf('.') + 1);
		tag.length();
		return tag;
	}

	public static void info(@NonNls String message, Object... args) {
		if (logLevel <= LEVEL_INFO) {
			Timber.tag(callerTag());
			Timber.i(message, args);
		}
	}

	public static void info(Throwable t) {
		if (logLevel <= LEVEL_INFO) {
			Timber.tag(callerTag());
			Timber.i(t);
		}
	}

	public static void info(Throwable t, @NonNls String message, Object... args) {
		if (logLevel <= LEVEL_INFO) {
			Timber.tag(callerTag());
			Timber.i(t, message, args);
		}
	}

	public static void verbose(@NonNls String message, Object... args) {
		if (logLevel <= LEVEL_VERBOSE) {
			Timber.tag(callerTag());
			Timber.v(message, args);
		}
	}

	public static void verbose(Throwable t) {
		if (logLevel <= LEVEL_VERBOSE) {
			Timber.tag(callerTag());
			Timber.v(t);
		}
	}

	public static void verbose(Throwable t, @NonNls String message, Object... args) {
		if (logLevel <= LEVEL_VERBOSE) {
			Timber.tag(callerTag());
			Timber.v(t, message, args);
		}
	}

	public static void warn(@NonNls String message, Object... args) {
		if (logLevel <= LEVEL_WARN) {
			Timber.tag(callerTag());
			Timber.w(message, args);
		}
	}

	public static void warn(Throwable t) {
		if (logLevel <= LEVEL_WARN) {
			Timber.tag(callerTag());
			Timber.w(t);
		}
	}

	public static void warn(Throwable t, @NonNls String message, Object... args) {
		if (logLevel <= LEVEL_WARN) {
			Timber.tag(callerTag());
			Timber.w(t, message, args);
		}
	}

}

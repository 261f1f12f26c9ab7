/*
 * Logs through Timber at debug, info or error level. Each method logs only when AppLogger's
 * logLevel is at or below that level, so raising logLevel silences the lower ones. All methods tag
 * with callerTag() except e, which takes its tag as an argument.
 */
package logging2;

import org.jetbrains.annotations.NonNls;

import app.log.AppLogger;
import timber.log.Timber;

/**
 * The app's log calls under their short names: debug, info, warn, error and verbose come from
 * {@link AppLogger}; log, b and i are debug and info, e, logException and logThrowable are
 * error. Each logs under its caller's class name, as AppLogger does.
 */
public class Logger2 extends AppLogger {

	public static void log(@NonNls String message, Object... args) {
		if (logLevel <= LEVEL_DEBUG) {
			// Timber.tag applies to the next log call only, so it is set immediately before each
			// call.
			Timber.tag(callerTag());
			Timber.d(message, args);
		}
	}

	public static void b(@NonNls String message, Object... args) {
		if (logLevel <= LEVEL_DEBUG) {
			Timber.tag(callerTag());
			Timber.d(message, args);
		}
	}

	public static void i(@NonNls String message, Object... args) {
		if (logLevel <= LEVEL_INFO) {
			Timber.tag(callerTag());
			Timber.i(message, args);
		}
	}

	public static void e(String tag, @NonNls String message, Object... args) {
		if (logLevel <= LEVEL_ERROR) {
			Timber.tag(tag);
			Timber.e(message, args);
		}
	}

	public static void logException(Throwable t, @NonNls String message, Object... args) {
		if (logLevel <= LEVEL_ERROR) {
			Timber.tag(callerTag());
			Timber.e(t, message, args);
		}
	}

	/**
	 * Logs the throwable and its stack trace with no message.
	 */
	public static void logThrowable(Throwable t) {
		if (logLevel <= LEVEL_ERROR) {
			Timber.tag(callerTag());
			Timber.e(t);
		}
	}
}

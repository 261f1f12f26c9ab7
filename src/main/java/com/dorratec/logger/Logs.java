/*
 * Routes leveled log calls to one of two LogImp strategies chosen by init(). The debug strategy
 * prints through Timber with the tag in the text, and the release strategy writes only the message
 * to Logan under the numeric type, dropping the tag. Each static method first builds the final
 * message (formatting only when arguments are present, and turning null into an empty string) and
 * then hands it to the current strategy. Until init() runs, the debug strategy is used.
 */
package com.dorratec.logger;

import android.util.Log;

import com.dianping.logan.Logan;

import timber.log.Timber;

class Logs {
  /**
   * Release strategy: every level funnels into logan(), so the level and tag are lost and only the
   * type tells entries apart.
   */
  private static final LogImp releaseLog = new LogImp() {
    @Override
    public void logV(String tag, String msg, int type) {
       logan(msg, type);
    }

    @Override
    public void logI(String tag, String msg, int type) {
      logan(msg, type);
    }

    @Override
    public void logD(String tag, String msg, int type) {
     logan(msg, type);
    }

    @Override
    public void logW(String tag, String msg, int type) {
      logan(msg, type);
    }

    @Override
    public void logE(String tag, String msg, int type) {
      logan(msg, type);
    }

    @Override
    public void logF(String tag, String msg, int type) {
      // Integer.MIN_VALUE marks a message that must not be recorded; returning here also skips the
      // flush below.
      if (type == Integer.MIN_VALUE) {
        return;
      }
      logan(msg, type);
      // Flushes Logan's buffered entries so a fatal message reaches storage at once.
      Logan.f();
    }

    // Shared writer for all release levels; any type other than Integer.MIN_VALUE is passed to
    // Logan unchanged.
    private void logan(String msg, int type) {
      if (type == Integer.MIN_VALUE) {
        return;
      }
      Logan.w(msg, type);
    }
  };

  /**
   * Debug strategy: ignores type and prints "tag:<tag>,<msg>", for example tag "Net" and msg "ok"
   * give "tag:Net,ok".
   */
  private static final LogImp debugLog = new LogImp() {
    @Override
    public void logV(String tag, String msg, int type) {
      Timber.v("tag:%s,%s", tag, msg);
    }

    @Override
    public void logI(String tag, String msg, int type) {
      Timber.i("tag:%s,%s", tag, msg);
    }

    @Override
    public void logD(String tag, String msg, int type) {
      Timber.d("tag:%s,%s", tag, msg);
    }

    @Override
    public void logW(String tag, String msg, int type) {
      Timber.w("tag:%s,%s", tag, msg);
    }

    @Override
    public void logE(String tag, String msg, int type) {
      Timber.e("tag:%s,%s", tag, msg);
    }

    @Override
    public void logF(String tag, String msg, int type) {
      // Timber has no fatal level here, so fatal messages are printed at error level.
      Timber.e("tag:%s,%s", tag, msg);
    }
  };

  /**
   * Defaults to debug output so calls made before init() still print.
   */
  private static LogImp logImpl = debugLog;

  /**
   * Must run before release logging is wanted; it picks the strategy from LogBuildConfig.DEBUG and
   * may be called again to reselect.
   */
  public static void init() {
     if (LogBuildConfig.DEBUG) {
       logImpl = debugLog;
     } else {
       logImpl = releaseLog;
     }
  }

  /**
   * Passing (Object[]) null makes args null, so the text skips String.format and '%' characters
   * are kept literally.
   */
  public static void f(String tag, int type, String format) {
    f(tag, type, format, (Object[]) null);
  }

  public static void e(String tag, int type, String format) {
    e(tag, type, format, (Object[]) null);
  }

  public static void w(String tag, int type, String format) {
    w(tag, type, format, (Object[]) null);
  }

  public static void i(String tag, int type, String format) {
    i(tag, type, format, (Object[]) null);
  }

  public static void d(String tag, int type, String format) {
    d(tag, type, format, (Object[]) null);
  }

  public static void v(String tag, int type, String format) {
    v(tag, type, format, (Object[]) null);
  }

  /**
   * Formats only when args is non-null, so a call with no varargs at all still formats with an
   * empty array.
   */
  public static void f(String tag, int type, String format, Object... args) {
    if (args != null) {
      format = String.format(format, args);
    }
    // Strategies never receive null; a null message becomes an empty string.
    if (format == null) {
      format = "";
    }
    logImpl.logF(tag, format, type);
  }

  public static void e(String tag, int type, String format, Object... args) {
    if (args != null) {
      format = String.format(format, args);
    }
    if (format == null) {
      format = "";
    }
    logImpl.logE(tag, format, type);
  }

  public static void w(String tag, int type, String format, Object... args) {
    if (args != null) {
      format = String.format(format, args);
    }
    if (format == null) {
      format = "";
    }
    logImpl.logW(tag, format, type);
  }

  public static void i(String tag, int type, String format, Object... args) {
    if (args != null) {
      format = String.format(format, args);
    }
    if (format == null) {
      format = "";
    }
    logImpl.logI(tag, format, type);
  }

  public static void d(String tag, int type, String format, Object... args) {
    if (args != null) {
      format = String.format(format, args);
    }
    if (format == null) {
      format = "";
    }
    logImpl.logD(tag, format, type);
  }

  public static void v(String tag, int type, String format, Object... args) {
    if (args != null) {
      format = String.format(format, args);
    }
    if (format == null) {
      format = "";
    }
    logImpl.logV(tag, format, type);
  }

  /**
   * Appends the throwable's stack trace between start and end markers and logs the result at error
   * level under the given type.
   */
  public static void printErrStackTrace(String tag, Throwable tr, int type, String format, Object... args) {
    if (args != null) {
      format = String.format(format, args);
    }
    if (format == null) {
      format = "";
    }
    format += "---Error Trace start---- \n" + Log.getStackTraceString(tr) + "---Error Trace end---";
    logImpl.logE(tag, format, type);
  }

  /**
   * Strategy contract for each level; type is the channel number Logan stores with a message.
   */
  public interface LogImp {
    void logV(String tag, String msg, int type);

    void logI(String tag, String msg, int type);

    void logD(String tag, String msg, int type);

    void logW(String tag, String msg, int type);

    void logE(String tag, String msg, int type);

    void logF(String tag, String msg, int type);
  }

}

/*
 * Uploads Logan log files from earlier days. It stops early if the network is down or the log
 * directory is missing. Otherwise it picks files whose names start with a millisecond timestamp
 * before today's local midnight, turns each into a "yyyy-MM-dd" string, and passes those strings
 * to Logger.s.
 */
package com.dorratec.logger.net;

import android.content.Context;

import com.dorratec.common.util.Files;
import com.dorratec.common.util.NetUtil;
import com.dorratec.logger.Logger;
import com.dorratec.logger.LoggerStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class Uploader {
  public static final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");

  /**
   * Computed once when the class loads, so the cutoff stays at that day's midnight until the
   * process restarts.
   */
  public static long todayStartTime = getTodayStartTime();

  public static void upload(Context context) {
    if (!NetUtil.isNetworkAvailable(context)) {
      return;
    }
    String logDir = LoggerStorage.getLogDir();
    if (!Files.exist(logDir)) {
      return;
    }
    // Keeps only regular files whose names do not end in "copy" and whose parsed time is before
    // the cutoff.
    String[] fileList = new File(logDir).list((dir, filename) -> new File(dir, filename).isFile() && !filename.endsWith("copy") && isBeforeToday(filename));
    if (fileList == null || fileList.length == 0) {
      return;
    }
    // One date string per file, so two files from the same day yield the same date twice.
    String[] datePath = Arrays.stream(fileList).map(filename -> dataFormat.format(new Date(parseFileNameToTime(filename)))).toArray(String[]::new);
    Logger.s(context, datePath, null);
  }

  /**
   * Reads the text before the first dot as epoch milliseconds, so "1234.log" gives 1234; any parse
   * failure gives 0.
   */
  public static long parseFileNameToTime(String fileName) {
    try {
      return Long.parseLong(fileName.split("\\.")[0]);
    } catch (Exception e) {
      return 0;
    }
  }

  private static boolean isBeforeToday(String filename) {
    long time = parseFileNameToTime(filename);
    return time < todayStartTime;
  }

  /**
   * Today's date at 00:00:00.000 in the default time zone, in epoch milliseconds.
   */
  private static long getTodayStartTime() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime().getTime();
  }


}

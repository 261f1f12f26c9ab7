/*
 * Logan send task that uploads one log file through LogUpload along with a shared parameter map.
 * Before each upload it reads a millisecond timestamp from the file name and adds it to the map as
 * "fileDate". Once the request ends, it calls finish() and removes temporary ".copy" files. After
 * a successful response it also passes the status and body bytes to the optional SendCallback and
 * deletes the file named by the timestamp.
 */
package com.dorratec.logger.net;

import android.text.TextUtils;

import com.dianping.logan.SendLogRunnable;
import com.dorratec.common.util.Files;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealSendLogRunnable extends SendLogRunnable {
  /**
   * Shared across sends: replaced by setRequestHeader and its "fileDate" entry rewritten on every
   * sendLog call.
   */
  private final Map<String, String> mRequestHeaders = new HashMap<>();
  private SendCallback mSendCallback;

  /**
   * Clears before copying, so a null map leaves no parameters at all; returns this for chaining.
   */
  public RealSendLogRunnable setRequestHeader(Map<String, String> requestHeader) {
    mRequestHeaders.clear();
    if (requestHeader != null) {
      mRequestHeaders.putAll(requestHeader);
    }
    return this;
  }

  public RealSendLogRunnable setSendCallback(SendCallback sendCallback) {
    mSendCallback = sendCallback;
    return this;
  }

  @Override
  public void sendLog(final File file) {
    // The date is read before the upload so the map sent with this file carries it.
    final long fileDate = putFileDate(file);
    LogUpload.uploadFile(mRequestHeaders, file, new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The callback is optional; body read errors are swallowed, leaving bytes null while the
        // status code is still reported.
        if (mSendCallback != null) {
          byte[] bytes = null;
          try {
            if (response.body() != null) {
              bytes = response.body().bytes();
            }
          } catch (Exception e) {
            //ignore
          }
          mSendCallback.onSendCompleted(response.code(), bytes);
        }
        // finish() is called on both the response and failure paths.
        finish();
        // delete the dated log file next to the sent one, and the sent file itself if it is a copy
        Files.delete(getFilePath(file, fileDate));
        if (file.getName().contains(".copy")) {
          Files.delete(file);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On failure no callback is invoked and the dated file is kept; only a ".copy" file is
        // removed.
        finish();
        if (file.getName().contains(".copy")) {
          Files.delete(file);
        }
      }
    });
  }

  private long putFileDate(File file) {
    // Removed first so a file whose name does not parse, such as "abc.log" giving 0, does not
    // inherit the previous file's date.
    mRequestHeaders.remove("fileDate");
    long time = Uploader.parseFileNameToTime(file.getName());
    if (time != 0L) {
      mRequestHeaders.put("fileDate", Uploader.dataFormat.format(new Date(time)));
    }
    return time;
  }

  /**
   * Returns null for a zero timestamp; otherwise the parent joined with the millis, for example
   * parent "/logs" and 123 give "/logs/123", and no parent gives "123".
   */
  private String getFilePath(File file, long fileDate) {
    if (fileDate == 0L) {
      return null;
    }
    String filePath = file.getParent();
    if (TextUtils.isEmpty(filePath)) {
      filePath = "" + fileDate;
    } else {
      filePath += File.separator + fileDate;
    }
    return filePath;
  }

}

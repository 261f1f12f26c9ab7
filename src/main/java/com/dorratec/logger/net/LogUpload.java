/*
 * Sends log files as multipart form uploads through LogApi.api, and every call is enqueued so the
 * result arrives later on the given Retrofit callback. init() fills blank network settings with
 * defaults before the first request. The single-file, multi-file and file-with-parameters
 * overloads differ only in how they build the multipart body.
 */
package com.dorratec.logger.net;

import android.text.TextUtils;

import com.dorratec.common.util.AppInfos;
import com.dorratec.logger.LogBuildConfig;
import com.dorratec.net.NetConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Callback;

public class LogUpload {
  public static final String HOST = "https://collect.example/logan_web_war/logan/";

  /**
   * Keeps each configured value that is non-empty and otherwise falls back to the app name, the
   * version name or "ENV"; logging stays on if it was already on, and is forced on in debug
   * builds.
   */
  public static void init() {
    NetConfiguration configuration = NetConfiguration.create();
    configuration.setZyProduction(TextUtils.isEmpty(configuration.getZyProduction()) ? AppInfos.getAppName() : configuration.getZyProduction())
            .setAppVersion(TextUtils.isEmpty(configuration.getAppVersion()) ? AppInfos.getVersionName() : configuration.getAppVersion())
            .setEnv(TextUtils.isEmpty(configuration.getEnv()) ? "ENV" : configuration.getEnv())
            .setLogEnable(configuration.isLogEnable() || LogBuildConfig.DEBUG);
  }

  private static void uploadFile(String filePath, Callback<ResponseBody> callback) {
    uploadFile(new File(filePath), callback);
  }

  public static void uploadFile(File file, Callback<ResponseBody> callback) {
    // Streams the whole file as the body with the multipart form media type, under the form field
    // "file" with the file's own name.
    final RequestBody requestBody = RequestBody.create(file, MultipartBody.FORM);
    final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    LogApi.api.uploadSingleFile(part).enqueue(callback);
  }

  /**
   * Each file becomes its own "file" part in one request; an empty array sends an empty part list.
   */
  public static void uploadFile(File[] files, Callback<ResponseBody> callback) {
    List<MultipartBody.Part> parts = new ArrayList<>();
    for (File file : files) {
      RequestBody requestBody = RequestBody.create(file, MultipartBody.FORM);
      parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
    }
    LogApi.api.uploadMultipleFile(parts).enqueue(callback);
  }

  /**
   * A null map falls back to the plain single-file upload; otherwise the map is sent with a form
   * body holding the one file.
   */
  public static void uploadFile(Map<String, String> mapParams, File file, Callback<ResponseBody> callback) {
    if (mapParams == null) {
      uploadFile(file, callback);
    } else {
      MultipartBody.Builder builder = new MultipartBody.Builder()
              .setType(MultipartBody.FORM)
              .addFormDataPart("file", file.getName(), RequestBody.create(file, MultipartBody.FORM));
      LogApi.api.uploadParamsAndFile(mapParams, builder.build()).enqueue(callback);
    }
  }


}

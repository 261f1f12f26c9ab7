/*
 * Stand-in for the Alibaba Cloud OSS Android SDK's client: uploads a file (path or content uri)
 * with one HTTP PUT to <endpoint>/<bucket>/<object key>, sending the STS token, on a background
 * thread, and reports progress and the result through the callbacks.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSClient {
    private final Context context;
    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentials;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentials) {
        this.context = context;
        this.endpoint = endpoint;
        this.credentials = credentials;
    }

    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(ResumableUploadRequest request,
            OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        OSSAsyncTask<ResumableUploadResult> task = new OSSAsyncTask<>();
        Thread thread = new Thread(() -> {
            try {
                byte[] body = read(request);
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/" + request.getBucketName() + "/" + request.getObjectKey()).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("x-oss-security-token", credentials.getSecurityToken());
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    int chunk = 8192;
                    for (int offset = 0; offset < body.length; offset += chunk) {
                        if (task.isCanceled()) {
                            throw new ClientException("upload cancelled", null, true);
                        }
                        int length = Math.min(chunk, body.length - offset);
                        out.write(body, offset, length);
                        if (request.getProgressCallback() != null) {
                            request.getProgressCallback().onProgress(request, offset + length, body.length);
                        }
                    }
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    callback.onFailure(request, null, new ServiceException(code, connection.getResponseMessage(), connection.getResponseMessage()));
                } else {
                    callback.onSuccess(request, new ResumableUploadResult());
                }
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e, false), null);
            }
        });
        thread.start();
        return task;
    }

    private byte[] read(ResumableUploadRequest request) throws Exception {
        try (InputStream in = request.getUploadUri() != null
                ? context.getContentResolver().openInputStream(request.getUploadUri())
                : new FileInputStream(request.getUploadFilePath())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}

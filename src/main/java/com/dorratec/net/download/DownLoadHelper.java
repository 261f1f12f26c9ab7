/*
 * Streams one url to a file on AppExecutors' network executor. It uses a client of its own rather
 * than the Retrofit one, so no user, token or server rewrite applies. download runs on that
 * executor thread and calls the callback there: progress calls while bytes arrive, then
 * downloadSuccess or, on any error, downloadFailed.
 */
package com.dorratec.net.download;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.IOUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file of a folder on the network executor, telling the callback the
 * progress in percent, then the saved path or the failure. The callback runs on that executor.
 */
public final class DownLoadHelper {

    public interface OnDownloadCallback {
        void downloadSuccess(String savePath);

        void downloadProgress(int progress);

        void downloadFailed(Throwable e);
    }

    private static final DownLoadHelper sInstance = new DownLoadHelper();

    /**
     * Default OkHttp settings, shared by all downloads.
     */
    private final OkHttpClient client = new OkHttpClient();

    private DownLoadHelper() {
    }

    public static DownLoadHelper getInstance() {
        return sInstance;
    }

    public void startDownLoad(String url, String saveDir, String saveName, OnDownloadCallback callback) {
        AppExecutors.getInstance().networkIO().execute(() -> download(url, saveDir, saveName, callback));
    }

    public void startThreadPoolDownLoad(String url, String saveDir, String saveName, OnDownloadCallback callback) {
        // Takes the same executor path as startDownLoad.
        startDownLoad(url, saveDir, saveName, callback);
    }

    void download(String url, String saveDir, String saveName, OnDownloadCallback callback) {
        File file = new File(saveDir, saveName);
        InputStream in = null;
        OutputStream out = null;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // An HTTP error or a missing body becomes an IOException, so it takes the same failure
            // path as a network error.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code() + " " + url);
            }
            // Creates the folder if it is missing; FileOutputStream overwrites an existing file of
            // that name.
            file.getParentFile().mkdirs();
            long total = body.contentLength();
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // contentLength() is -1 when the server sends no length; then, as for zero, no
                // progress is reported at all.
                if (total > 0) {
                    // done is a long, so done * 100 cannot overflow: 50 of 200 bytes gives 25. The
                    // same percent can repeat across reads.
                    callback.downloadProgress((int) (done * 100 / total));
                }
            }
        } catch (IOException | RuntimeException e) {
            // The stream is closed before delete so the partial file can be removed; a
            // RuntimeException thrown by downloadProgress also ends here.
            IOUtil.close(out);
            file.delete();
            callback.downloadFailed(e);
            return;
        } finally {
            IOUtil.close(in);
            IOUtil.close(out);
        }
        // Reached only after the finally block has closed both streams, so the file is complete
        // when its path is reported.
        callback.downloadSuccess(file.getAbsolutePath());
    }
}

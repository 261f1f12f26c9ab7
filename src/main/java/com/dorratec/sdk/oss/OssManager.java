/*
 * Uploads a local file or content Uri with resumable upload and reports progress together with the
 * public access URL. upload first asks the server for temporary STS credentials by sending an
 * AES-encrypted Secret, decrypts the reply into an Sts, then runs a resumable upload with those
 * credentials. The key, IV, pass name and OssData set by init are static and shared by every call,
 * so init must run before upload. A failed upload records the remote name under the source path,
 * so the next request for that path marks itself as a resume; success clears the record. Every
 * error reaches subscribers as an OssException.
 */
package com.dorratec.sdk.oss;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import app.AppContextHolder;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.CreateBucketRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.PathUtils;
import com.dorratec.sdk.oss.exception.ClientError;
import com.dorratec.sdk.oss.exception.OssException;
import com.dorratec.sdk.oss.exception.ServiceError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class OssManager {
    /**
     * Persistent map from source path to the remote name of an unfinished upload; created by init,
     * read by getSecret and written by the upload callbacks.
     */
    private static OssData data;
    private static String KEY;
    private static String IV;
    private static String PASS_NAME;

    private OssManager() {
    }

    /**
     * Stores the cipher settings and pass name used by every later STS request; calling again
     * replaces them and creates a new OssData for the given context.
     */
    public static void init(Context context, String key, String iv, String passName) {
        KEY = key;
        IV = iv;
        PASS_NAME = passName;

        data = new OssData(context);
    }

    @NonNull
    private static OSSClient createOssClient(Sts.Config config) {
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(config.accessKeyId,
                config.accessKeySecret, config.stsToken);
        CreateBucketRequest request = new CreateBucketRequest(config.bucket);
        request.setBucketACL(CannedAccessControlList.PublicRead);
        request.setLocationConstraint(config.region);
        Application application = AppContextHolder.get().getApplication();
        return new OSSClient(application, config.endpoint, provider);
    }

    /**
     * OssException instances pass through unchanged, keeping their type and details, and anything
     * else is wrapped, so subscribers of upload only ever see OssException.
     */
    public static ObservableSource wrapOssError(Throwable throwable) {
        if (!(throwable instanceof OssException)) {
            throwable = new OssException(throwable.getMessage(), throwable);
        }
        return Observable.error(throwable);
    }

    /**
     * Public URL of the uploaded object: with cdn c and name n the result is c/n; toSts guarantees
     * both are non-empty.
     */
    private static String getAccessUrl(Sts sts) {
        return sts.config.cdn + "/" + sts.name;
    }

    @NonNull
    private static <T extends OSSRequest, R extends OSSResult> OSSCompletedCallback<T, R> getOssCompletedCallback(
            ObservableEmitter<Float> emitter, Sts sts, String sourceFilepath) {
        return new OSSCompletedCallback<T, R>() {
            // On success the saved remote name is dropped, so the next upload of the same path
            // starts a new object instead of resuming.
            @Override
            public void onSuccess(T request, R result) {
                // 完成
                data.removeKey(sourceFilepath);
                emitter.onComplete();
            }

            // On any failure, cancellation included, the remote name is saved first so a retry
            // asks for the same name; tryOnError keeps a failure that arrives after disposal from
            // raising an undeliverable error.
            @Override
            public void onFailure(T request, ClientException clientError, ServiceException serviceError) {
                // 保存远程文件名
                data.saveString(sourceFilepath, sts.name);

                // A client-side error becomes type 2 and records whether it was a cancellation;
                // otherwise the service error's fields are copied into a ServiceError and the type
                // is 3.
                if (null != clientError) {
                    ClientError clientError2 = new ClientError();
                    clientError2.canceled = clientError.isCanceledException();
                    OssException exception = new OssException(clientError.getMessage(), clientError.getCause());
                    exception.clientError = clientError2;
                    exception.exceptionType = 2;
                    emitter.tryOnError(exception);
                } else {
                    ServiceError serviceError2 = new ServiceError();
                    serviceError2.statusCode = serviceError.getStatusCode();
                    serviceError2.message = serviceError.getMessage();
                    serviceError2.errorCode = serviceError.getErrorCode();
                    serviceError2.requestId = serviceError.getRequestId();
                    serviceError2.hostId = serviceError.getHostId();
                    serviceError2.rawMessage = serviceError.getRawMessage();
                    serviceError2.partNumber = serviceError.getPartNumber();
                    serviceError2.partEtag = serviceError.getPartEtag();
                    OssException exception = new OssException(serviceError.getMessage(), serviceError.getCause());
                    exception.serviceError = serviceError2;
                    exception.exceptionType = 3;
                    emitter.tryOnError(exception);
                }
            }
        };
    }

    /**
     * Directory given to the SDK for its resumable-upload record files.
     */
    private static String getOssRecordDir() {
        return AppDirs.getDir().getAbsolutePath();
    }

    @NonNull
    private static <T> OSSProgressCallback<T> getProgressCallback(ObservableEmitter<Float> emitter) {
        // Each SDK progress tick is turned into a fraction in [0, 1] and emitted with onNext.
        return (request, currentSize, totalSize) -> emitter.onNext(calculateProgress(currentSize, totalSize));
    }

    @NonNull
    private static ResumableUploadRequest getResumeUploadRequest(@NonNull Sts sts, @NonNull String sourceFilepath) {
        String recordDir = getOssRecordDir();

        if (PathUtils.isUri(sourceFilepath)) {
            Uri uri = Uri.parse(sourceFilepath);
            return new ResumableUploadRequest(sts.config.bucket, sts.name, uri, recordDir);
        } else {
            return new ResumableUploadRequest(sts.config.bucket, sts.name, sourceFilepath, recordDir);
        }
    }

    /**
     * If OssData holds a remote name for this source path, that name is sent with CUSTOM_RESUME
     * instead of userFilename, flagging the request as a resume; otherwise userFilename goes with
     * CUSTOM_DEFAULT.
     */
    private static Secret getSecret(int userId, @NonNull Scene scene, String userFilename, @NonNull String sourceFilepath) {
        Secret secret = new Secret();
        secret.userId = userId;
        secret.scene = scene;

        // 尝试读取断点续传的远程文件名
        String remoteFilename = data.getString(sourceFilepath);
        if (TextUtils.isEmpty(remoteFilename)) {
            // 采用默认的远程文件名
            secret.filename = userFilename;
            secret.custom = Secret.CUSTOM_DEFAULT;
        } else {
            secret.filename = remoteFilename;
            secret.custom = Secret.CUSTOM_RESUME;
        }
        return secret;
    }

    /**
     * Failures in this stage, whether network, decryption or validation, are turned into type-1
     * OssException by StsErrorMapper.
     */
    private static Observable<Sts> getSts(int userId, String token, @NonNull Scene scene, String userFilename, @NonNull String sourceFilepath) {
        // defer runs the lookup, encryption and request at subscription time, so each subscription
        // reads the current OssData entry and gets a fresh timestamp.
        return Observable.defer(() -> {
            Secret secret = getSecret(userId, scene, userFilename, sourceFilepath);
            // The JSON is AES-encrypted and Base64-encoded, then URL-encoded because Base64 output
            // can contain +, /, = and line breaks.
            String encryptedSecret = Ciphers.encrypt(secret.toJson(), KEY, IV);
            encryptedSecret = URLEncoder.encode(encryptedSecret, "utf-8");
            return OssNet.api.getSts("android", PASS_NAME, encryptedSecret, token);
        }).map(new ResultToSts())
                .onErrorResumeNext(new StsErrorMapper());
    }

    /**
     * Marks any failure while fetching or decoding credentials as exception type 1, separating it
     * from upload errors of type 2 and 3.
     */
    public static ObservableSource stsError(Throwable throwable) {
        OssException exception = new OssException(throwable.getMessage(), throwable);
        exception.exceptionType = 1;
        return Observable.error(exception);
    }

    /**
     * Called through ResultToSts inside map; rethrow passes checked exceptions from toSts on
     * unchanged rather than wrapped, so the original cause reaches StsErrorMapper.
     */
    public static Sts parseSts(Result result) {
        try {
            return toSts(result);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @NonNull
    private static Function<Throwable, ObservableSource<Pair<Float, String>>> mapError() {
        return new OssErrorMapper();
    }

    private static Observable<Float> resumeUpload(@NonNull Sts sts, @NonNull String sourceFilepath) {
        // The upload starts on subscription, and disposing the subscription cancels the SDK task
        // through setCancellable; because uploaded parts are not deleted on cancel, a later upload
        // of the same path can continue.
        return Observable.create(emitter -> {
            OSSClient ossClient = createOssClient(sts.config);
            // 断点续传
            ResumableUploadRequest request = getResumeUploadRequest(sts, sourceFilepath);
            // 取消的时候不删除
            request.setDeleteUploadOnCancelling(Boolean.FALSE);
            // 进度回调
            request.setProgressCallback(getProgressCallback(emitter));

            OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback = getOssCompletedCallback(emitter, sts, sourceFilepath);
            OSSAsyncTask<ResumableUploadResult> task = ossClient.asyncResumableUpload(request, callback);
            emitter.setCancellable(task::cancel);
        });
    }

    private static Sts toSts(Result result) throws Exception {
        // A non-zero errcode means the request failed; for example, errcode 403 with errmsg x
        // gives the message oss/sts 403:x.
        if (result.errcode != 0) {
            String msg = String.format(Locale.ENGLISH, "oss/sts %d:%s", result.errcode, result.errmsg);
            throw new Exception(msg);
        }

        // 解密 STS
        String d = URLDecoder.decode(result.data, "utf-8");
        // Reverses what the server applied: the payload was URL-decoded above, and here Base64 and
        // AES are undone with the same KEY and IV used for the request.
        String json = Ciphers.decrypt(d, KEY, IV);

        Sts sts = Sts.fromJson(json);
        // Only name, config and config.cdn are checked because getAccessUrl needs them; other
        // config fields may still be null here.
        boolean valid = !TextUtils.isEmpty(sts.name) && sts.config != null && !TextUtils.isEmpty(sts.config.cdn);
        if (!valid) {
            throw new Exception("oss/sts access url is null.");
        }
        return sts;
    }

    private static float calculateProgress(long currentSize, long totalSize) {
        // Starting at 1.0 means a finished or empty transfer reports complete: 250 of 1000 bytes
        // gives 0.25, while a totalSize of 0 skips the division entirely.
        double progress = 1.0;
        if (currentSize < totalSize) {
            progress = (double) currentSize / (double) totalSize;
        }
        return (float) progress;
    }

    /**
     * @param userFilename   用户定义的文件名
     * @param sourceFilepath 用户选择的上传文件路径
     * @return 进度与 CDN 访问地址
     */
    public static Observable<Pair<Float, String>> upload(int userId, String token, @NonNull Scene scene, String userFilename, @NonNull String sourceFilepath) {
        // These checks throw at call time, before any Observable exists, if init has not run.
        Objects.requireNonNull(KEY);
        Objects.requireNonNull(IV);
        Objects.requireNonNull(PASS_NAME);

        // Holds the access URL from the single Sts so that every progress value can be paired with
        // it.
        AtomicReference<String> pathRef = new AtomicReference<>();

        // Order matters: doOnNext stores the URL before concatMap subscribes to the upload, so map
        // never reads null; the whole chain, STS request included, runs on the io scheduler.
        return getSts(userId, token, scene, userFilename, sourceFilepath)
                .doOnNext(s -> pathRef.set(getAccessUrl(s)))
                .concatMap(s -> resumeUpload(s, sourceFilepath), 2)
                .map(p -> Pair.create(p, pathRef.get()))
                .onErrorResumeNext(mapError())
                .subscribeOn(Schedulers.io());
    }

    // 不声明受检异常而直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original Throwable, checked or not,
        // is thrown as is; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}

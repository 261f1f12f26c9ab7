/*
 * Manages the user agreement and privacy policy pages: picks the URL to show per language from an
 * md5 JSON index, checks a remote index for changes, and caches per-language HTML pages in the URI
 * storage directory. checkServiceTerms downloads the index to md5.json, compares its Chinese md5
 * values with the saved or built-in baseline, reports the result and, on change, downloads all six
 * pages under names from getFileName. saveMD5Json stores that downloaded file as the baseline that
 * getServiceTermsUrl prefers over the built-in asset, and getLocalUrl maps a page URL to the
 * downloaded copy or the bundled asset of the same name.
 */
package com.dorratec.remote.splash.terms;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.dorratec.common.ContextProvider;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.AssetUtil;
import com.dorratec.common.util.Files;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.common.util.Storages;
import com.dorratec.common.util.gson.Gsons;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.remote.data.api.entity.ServiceTermsEntity;
import com.dorratec.remote.data.me.SettingRepository;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ServiceTermsUtils {
    public static final String SERVICE_TERMS_MD5_URL = "https://terms.example/remote/md5.json";
    public static final String URL_PREFIX_OF_LOCAL_FILE = "file://";
    /**
     * Android WebView prefix for files bundled in the app's assets folder.
     */
    public static final String URL_PREFIX_OF_BUILT_IN_FILE = "file:///android_asset/";
    private static final String SERVICE_TERMS_MD5_FILE_NAME = "md5.json";
    private static final String SUFFIX_HTML = ".html";

    /**
     * 获取用户协议或隐私政策的url，优先使用已保存的md5内容，否则使用内置的
     * @param isPrivatePolicy true：隐私政策，false：用户协议
     * @return url
     */
    public static String getServiceTermsUrl(boolean isPrivatePolicy){
        // A null or empty saved index falls back to the bundled md5.json asset.
        String md5FileContent = SettingRepository.getInstance().getServiceTermsMd5();
        // 如果没有保存过md5内容
        if (TextUtils.isEmpty(md5FileContent)) {
            //则取本地内置的
            md5FileContent = getJson(SERVICE_TERMS_MD5_FILE_NAME);
        }

        ServiceTermsEntity entity = Gsons.deserialization(ServiceTermsEntity.class, md5FileContent);
        // Empty string when neither source parses, for example when nothing is saved and the asset
        // is missing, since getJson then returns null.
        if (entity == null) {
            return "";
        }

        ServiceTermsEntity.ServiceTermsItem serviceTermsItem = null;
        if (isPrivatePolicy) {
            serviceTermsItem = entity.getPrivacyPolicy();
        } else {
            serviceTermsItem = entity.getUserAgreement();
        }

        // The language match ignores case, so zh_cn also picks the simplified Chinese entry; any
        // other language, such as fr, gets the English URL.
        String curLang = LocaleUtil.getLanguage();
        // 中文
        if ("zh_CN".equalsIgnoreCase(curLang)) {
            return serviceTermsItem.getZh_cn().getViewUrl();
        }
        // 繁体中文
        if ("zh_TW".equalsIgnoreCase(curLang)) {
            return serviceTermsItem.getZh_tw().getViewUrl();
        }
        // 默认英文
        return serviceTermsItem.getEn().getViewUrl();
    }

    /**
     * 判断服务条款是否有更新
     */
    public static void checkServiceTerms(String md5Url, ServiceTermsChangedCallback callback) {
        String absolutePath = Storages.getUriDir().getAbsolutePath();
        final File md5File = new File(absolutePath, SERVICE_TERMS_MD5_FILE_NAME);
        // The old index is removed first so the success path's existence check and parse see only
        // the new download.
        if (Files.exist(md5File.getPath())) {
            Files.delete(md5File);
        }
        // 1. 下载所有服务条款的md5
        DownLoadHelper.getInstance().startDownLoad(md5Url, absolutePath, SERVICE_TERMS_MD5_FILE_NAME, new DownLoadHelper.OnDownloadCallback() {
            @Override
            public void downloadSuccess(String path) {
                // 本地文件不存在
                if (!Files.exist(path)) return;

                // 解析新的md5文件
                ServiceTermsEntity newServiceEntity = Gsons.deserializationPath(path, ServiceTermsEntity.class);
                if (newServiceEntity == null) {
                    return;
                }
                // The baseline is the index saved earlier or, on first run, the bundled one; the
                // downloaded index itself is not saved here, so saveMD5Json must run afterwards
                // for later checks to compare against it.
                String lastMd5Str = SettingRepository.getInstance().getServiceTermsMd5();
                boolean isUpdated = true;
                // 之前从未判断过服务条款的更新情况
                if (null == lastMd5Str) {
                    // Only null counts as never compared: this branch saves the built-in asset as
                    // the baseline and compares just the privacy policy's Chinese md5 of the
                    // download with it. If the asset does not parse, the built-in md5 stays null
                    // and the result is an update unless the downloaded md5 is also null.
                    String lastPrivacyPolicy = newServiceEntity.getPrivacyPolicy().getZh_cn().getMd5();
                    String oldMd5FileContent = getJson(SERVICE_TERMS_MD5_FILE_NAME);
                    ServiceTermsEntity entity = Gsons.deserialization(ServiceTermsEntity.class, oldMd5FileContent);
                    String oldPrivacyPolicy = null;
                    if (entity != null) {
                        oldPrivacyPolicy = entity.getPrivacyPolicy().getZh_cn().getMd5();
                    }
                    SettingRepository.getInstance().saveServiceTermsMd5(oldMd5FileContent);

                    // 与内置的md5不同说明有更新
                    isUpdated = !TextUtils.equals(lastPrivacyPolicy, oldPrivacyPolicy);
                } else {
                    // 2. 如果之前有比较过的话
                    ServiceTermsEntity lastServiceEntity = Gsons.deserialization(ServiceTermsEntity.class, lastMd5Str);
                    // A saved index that does not parse ends the check silently; otherwise either
                    // document's Chinese md5 differing counts as an update, and the traditional
                    // Chinese and English entries are not compared.
                    if (lastServiceEntity == null) return;

                    // 获取上一次的md5
                    String lastPrivacyPolicy = lastServiceEntity.getPrivacyPolicy().getZh_cn().getMd5();
                    // 获取新的md5
                    String newPrivacyPolicy = newServiceEntity.getPrivacyPolicy().getZh_cn().getMd5();

                    // 获取上一次的md5
                    String lastUserAgreement = lastServiceEntity.getUserAgreement().getZh_cn().getMd5();
                    // 获取新的md5
                    String newUserAgreement = newServiceEntity.getUserAgreement().getZh_cn().getMd5();

                    // md5没有更新，说明没有更新条款
                    isUpdated = !TextUtils.equals(lastPrivacyPolicy, newPrivacyPolicy) || !TextUtils.equals(lastUserAgreement, newUserAgreement);
                }

                // 3. 通知md5是否有更新
                if (callback != null) {
                    // The callback fires before any page download starts, and never after a failed
                    // index download, a missing file or unparsable JSON.
                    callback.onChanged(isUpdated);
                }

                // 4. 下载各语言版本的服务条款
                if (isUpdated) {
                    // 下载中文版隐私政策
                    downloadTerms(newServiceEntity.getPrivacyPolicy().getZh_cn().getViewUrl());
                    // 下载中文版用户协议
                    downloadTerms(newServiceEntity.getUserAgreement().getZh_cn().getViewUrl());
                    // 下载繁体版隐私政策
                    downloadTerms(newServiceEntity.getPrivacyPolicy().getZh_tw().getViewUrl());
                    // 下载繁体版用户协议
                    downloadTerms(newServiceEntity.getUserAgreement().getZh_tw().getViewUrl());
                    // 下载英文版隐私政策
                    downloadTerms(newServiceEntity.getPrivacyPolicy().getEn().getViewUrl());
                    // 下载英文版用户协议
                    downloadTerms(newServiceEntity.getUserAgreement().getEn().getViewUrl());
                }
            }

            @Override
            public void downloadFailed(Throwable e) {
            }

            @Override
            public void downloadProgress(int progress) {
            }
        });
    }

    /**
     * 根据url获取本地文件名
     * @param url 远程的url
     * @return 本地文件名
     */
    public static String getFileName(String url) {
        // Keeps what follows the first com/ and flattens slashes, so …com/a/b/c.html becomes
        // a_b_c.html and …com/a/b becomes a_b.html. Without com/ in the URL, indexOf gives -1 and
        // the name starts at index 3.
        int beginIndex = url.indexOf("com/") + 4;
        // 获取url中com/后面的内容，再由"/"转换为"_"减少文件层级
        String realUrl = url.substring(beginIndex).replace("/", "_");
        String suffix = url.endsWith(SUFFIX_HTML) ? "" : SUFFIX_HTML;
        return realUrl + suffix;
    }

    /**
     * 加载本地服务条款文件
     * @param url 远程的url
     * @return 本地的url
     */
    public static String getLocalUrl(String url){
        String fileName = getFileName(url);
        File file = new File(Storages.getUriDir().getAbsolutePath(), fileName);
        // 判断本地文件是否存在，存在则加载本地文件
        if (Files.exist(file.getPath())) {
            return URL_PREFIX_OF_LOCAL_FILE + file;
        }
        // 不存在就加载内置的
        return URL_PREFIX_OF_BUILT_IN_FILE + fileName;
    }

    /**
     * 存储md5Json文件内容
     */
    public static void saveMD5Json() {
        // Runs on a background executor and reads the md5.json written by checkServiceTerms; lines
        // are joined without separators, and a read failure such as a missing file leaves the
        // saved baseline unchanged.
        AppExecutors.globalAppExecutors().multiThread().execute(() -> {
            File file = new File(Storages.getUriDir().getAbsolutePath(), SERVICE_TERMS_MD5_FILE_NAME);
            StringBuilder stringBuilder = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String content;
                while ((content = br.readLine()) != null) {
                    stringBuilder.append(content);
                }
                SettingRepository.getInstance().saveServiceTermsMd5(stringBuilder.toString());
            } catch (IOException ignored) {
            }
        });
    }

    /**
     * 根据url下载相应的服务条款
     * @param url url
     */
    private static void downloadTerms(String url) {
        // Each page is saved under its getFileName name in the same directory getLocalUrl looks
        // in; results and failures are not reported.
        String absolutePath = Storages.getUriDir().getAbsolutePath();
        String filename = getFileName(url);
        // 根据url下载相关相应的服务条款
        DownLoadHelper.getInstance().startDownLoad(url, absolutePath, filename, new DownLoadHelper.OnDownloadCallback() {
            @Override
            public void downloadSuccess(String path) {
            }

            @Override
            public void downloadFailed(Throwable e) {
            }

            @Override
            public void downloadProgress(int progress) {
            }
        });
    }

    /**
     * Reads a bundled asset as UTF-8, joining lines without separators; returns null when assets
     * are unavailable or the file is absent, and whatever was read so far, possibly empty, if
     * reading fails.
     */
    public static String getJson(String fileName) {
        AssetManager assetManager = ContextProvider.get().getContext().getAssets();
        if (null == assetManager) {
            return null;
        }
        if (!AssetUtil.assetFileExists(fileName)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line;
            while((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Receives the result of the md5 comparison made by checkServiceTerms.
     */
    @FunctionalInterface
    public interface ServiceTermsChangedCallback {
        void onChanged(boolean isUpdated);
    }
}

/*
 * Wraps the Geetest GT3 captcha SDK in a custom flow. The constructor builds a GT3GeetestUtils and
 * a config whose listener does the work. startVerify stores a VerifyCallback and starts the SDK
 * flow. The listener's onButtonClick fetches register data through AccountApi and hands it to the
 * SDK, and onDialogResult turns the SDK's final JSON into challenge, validate and seccode for the
 * callback. The three public fields are shared between the listener and the public methods, and
 * release clears all of them.
 */
package com.dorratec.accountcoreui.widget;

import android.content.Context;

import account.api.AccountApi;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.geetest.sdk.utils.GT3ServiceNode;
import com.google.gson.JsonObject;

import java.util.Optional;

import logging2.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 极验证
 */
public class GeetestVerifier {

    /**
     * Set by startVerify and read by onDialogResult, which null-checks it because it is null
     * before startVerify and after release.
     */
    public VerifyCallback callback;
    public GT3GeetestUtils geetestUtils;
    public GT3ConfigBean configBean;

    public GeetestVerifier(Context context){
        initGeetest(context);
    }

    /**
     * Runs once from the constructor; the listener is attached to configBean before
     * geetestUtils.init receives that config at the end.
     */
    public final void initGeetest(Context context) {
        geetestUtils = new GT3GeetestUtils(context);

        configBean = new GT3ConfigBean();
        configBean.setPattern(1);
        // 自定义语言
        configBean.setLang(null);

        // 自定义api服务器
        String[] apis = new String[]{"api.geetest.com","api.geevisit.com"};
        configBean.setGt3ServiceNode(GT3ServiceNode.NODE_CUSTOM);
        configBean.setUseCustomAPIServers(apis);

        // 设置回调监听
        configBean.setListener(new GT3Listener() {

            /**
             * 数据统计回调
             * @param result 统计结果
             */
            @Override
            public void onStatistics(String result) {
            }

            /**
             * 关闭验证回调
             */
            @Override
            public void onClosed(int num) {
            }

            /**
             * 验证成功回调
             * @param result 成功回调数据
             */
            @Override
            public void onSuccess(String result) {
            }

            /**
             * 验证失败回调
             * @param errorBean 失败回调数据
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
            }

            /**
             * 开始自定义验证回调：请求api1数据后启动验证
             */
            @Override
            public void onButtonClick() {
                // Asynchronous Retrofit request; both outcomes end in getGeetest, so the SDK flow
                // continues even when the request fails, just without API1 data set by this
                // callback.
                AccountApi.API.getGtRegister().enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Optional skips the call if release has nulled geetestUtils before the
                        // response arrives.
                        Optional.ofNullable(geetestUtils).ifPresent(GT3GeetestUtils::getGeetest);
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // A null body or a body that is not valid JSON throws here; the catch
                            // prints it, and the flow still reaches getGeetest below.
                            configBean.setApi1Json(new JSONObject(response.body().toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Optional.ofNullable(geetestUtils).ifPresent(GT3GeetestUtils::getGeetest);
                    }
                });
            }

            /**
             * 自定义二次验证结果回调
             * @param result 二次验证结果
             */
            @Override
            public void onDialogResult(String result) {
                try {
                    JSONObject dragResultJson = new JSONObject(result);
                    Logger2.i(dragResultJson.toString());
                    // getString throws JSONException if any of the three keys is missing, which
                    // sends the whole result to the failure branch.
                    String challenge = dragResultJson.getString("geetest_challenge");
                    String validate = dragResultJson.getString("geetest_validate");
                    String seccode = dragResultJson.getString("geetest_seccode");

                    // The success dialog is shown before the caller is notified.
                    geetestUtils.showSuccessDialog();
                    if (callback != null){
                        callback.onVerifySuccess(challenge,validate,seccode);
                    }

                } catch (JSONException e) {
                    geetestUtils.showFailedDialog();
                    if (callback != null){
                        // Failure is reported with an empty message; the exception text is only
                        // printed.
                        callback.onVerifyFailed("");
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onDialogReady(String msg) {
            }

            @Override
            public void onReceiveCaptchaCode(int code) {
            }


        });

        geetestUtils.init(configBean);
    }

    /**
     * Static so changeDialogLayout can pass it as a method reference to Optional.ifPresent.
     */
    public static void adjustDialogLayout(GT3GeetestUtils utils) {
        utils.changeDialogLayout();
    }

    public interface VerifyCallback {
        void onVerifySuccess(String challenge,String validate,String seccode);
        void onVerifyFailed(String errorInfo);
    }

    /**
     * Dereferences geetestUtils directly, so it needs a constructed, unreleased instance; a second
     * call replaces the earlier callback.
     */
    public void startVerify(VerifyCallback callback){
        this.callback = callback;
        geetestUtils.startCustomFlow();
    }

    public void changeDialogLayout(){
        // Does nothing once release has cleared geetestUtils.
        Optional.ofNullable(geetestUtils).ifPresent(GeetestVerifier::adjustDialogLayout);
    }

    //销毁资源，防止内存泄漏
    public void release(){
        // Drops the three references only; after this, only the Optional-guarded calls still run
        // without touching a null field.
        callback = null;
        geetestUtils = null;
        configBean = null;
    }

}

/*
 * Provides the base RxJava observer for ApiService replies. onNext branches on the reply's code
 * string: "200" goes to onSuccess, "700" wipes the stored session and opens the login screen, and
 * any other code shows the server message as a toast. onError sorts transport and parsing failures
 * into an ErrorType and passes it to handleError, which does nothing unless a subclass overrides
 * it. Subclasses usually override onSuccess and may override handleError. onSubscribe keeps no
 * Disposable, so this class cannot cancel a request.
 */
package com.brimetix.paperbank.http;

import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.address.DisplayText;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.utils.AppDataUtils;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述  网络请求错误的封装，这里就是里面的onError()执行
 */

public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {

    /**
     * 错误类型
     */
    public enum ErrorType {
        /**
         * Chosen in onError for Gson JsonParseException, org.json JSONException and
         * android.net.ParseException.
         */
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Empty by default and called only from onNext when code is "200", so a subclass must override
     * it to use the reply.
     */
    public void onSuccess(T response) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T value) {
        // Serializes the whole reply with fastjson only to write it to the log, before any
        // branching.
        LogUtils.logInfo("value", JSON.toJSONString(value));
        // The constant comes first in the comparison, so a null code does not throw; it falls
        // through to the message branch.
        if ("200".equals(value.code)) {
            LogUtils.logInfo("code", "success");
            onSuccess(value);
            //成功
        } else if ("700".equals(value.code)) {
            // Code "700" is handled as an expired token, and onSuccess is not called.
            logout();
        } else {
            showMessage(value);
        }
    }

    /**
     * 当鉴权失败之后，进行退出
     */
    public void logout() {
        AppUtils.showToast(PaperBankApplication.getAppContext(), "token过期，请重新登陆");
        // Blanks the stored key, token, user id and user name before the login screen opens, so no
        // old credentials remain in preferences.
        UserPrefs.setRandomKey(PaperBankApplication.getAppContext(), "");
        UserPrefs.setSecurityToken(PaperBankApplication.getAppContext(), "");
        UserPrefs.setUserId(PaperBankApplication.getAppContext(), "");
        UserPrefs.setUserName(PaperBankApplication.getAppContext(), "");
        EventBus.getDefault().post(new DisplayText("quit"));
        AppDataUtils.clearCache(PaperBankApplication.getAppContext());
        Intent intent = new Intent(PaperBankApplication.getAppContext(), ActivityLogin.class);
        // NEW_TASK is required because the activity is started from the application context and
        // not from an Activity. CLEAR_TASK drops the existing back stack, so Back from the login
        // screen does not return to the screens behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PaperBankApplication.getAppContext().startActivity(intent);
    }

    /**
     * 用户提示请求返回的message
     */
    public void showMessage(T value) {
        String message = value.message;
        // A null or empty message shows nothing, so a failed reply that carries no message stays
        // silent.
        if (!TextUtils.isEmpty(message)) {
            AppUtils.showToast(PaperBankApplication.getAppContext(), message);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logInfo("exception", e.getMessage());
        // The checks run in order and the first match wins. For example, a SocketTimeoutException
        // extends InterruptedIOException and so becomes CONNECT_TIMEOUT. An HttpException, which
        // Retrofit raises for a non-2xx status, becomes BAD_NETWORK.
        if (e instanceof HttpException) {
            handleError(BaseObserver.ErrorType.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            handleError(BaseObserver.ErrorType.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            handleError(BaseObserver.ErrorType.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            handleError(BaseObserver.ErrorType.PARSE_ERROR);
        } else {
            handleError(BaseObserver.ErrorType.UNKNOWN_ERROR);
        }
    }

    /**
     * Every case only breaks, so by default a failure is only logged in onError; a subclass
     * overrides this method to react to it.
     */
    public void handleError(BaseObserver.ErrorType errorType) {
        switch (errorType) {
            case PARSE_ERROR:
                break;

            case CONNECT_ERROR:
                break;

            case CONNECT_TIMEOUT:
                break;

            case BAD_NETWORK:
                break;

            case UNKNOWN_ERROR:
                break;
        }
    }
}

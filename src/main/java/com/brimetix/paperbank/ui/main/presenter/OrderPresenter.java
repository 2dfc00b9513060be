/*
 * Gathers the main screen's network calls onto one MainRequests object tied to the caller's
 * lifecycle. initialize fetches the user info, and each public method starts one more request.
 * Every reply or failure goes unchanged, with its request code, to the attached MainView, which
 * must tell the replies apart by that code. Two methods prepare their arguments first:
 * updateExchangeRecord adds a signature, and registerDevice adds the push registration id.
 */
package com.brimetix.paperbank.ui.main.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.main.view.MainView;
import com.brimetix.paperbank.ui.main.requests.MainRequests;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.LogUtils;
import com.umeng.message.PushAgent;

public class OrderPresenter extends BasePresenter<MainView> implements ItemListener {

    private MainRequests model;

    public OrderPresenter(LifecycleProvider lifecycle) {
        if (model == null) {
            model = new MainRequests(lifecycle.bindToLifecycle());
        }
    }

    @Override
    public void initialize() {
        model.fetchUserInfo(this);
    }

    public void queryNearby(double latitude, double longitude) {
        // Only the fixed tag is logged; the coordinates are not.
        LogUtils.logWarning("location");
        model.fetchNearbyDevices(latitude, longitude, this);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * Reached only through registerDevice.
     */
    private void submitFeedback(String userId, String mobile, String token) {
        model.submitFeedback(userId, mobile, token, this);
    }

    public void loadHomeNotice() {
        model.fetchHomeNotice(this);
    }


    /**
     * time must be at least 10 characters long, or substring throws; its characters 4 to 9 go into
     * the signature, so "abcdefghij" contributes "efghij".
     */
    public void updateExchangeRecord(String uid, String mobile, String address, String time) {
        // request signature built from part of the time string and a fixed salt
        String oriMsg = time.substring(4, 10) + "SIGNATURE_SALT_PLACEHOLDER";
        String signature = AppInstallUtil.md5Hex(oriMsg);
        // The raw fields are sent together with the signature and a fixed "2".
        model.updateExchangeRecord(uid, mobile, address, time, signature, "2", this);
    }

    public void loadHome(double latitude, double longitude) {
        model.fetchHome(latitude, longitude, this);
    }

    public void receiveVersionReward(String type, String source) {
        model.receiveVersionReward(type, source, this);
    }

    public void checkCode(String mobile, String type, String code) {
        model.checkCode(mobile, type, code, this);
    }

    public void saveLoginThird(String type, String content, String contact, String images, String remark) {
        model.saveLoginThird(type, content, contact, images, remark, this);
    }

    public void registerDevice(Context context, String custId) {
        // The push registration id is what gets sent as the token.
        String deviceToken = PushAgent.getInstance(context).getRegistrationId();
        LogUtils.logInfo("deviceToken", deviceToken);
        // "1" fills the mobile argument, and the registration id fills the token argument.
        submitFeedback(custId, "1", deviceToken);
    }

    public void loadNews(String type) {
        model.fetchNews(type, this);
    }

    public void checkAppVersion(String type, String source) {
        model.fetchAppVersion(type, source, this);
    }
}

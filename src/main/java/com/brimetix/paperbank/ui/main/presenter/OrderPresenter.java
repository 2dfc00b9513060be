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
        LogUtils.logWarning("location");
        model.fetchDistance(latitude, longitude, this);
    }

    @Override
    public void onItemSelected(Object item, int position) {
        getView().onItemSwipe(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().onItemAction(item, position);
    }

    private void submit(String custId, String mobile, String token) {
        model.submitFeedback(custId, mobile, token, this);
    }

    public void cancel() {
        model.fetchReports(this);
    }


    public void submitOrder(String uid, String mobile, String address, String time) {
        // request signature built from part of the time string and a fixed salt
        String oriMsg = time.substring(4, 10) + "SIGNATURE_SALT_PLACEHOLDER";
        String signature = AppInstallUtil.encode(oriMsg);
        model.submitOrder(uid, mobile, address, time, signature, "2", this);
    }

    public void queryAddress(double latitude, double longitude) {
        model.fetchNearbyPlaces(latitude, longitude, this);
    }

    public void queryRecord(String custId, String mobile) {
        model.fetchSession(custId, mobile, this);
    }

    public void confirm(String custId, String mobile, String totalWeight) {
        model.searchRecords(custId, mobile, totalWeight, this);
    }

    public void submitReserve(String custId, String mobile, String time, String extraWeight, String address) {
        model.submitReport(custId, mobile, time, extraWeight, address, this);
    }

    public void registerDevice(Context context, String custId) {
        String deviceToken = PushAgent.getInstance(context).getRegistrationId();
        LogUtils.logInfo("deviceToken", deviceToken);
        submit(custId, "1", deviceToken);
    }

    public void query(String custId) {
        model.fetchUserByName(custId, this);
    }

    public void cancelOrder(String custId, String orderId) {
        model.fetchComments(custId, orderId, this);
    }
}

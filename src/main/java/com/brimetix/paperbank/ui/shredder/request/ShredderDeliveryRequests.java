/*
 * Sends two device requests, a device query by IMEI, cid and location and a finish call, and
 * reports each result to an ItemListener on the main thread. Both use the one RxLifecycle
 * transformer given at construction, which ties each request to its owner's lifecycle.
 */
package com.brimetix.paperbank.ui.shredder.request;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CancelOrderRequest;
import com.brimetix.paperbank.request.ScanRequest;

public class ShredderDeliveryRequests {
    /**
     * Public and mutable, unlike the transformer field in the other request classes; a value set
     * here is used by every later call.
     */
    public com.trello.rxlifecycle2.LifecycleTransformer transformer;

    public ShredderDeliveryRequests(com.trello.rxlifecycle2.LifecycleTransformer transformer) {
        this.transformer = transformer;
    }

    /**
     * This query reports code 0 and the finish reports code 1, so one listener can tell them
     * apart.
     */
    public void queryDevice(String imei, String cid, String latitude, String longitude, final ItemListener listener){
        // Subscribes on the io scheduler, applies the lifecycle transformer and then switches to
        // the main thread, so each listener call below runs on the main thread.
        ApiClient.getService()
                .queryDevice(new ScanRequest(imei, cid, latitude, longitude).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ScanResultBean>() {
                    @Override
                    public void onSuccess(ScanResultBean scanResultBean) {
                        listener.onReply(scanResultBean, 000);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // onError has no reply to pass, so the listener gets null with the code;
                        // super.onError runs first, so the base handling happens before the
                        // listener reacts.
                        listener.onReplyFailed(null, 000);
                    }

                    @Override
                    public void showMessage(ScanResultBean scanResultBean) {
                       super.showMessage(scanResultBean);
                        // A reply routed to showMessage is handed on too, so the listener can read
                        // the server's answer even though it was not treated as success.
                        listener.onReplyFailed(scanResultBean, 000);
                    }
                });
    }

    /**
     * This is the same CancelOrderRequest as ShredderOrderRequests.startShredding, but it is reported
     * under code 1 instead of 0.
     */
    public void finishShredding(String imei, final ItemListener listener) {
        ApiClient.getService()
                .finishSocket(new CancelOrderRequest(imei).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse actionResponse) {
                        listener.onReply(actionResponse, 1);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        listener.onReplyFailed(null,1);
                    }

                    @Override
                    public void showMessage(ActionResponse actionResponse){
                        super.showMessage(actionResponse);
                        listener.onReplyFailed(actionResponse, 1);
                    }
                });
    }
}

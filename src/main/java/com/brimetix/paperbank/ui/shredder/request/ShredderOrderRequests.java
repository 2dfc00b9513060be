/*
 * Sends two requests about a device identified by its IMEI, a repair report and a start-shredding
 * call, through one lifecycle transformer and delivers each result to an ItemListener on the main
 * thread.
 */
package com.brimetix.paperbank.ui.shredder.request;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CancelOrderRequest;
import com.brimetix.paperbank.request.StatusRequest;

/**
 * Both methods report through the listener with onReply on success and onReplyFailed
 * otherwise. The repair report uses code 1 and the shredding start uses 0.
 */
public class ShredderOrderRequests {
    private com.trello.rxlifecycle2.LifecycleTransformer transformer;

    public ShredderOrderRequests(com.trello.rxlifecycle2.LifecycleTransformer transformer) {
        this.transformer = transformer;
    }

    /**
     * onError is not overridden here, so on an error the listener gets no call from this
     * observer's own code, only whatever BaseObserver does.
     */
    public void reportRepair(String imei, final ItemListener listener){
        ApiClient.getService()
                .saveDeviceRepair(new StatusRequest(imei).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse o) {
                        listener.onReply(o, 1);
                    }

                    @Override
                    public void showMessage(ActionResponse actionResponse) {
                        // Unlike the shredding request, this does not call super.showMessage.
                        listener.onReplyFailed(actionResponse, 1);
                    }
                });
    }

    public void startShredding(String imei, final ItemListener listener){
        // shredPaper is sent a CancelOrderRequest built only from the IMEI, the same request type
        // the finish call in ShredderDeliveryRequests uses.
        ApiClient.getService()
                .shredPaper(new CancelOrderRequest(imei).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse o) {
                        // The literal 000 is octal, so the code reported is 0, as the class
                        // comment states.
                        listener.onReply(o, 000);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The error path has no response object, so null is passed; a listener
                        // must check for null before reading the reply.
                        listener.onReplyFailed(null, 000);
                    }

                    @Override
                    public void showMessage(ActionResponse actionResponse) {
                       super.showMessage(actionResponse);
                        listener.onReplyFailed(actionResponse, 000);
                    }
                });
    }
}

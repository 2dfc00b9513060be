/*
 * Loads the child regions for a parent code and hands the RegionListResponse to the listener with
 * tag 1.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.RegionListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.KeyValueRequest;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class CityLoader {
    private LifecycleTransformer lifecycle;

    public CityLoader(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * The code is sent under the key cityCode. Only success is forwarded, so a failed lookup
     * produces no listener callback, just BaseObserver's handling.
     */
    public void loadRegions(ItemListener listener, String parentAdcode) {
        ApiClient.getService().queryArea(new KeyValueRequest("cityCode", parentAdcode).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegionListResponse>() {
                    @Override
                    public void onSuccess(RegionListResponse response) {
                        listener.onReply(response, 1);
                    }
                });
    }

}

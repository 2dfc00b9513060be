package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.RegionListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.KeyValueRequest;
import c.f.b.c_2;

/**
 * Has a single request. The listener hears of it only on success, tagged 1.
 */
public class CityLoader {
    private c_2 lifecycle;

    public CityLoader(c_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void loadCities(ItemListener listener, String cityCode) {
        // The code is sent under the literal key "cityCode". A null code is passed along as it is.
        ApiClient.getService().getRegionList(new KeyValueRequest("cityCode", cityCode).build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(lifecycle)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<RegionListResponse>() {
                    @Override
                    public void onSuccess(RegionListResponse response) {
                        listener.onItemSelected(response, 1);
                    }
                });
    }

}

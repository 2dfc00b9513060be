package com.brimetix.paperbank.ui.main.requests;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ArticleListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.ConfigRequest;
import c.f.b.c_2;

public class ConfigRequests {

    private c_2 lifecycle;

    public ConfigRequests(c_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Sends no user value. Both paths report number 0: success as a selection and showMessage as a
     * long click.
     */
    public void fetchConfig(final ItemListener itemClick){
        ConfigRequest request=new ConfigRequest();
        ApiClient.getApi().getConfig(request.build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(lifecycle)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<ArticleListResponse>() {

                    @Override
                    public void onSuccess(ArticleListResponse o) {
                        itemClick.onItemSelected(o,0);
                    }
                    // super.showMessage runs before the listener, so the base handling is kept.
                    @Override
                    public void showMessage(ArticleListResponse o) {
                        super.showMessage(o);
                        itemClick.onItemLongClick(o,0);
                    }
                });
    }

}

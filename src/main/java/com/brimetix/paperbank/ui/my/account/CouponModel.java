package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ShredResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CouponRequest;
import com.brimetix.paperbank.request.MemberRequest;

import c.f.b.c_2;

/**
 * Coupon list and coupon count. The list answers with code 0 and the count with code 1.
 */
public class CouponModel {
    private c_2 provider;

    public CouponModel(c_2 provider) {
        this.provider = provider;
    }

    public void fetchCoupons(ItemListener listener) {
        // Built with no arguments, so the request carries no user id.
        // HistoryModel.fetchAccountInfo sends the same request.
        CouponRequest mCouponRequest = new CouponRequest();
        ApiClient.getService()
                .getCoupons(mCouponRequest.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse response) {
                        listener.onItemSelected(response, 0);
                    }

                });
    }
    public void fetchCouponCount(ItemListener listener) {
        // Also built empty. Only success is forwarded.
        MemberRequest mMemberRequest = new MemberRequest();
        ApiClient.getService()
                .getCouponCount(mMemberRequest.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<ShredResponse>() {
                    @Override
                    public void onSuccess(ShredResponse response) {
                        listener.onItemSelected(response, 1);
                    }

                });
    }
}

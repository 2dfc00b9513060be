/*
 * Sells phone top-ups for points in two server steps: a points check, then the recharge itself.
 * loadCards fills the shared cards list. Picking a card keeps a reference to it in selected, and
 * pay reads that reference through payParams. pay checks the phone number and the card locally,
 * then asks rechargeOk. Only a positive answer goes on to recharge, which reloads the cards when
 * it succeeds.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.CouponListResponse;
import com.brimetix.paperbank.bean.PointCheckResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.ui.my.adapter.MyLifePayCostAdapter;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Life payments: phone top-up paid with points. Lists the top-up cards (amount in yuan, price in
 * points) from the recharge index; the user picks one and a phone number (the account's phone at
 * first). Paying first asks whether the points suffice (rechargeOk), then recharges. The title
 * bar's right text opens the recharge records. Started with no extras.
 */
public class LifePayCostActivity extends BaseActivity {

    private EditText phoneEdit;
    private MyLifePayCostAdapter adapter;
    private List<CouponListResponse.Coupon> cards;
    private CouponListResponse.Coupon selected;
    /**
     * Read once, when the activity is constructed, and reused by every request this screen sends.
     */
    private final String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_life_pay_cost);
        titleBar.setTitleText("生活缴费");
        titleBar.setTitle_text_right("充值记录");
        titleBar.setRight_click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LifePayCostActivity.this, PayTopRecordActivity.class));
            }
        });
        phoneEdit = (EditText) findViewById(R.id.screen_life_pay_phone_edit);
        // The stored user name is the starting phone number, and the user may edit it before
        // paying.
        phoneEdit.setText(UserPrefs.getUserName(PaperBankApplication.getAppContext()));
        RecyclerView cardRv = (RecyclerView) findViewById(R.id.screen_life_pay_rv);
        // Three cards per row.
        cardRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MyLifePayCostAdapter(this);
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                select((CouponListResponse.Coupon) item);
            }
        });
        cardRv.setAdapter(adapter);
        findViewById(R.id.screen_life_pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        loadCards();
    }

    /**
     * Exactly one card is marked selected; the adapter draws it inverted.
     */
    private void select(CouponListResponse.Coupon coupon) {
        // Clicks can only come after loadCards has set cards, because the adapter shows that same
        // list. The comparison is by identity, so only the clicked object gets its flag set.
        for (CouponListResponse.Coupon c : cards) {
            c.setSelected(c == coupon);
        }
        selected = coupon;
        adapter.notifyDataSetChanged();
    }

    private void loadCards() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ApiClient.getService().rechargeIndex(new MapRequest(params).build())
                .subscribeOn(Schedulers.io())
                .compose(this.<CouponListResponse>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponListResponse>() {
                    @Override
                    public void onSuccess(CouponListResponse response) {
                        // The reply brings new coupon objects. An old selection would point at an
                        // object no longer in the list, and none of the shown cards would be
                        // marked, so the pick is cleared.
                        selected = null;
                        cards = response.getData() == null
                                ? new ArrayList<CouponListResponse.Coupon>() : response.getData();
                        adapter.setItems(cards);
                    }
                });
    }

    /**
     * The fields of both payment calls: the user, the phone to top up and the card's id.
     */
    private Map<String, Object> payParams(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("phone", phone);
        // This needs selected to be non-null; pay checks that before either call builds these
        // fields.
        params.put("id", selected.getId());
        return params;
    }

    private void pay() {
        // Kept final so that recharge, which runs later, uses the number that was checked here
        // even if the field is edited in the meantime.
        final String phone = phoneEdit.getText().toString().trim();
        if (!AppInstallUtil.isMobileNumber(phone)) {
            AppUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        if (selected == null) {
            AppUtils.showToast(this, "请选择充值金额");
            return;
        }
        // This comes after the checks, so a wrong number or a missing card still gets its toast;
        // only the request itself is held back on a fast repeat tap.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        AppInstallUtil.hideKeyboard(phoneEdit);
        ApiClient.getService().rechargeOk(new MapRequest(payParams(phone)).build())
                .subscribeOn(Schedulers.io())
                .compose(this.<PointCheckResponse>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointCheckResponse>() {
                    @Override
                    public void onSuccess(PointCheckResponse response) {
                        // Only enough == 1 goes on to recharge. Missing data or any other value is
                        // treated as too few points.
                        if (response.getData() != null && response.getData().getEnough() == 1) {
                            recharge(phone);
                        } else {
                            // Shows 0 when the reply carries no data.
                            int need = response.getData() == null ? 0 : response.getData().getNeedPoint();
                            AppUtils.showToast(LifePayCostActivity.this, "积分不足，还需" + need + "积分");
                        }
                    }
                });
    }

    private void recharge(String phone) {
        ApiClient.getService().recharge(new MapRequest(payParams(phone)).build())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseResponse>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        AppUtils.showToast(LifePayCostActivity.this, "充值成功");
                        // The reload also clears selected (see onSuccess in loadCards), so a
                        // second payment needs a fresh pick.
                        loadCards();
                    }
                });
    }
}

/*
 * Lets the user cancel an order. It fetches the list of cancel reasons, shows them in a
 * RecyclerView with the first one preselected, and sends the chosen reason id together with the
 * typed text. The order id arrives as the "orderId" intent extra. The reason list, selected id and
 * adapter are shared between the load callback, the selection method and the submit call. The
 * scroll view holding the list becomes visible only after at least one reason has arrived, and a
 * successful cancel closes the screen.
 */
package com.brimetix.paperbank.ui.main;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.CancelReasonResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CancelOrderListRequest;
import com.brimetix.paperbank.ui.main.adapter.RecordCancelOrderAdapter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ReservationRecordCancelOrderActivity extends BaseActivity {

    @BindView(R.id.reason_et)
    EditText reasonEt;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    @BindView(R.id.cancel_order_btn)
    Button cancelOrderBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Filled only by a successful load and null until then; selectCancelReason indexes it
     * directly.
     */
    private List<CancelReasonResponse.CancelReason> cancelReasons;
    private String orderId;
    /**
     * Stays null if no reasons arrive, and in that case the cancel request carries a null reason
     * id.
     */
    private String selectedCancelId;
    private RecordCancelOrderAdapter adapter;
    /**
     * Read once from preferences when the activity object is constructed.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, where the
     * adapter and views are touched.
     */
    private void loadCancelReasons() {
        ApiClient.getInstance()
                .queryRecoveryCancelReason(new CancelOrderListRequest().build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CancelReasonResponse>() {
                    @Override
                    public void onSuccess(CancelReasonResponse cancelOrderListResponse) {
                        if (cancelOrderListResponse != null && cancelOrderListResponse.getData() != null) {
                            cancelReasons = cancelOrderListResponse.getData();
                            // An empty list leaves the scroll view hidden and nothing selected.
                            // Otherwise the first reason becomes both checked and the selected id,
                            // so a submit without touching the list still sends a reason.
                            if (cancelReasons.size() > 0) {
                                selectedCancelId = cancelReasons.get(0).getCancelId();
                                cancelReasons.get(0).setCheck(true);
                                adapter.setItems(cancelReasons);
                                nestedSv.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void showMessage(CancelReasonResponse cancelReasonError) {
                        super.showMessage(cancelReasonError);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cancel_order);
        ButterKnife.bind(this);
        titleBar.titleText.setText("");
        orderId = getIntent().getStringExtra("orderId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RecordCancelOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        loadCancelReasons();
    }

    @OnClick(R.id.cancel_order_btn)
    public void onViewClicked() {
        String cancelReason = reasonEt.getText().toString();
        // Typed text is required; if it is empty, only a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(cancelReason)) {
            AppUtils.showToast(this, "");
        } else {
            submitCancelOrder(cancelReason);
        }
    }

    /**
     * Makes the reason at pos the only possibly checked one. Its flag gets the given value and
     * every other flag is cleared. Its id becomes selectedCancelId even when check is false. For
     * example, pos 2 in a list of 4 leaves only item 2 checked and selects its id.
     */
    public void selectCancelReason(int pos, Boolean check) {
        cancelReasons.get(pos).setCheck(check);
        selectedCancelId = cancelReasons.get(pos).getCancelId();
        for (int i = 0; i < cancelReasons.size(); i++) {
            if (i != pos) {
                cancelReasons.get(i).setCheck(false);
            }
        }
        // Redraws the whole list because any item's flag may have changed.
        adapter.notifyDataSetChanged();
    }

    private void submitCancelOrder(String reason) {
        ApiClient.getInstance()
                .cancelOrder(new CancelOrderListRequest(userId, orderId, selectedCancelId, reason).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    // An error reply shows the server's message, then also passes through the base
                    // observer's handling.
                    @Override
                    public void showMessage(BaseResponse baseResponse) {
                        AppUtils.showToast(ReservationRecordCancelOrderActivity.this, baseResponse.getMessage());
                        super.showMessage(baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse cancelOrderListResponse) {
                        AppUtils.showToast(ReservationRecordCancelOrderActivity.this, cancelOrderListResponse.getMessage());
                        // Only a successful cancel closes this screen; on error the user stays and
                        // can retry.
                        ReservationRecordCancelOrderActivity.this.finish();
                    }
                });
    }
}

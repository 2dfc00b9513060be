/*
 * Shows the cart items with their point and money totals and a checkout or delete button, and
 * switches between checkout selection and edit (delete) selection. User actions first change flags
 * on the local cartData items, then ask ShopRefundPresenter to sync. Replies come back through
 * showReply, keyed by requestCode, which updates the totals, redraws the list or swaps to the
 * empty-cart view with a recommended-goods grid. cartData is assigned only by the requestCode 0
 * reply, so every handler that reads it depends on that load having happened. normalMode and
 * selectAllOnNextTap are shared by the click handlers, the adapter callbacks and showReply.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.CouponBean;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.ShopCarListBean;
import com.brimetix.paperbank.ui.shop.adapter.ShopCartAdapter;
import com.brimetix.paperbank.ui.shop.adapter.ShopGiftAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopRefundPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;
import com.brimetix.paperbank.views.SpacesItemDecoration;

import java.util.Iterator;

/**
 * Cart screen. Normal mode selects items for checkout through each item's isChecked (1 =
 * selected). Edit mode selects items for deletion through isAllChecked (1 = selected). The two
 * selections are kept apart, and server results arrive through showReply.
 */
public class ShoppingCartActivity extends BaseMvpActivity<ItemActionListener, ShopRefundPresenter>
        implements ItemActionListener {
    @BindView(R.id.shop_recycle)
    RecyclerView shopRecycle;
    @BindView(R.id.all_btn)
    Button all_btn;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.point_tv)
    TextView pointTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.hide_ll)
    LinearLayout hideLl;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.noshopcar_ll)
    NestedScrollView noshopcar_ll;
    @BindView(R.id.hidepoint_ll)
    LinearLayout hidepointLl;
    @BindView(R.id.gomall_btn)
    Button gomallBtn;
    @BindView(R.id.empty_revyclerview)
    RecyclerView emptyRevyclerview;
    @BindView(R.id.goodscar_ll)
    LinearLayout goodscarLl;
    /**
     * When true, the next all_btn tap selects every item; when false, it clears them. Each tap
     * flips it, and showReply, refreshCheckState and updateCheckState recompute it from the item
     * flags.
     */
    private boolean selectAllOnNextTap = false;
    /**
     * True for checkout selection and false for edit (delete) selection. It decides which item
     * flag all_btn and pay_btn read and write.
     */
    private boolean normalMode = true;
    /**
     * Last full cart list from the requestCode 0 reply. The selection handlers and changeNum edit
     * its items in place.
     */
    private ShopCarListBean cartData;
    private ShopCartAdapter cartAdapter;
    /**
     * type, page and pageSize are passed as strings to loadRecommendedGoods. page is never changed
     * in this class, so only page 0 is requested.
     */
    private String type = "4";
    private int page = 0;
    private String pageSize = "10";
    private ShopGiftAdapter giftAdapter;

    /**
     * Sets up both lists: a two-column grid for recommended goods on the empty-cart view and a
     * vertical list for cart items, plus the all_btn toggle. It must run after ButterKnife.bind,
     * because it uses the bound views.
     */
    private void initViews() {
        titleBar.setTitleText("购物车");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ShoppingCartActivity.this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        emptyRevyclerview.setLayoutManager(gridLayoutManager);
        emptyRevyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        giftAdapter = new ShopGiftAdapter(this);
        emptyRevyclerview.setHasFixedSize(true);
        emptyRevyclerview.setNestedScrollingEnabled(false);
        emptyRevyclerview.setAdapter(giftAdapter);
        giftAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                ExchangeActivityResponse.ActivityData.ActivityGoods goods =
                        (ExchangeActivityResponse.ActivityData.ActivityGoods) item;
                Intent intent = new Intent(ShoppingCartActivity.this, ShopDetailActivity.class);
                intent.putExtra("goodsId", goods.getId());
                startActivity(intent);
            }
        });
        // The cart adapter is created here but is only attached when showReply or a mode change
        // calls setAdapter.
        cartAdapter = new ShopCartAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShoppingCartActivity.this);
        shopRecycle.addItemDecoration(new SpacesItemDecoration(12));
        shopRecycle.setLayoutManager(linearLayoutManager);
        cartAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // In edit mode a row tap does nothing here, so only the selection controls act. In
                // checkout mode a tap opens the goods detail unless ClickThrottle.isFastClick()
                // reports true.
                if (normalMode){
                    if (!ClickThrottle.isFastClick()) {
                        ShopCarListBean.CartData.CartItem cartItem = (ShopCarListBean.CartData.CartItem) item;
                        Intent intent = new Intent(ShoppingCartActivity.this, ShopDetailActivity.class);
                        intent.putExtra("goodsId", cartItem.getGoodsId());
                        startActivity(intent);
                    }
                }
            }
        });
        all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: in checkout mode with selectAllOnNextTap true, every item gets
                // isChecked 1, the flag becomes false, and the presenter is told with an empty id
                // string and type 2. The next tap sends 0.
                int size = cartData.getData().getList().size();
                if (normalMode) {
                    int isChecked;
                    if (selectAllOnNextTap) {
                        isChecked = 1;
                        selectAllOnNextTap = false;
                        all_btn.setBackgroundResource(R.drawable.gouxuans);
                    } else {
                        isChecked = 0;
                        selectAllOnNextTap = true;
                        all_btn.setBackgroundResource(R.drawable.gouxuan);
                    }
                    for (int i = 0; i < size; i++) {
                        cartData.getData().getList().get(i).setIsChecked(isChecked);
                    }
                    // The local flags are set before this call; the new totals only arrive later
                    // through showReply.
                    getPresenter().setAllChecked("", isChecked, 2);
                } else {
                    // Edit mode keeps the change local: only isAllChecked is set and nothing goes
                    // to the presenter. The label shows the count, so 5 items give 删除(5).
                    if (selectAllOnNextTap) {

                        all_btn.setBackgroundResource(R.drawable.gouxuans);
                        selectAllOnNextTap = false;
                        for (int i = 0; i < size; i++) {
                            cartData.getData().getList().get(i).setIsAllChecked(1);
                        }
                        payBtn.setText("删除(" + size + ")");
                    } else {
                        all_btn.setBackgroundResource(R.drawable.gouxuan);
                        for (int i = 0; i < size; i++) {
                            cartData.getData().getList().get(i).setIsAllChecked(0);
                        }
                        selectAllOnNextTap = true;
                        payBtn.setText("删除");
                    }
                    // Setting the adapter again rebinds every row, so the changed flags show.
                    shopRecycle.setAdapter(cartAdapter);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // initViews needs the bound views, and initialize comes last so that its reply finds both
        // adapters ready.
        ButterKnife.bind(this);
        initViews();
        getPresenter().initialize();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cart whenever the screen comes back, for example from the detail or order
        // screen, so the list and totals are rebuilt through showReply.
        getPresenter().initialize();
    }

    @OnClick({R.id.title_text_right, R.id.pay_btn, R.id.gomall_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_text_right:
                //编辑
                if (normalMode) {
                    //编辑模式
                    hidepointLl.setVisibility(View.GONE);
                    payBtn.setBackgroundResource(R.drawable.shopcar_delete);
                    normalMode = false;
                    // true matches the fresh state set below, where every isAllChecked is 0, so
                    // the first tap selects all.
                    selectAllOnNextTap = true;
                    titleBar.rightText.setTextColor(Color.parseColor("#272727"));
                    titleBar.rightText.setText("完成");
                    all_btn.setBackgroundResource(R.drawable.gouxuan);
                    payBtn.setText("删除");
                    int size = cartData.getData().getList().size();
                    for (int i = 0; i < size; i++) {
                        // Both flags are set here. Case 4 of showReply removes only items where
                        // both say selected.
                        cartData.getData().getList().get(i).setAllChecked(true);
                        cartData.getData().getList().get(i).setIsAllChecked(0);
                    }
                    shopRecycle.setAdapter(cartAdapter);

                } else {
                    //非编辑模式
                    hidepointLl.setVisibility(View.VISIBLE);
                    payBtn.setBackgroundResource(R.drawable.shopcar_total);
                    normalMode = true;
                    titleBar.rightText.setTextColor(Color.parseColor("#B1B1B1"));
                    titleBar.rightText.setText("编辑");
                    // Leaving edit mode does not restore the checkout flags here. Reloading the
                    // cart lets the requestCode 0 reply reset the list, the all_btn state and the
                    // labels.
                    getPresenter().initialize();
                }
                break;
            case R.id.pay_btn:
                if (normalMode) {
                    if (!ClickThrottle.isFastClick()) {
                        // Checked items are only counted to block an empty checkout. The order
                        // screen receives just the type extra, not the selection.
                        int size = cartData.getData().getList().size();
                        int num = 0;
                        for (int i = 0; i < size; i++) {

                            if (cartData.getData().getList().get(i).getIsChecked() == 1) {

                                num++;
                            }
                        }
                        if (num == 0) {
                            AppUtils.showToast(ShoppingCartActivity.this, "您没有选中商品");
                        } else {
                            Intent intent = new Intent(ShoppingCartActivity.this, ConfigOrderActivity.class);
                            intent.putExtra("type", "cartType");
                            startActivity(intent);
                        }
                    }

                } else {
                    int size = cartData.getData().getList().size();
                    StringBuilder ids = new StringBuilder();
                    int length = 0;
                    for (int i = 0; i < size; i++) {
                        // Only isAllChecked is read here, so checkout selections never affect what
                        // is deleted.
                        if (cartData.getData().getList().get(i).getIsAllChecked() == 1) {
                            length++;
                            ids.append(cartData.getData().getList().get(i).getId() + ",");
                        }
                    }

                    if (length == 0) {
                        AppUtils.showToast(ShoppingCartActivity.this, "您没有选中商品");
                    } else {
                        String s = ids.toString();
                        // Drops the trailing comma, so ids "12,34," becomes "12,34". Because
                        // length > 0, there is at least one comma, so the end index is never
                        // negative.
                        String s1 = s.substring(0, s.length() - 1);
                        getPresenter().removeCartItems(s1);
                    }
                }

                break;

            case R.id.gomall_btn:
                // finish closes the cart, so going back from the mall does not return to this
                // screen.
                Intent intent = new Intent(ShoppingCartActivity.this, ShoppingMallActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void showReply(Object reply, int requestCode) {
        // Each case casts reply to the type its request returns. A requestCode paired with another
        // type would throw ClassCastException.
        switch (requestCode) {
            case 0:
                cartData = (ShopCarListBean) reply;
                // A null reply leaves the screen unchanged.
                if (cartData != null) {
                    // A null or empty list switches to the empty-cart view and requests
                    // recommended goods. Those goods are shown in case 6.
                    if (cartData.getData().getList() != null && cartData.getData().getList().size() > 0) {
                        cartAdapter.setItems(cartData.getData().getList());
                        shopRecycle.setAdapter(cartAdapter);
                        int size = cartData.getData().getList().size();
                        int num = 0;
                        for (int i = 0; i < size; i++) {

                            if (cartData.getData().getList().get(i).getIsChecked() == 1) {
                                num++;
                            }
                        }

                        // A full reload always puts the screen back in checkout mode.
                        normalMode = true;
                        // When every item is checked, selectAllOnNextTap is false, so the next tap clears
                        // all.
                        if (size == num) {
                            all_btn.setBackgroundResource(R.drawable.gouxuans);
                            selectAllOnNextTap = false;
                        } else {
                            all_btn.setBackgroundResource(R.drawable.gouxuan);
                            selectAllOnNextTap = true;
                        }
                        // The totals come from the server reply, not from summing the items here.
                        pointTv.setText("合计:" + cartData.getData().getTotalPrice() + "积分");
                        moneyTv.setText(cartData.getData().getTotalMoney() + "元");
                        payBtn.setText("结算(" + cartData.getData().getTotalCount() + ")");
                        titleBar.rightText.setTextColor(Color.parseColor("#272727"));
                        titleBar.rightText.setTextSize(13);
                        titleBar.rightText.setText("编辑");
                        titleBar.rightText.setVisibility(View.VISIBLE);
                        goodscarLl.setVisibility(View.GONE);
                        noshopcar_ll.setVisibility(View.GONE);
                        hideLl.setVisibility(View.VISIBLE);
                    } else {
                        goodscarLl.setVisibility(View.VISIBLE);
                        hideLl.setVisibility(View.GONE);
                        titleBar.rightText.setVisibility(View.GONE);
                        getPresenter().loadRecommendedGoods(type, String.valueOf(page), pageSize);
                    }
                }

                break;
            case 1:
                ShopCarListBean cartData1 = (ShopCarListBean) reply;
                // notifyDataSetChanged redraws the rows from the local items; the reply only
                // supplies the totals.
                cartAdapter.notifyDataSetChanged();
                pointTv.setText("合计:" + cartData1.getData().getTotalPrice() + "积分");
                moneyTv.setText(cartData1.getData().getTotalMoney() + "元");
                // In edit mode the button keeps its delete label, so only the totals change.
                if (normalMode) {
                    payBtn.setText("结算(" + cartData1.getData().getTotalCount() + ")");
                }

                break;
            // Same as case 1, except the checkout label is set in either mode.
            case 2:
                ShopCarListBean cartData2 = (ShopCarListBean) reply;
                cartAdapter.notifyDataSetChanged();
                pointTv.setText("合计:" + cartData2.getData().getTotalPrice() + "积分");
                moneyTv.setText(cartData2.getData().getTotalMoney() + "元");
                payBtn.setText("结算(" + cartData2.getData().getTotalCount() + ")");
                break;
            case 3:

                ShopCarListBean cartData3 = (ShopCarListBean) reply;
                // Rebinds the rows by setting the adapter again instead of notifying it, then
                // shows the new totals.
                shopRecycle.setAdapter(cartAdapter);
                pointTv.setText("合计:" + cartData3.getData().getTotalPrice() + "积分");
                moneyTv.setText(cartData3.getData().getTotalMoney() + "元");
                payBtn.setText("结算(" + cartData3.getData().getTotalCount() + ")");


                break;
            case 4:
                ShopCarListBean cartData4 = (ShopCarListBean) reply;
                // Iterator.remove deletes entries during the loop without a
                // ConcurrentModificationException. Items leave the local list only here, after the
                // reply.
                Iterator<ShopCarListBean.CartData.CartItem> iterator = cartData.getData().getList().iterator();
                while (iterator.hasNext()) {
                    ShopCarListBean.CartData.CartItem mCartData = iterator.next();
                    if (mCartData.isAllChecked()) {
                        if (1 == mCartData.getIsAllChecked()) {
                            iterator.remove();
                        }
                    }
                }
                // Emptiness is judged from the reply's list, not the local one. A null reply falls
                // to the else branch and redraws the remaining items.
                if (cartData4 != null && cartData4.getData().getList().size() == 0) {
                    goodscarLl.setVisibility(View.VISIBLE);
                    hideLl.setVisibility(View.GONE);
                    titleBar.rightText.setVisibility(View.GONE);
                    getPresenter().loadRecommendedGoods(type, String.valueOf(page), pageSize);
                } else {
                    // After a delete the label drops its count.
                    payBtn.setText("删除");
                    cartAdapter.setItems(cartData.getData().getList());
                    shopRecycle.setAdapter(cartAdapter);
                }
                break;
            case 5:
                CouponBean couponBean = (CouponBean) reply;
                // Opens the order screen in cart mode, the same way the checkout button does.
                Intent intent = new Intent(ShoppingCartActivity.this, ConfigOrderActivity.class);
                intent.putExtra("type", "cartType");
                startActivity(intent);
                break;
            case 6:
                // Makes the empty-cart area visible and fills the recommendations grid with the
                // returned goods.
                noshopcar_ll.setVisibility(View.VISIBLE);
                ExchangeActivityResponse responses = (ExchangeActivityResponse) reply;
                giftAdapter.setItems(responses.getData().getGoodsList());

                break;
        }
    }

    @Override
    public void showReplyFailed(Object reply, int requestCode) {
        // Only a failed cart load is handled: the totals bar hides and the empty-cart area shows.
        // Other failures leave the screen as it is.
        if (requestCode == 0) {
            hideLl.setVisibility(View.GONE);
            noshopcar_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ShopRefundPresenter createPresenter() {
        return new ShopRefundPresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    /**
     * Clamps the quantity to 1..99 before saving, so 0 becomes 1, 150 becomes 99 and 5 stays 5.
     * The local item is found by itemPosition and the server item by id, so both must refer to the
     * same entry.
     */
    public void changeNum(int number, String id, int itemPosition) {
        if (number <= 1) {
            number = 1;
        } else if (number >= 99) {
            number = 99;
        }
        cartData.getData().getList().get(itemPosition).setNum(number);
        getPresenter().updateCartCount(number, id);
    }

    /**
     * Edit-mode counterpart of updateCheckState. It counts isAllChecked, sets all_btn and the
     * delete label, and sends nothing to the presenter. With 3 of 5 selected, the label reads
     * 删除(3) and the next tap selects all. With 5 of 5, the next tap clears all.
     */
    public void refreshCheckState(String id, int isChecked, int position) {
        int size = cartData.getData().getList().size();
        int num = 0;
        for (int i = 0; i < size; i++) {
            if (cartData.getData().getList().get(i).getIsAllChecked() == 1) {
                num++;
            }
        }
        // With no items, size and num are both 0, so this branch runs and the label reads 删除(0).
        if (size == num) {
            selectAllOnNextTap = false;
            all_btn.setBackgroundResource(R.drawable.gouxuans);
            payBtn.setText("删除(" + num + ")");
        } else {
            all_btn.setBackgroundResource(R.drawable.gouxuan);
            selectAllOnNextTap = true;
            if (num == 0) {
                payBtn.setText("删除");
            } else {
                payBtn.setText("删除(" + num + ")");
            }
        }
        // Redraws the rows from the current item flags.
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * Checkout-mode update. It counts isChecked to set the "select all" state, then sends the
     * change through the presenter. The totals come back later through showReply.
     */
    public void updateCheckState(String ids, int isChecked, int type, int livePos) {
        int size = cartData.getData().getList().size();
        int num = 0;
        for (int i = 0; i < size; i++) {

            if (cartData.getData().getList().get(i).getIsChecked() == 1) {
                num++;
            }
        }
        // An empty list makes size and num both 0, so it counts as all checked and the next tap
        // clears.
        if (size == num) {
            selectAllOnNextTap = false;
            all_btn.setBackgroundResource(R.drawable.gouxuans);
        } else {
            all_btn.setBackgroundResource(R.drawable.gouxuan);
            selectAllOnNextTap = true;
        }

        getPresenter().setItemsChecked(ids, isChecked, type);
    }
}

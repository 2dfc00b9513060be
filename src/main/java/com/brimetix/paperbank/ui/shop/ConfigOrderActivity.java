/*
 * Runs the order confirmation screen. It reads the goods id, order type and count from the
 * launching intent, shows the delivery address, goods list, freight, coupon and points total, and
 * submits the order through ShopCartPresenter. Replies arrive in showReply keyed by request code,
 * and they chain: an address reply (0), a refreshed cart (6) or an address returned to
 * onActivityResult each trigger loadOrderSummary, whose preview reply (4) fills the goods and
 * totals and then requests the coupon list (3). The fields address, couponId, needPoint, coupons
 * and goodsCount are shared state that these replies, the coupon popup and the order button all
 * read and overwrite. Order type "cartType" maps to request type 2, and every other value maps to
 * type 1 plus goodsId.
 */
package com.brimetix.paperbank.ui.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.bean.ChooseCouponsBean;
import com.brimetix.paperbank.bean.CouponBean;
import com.brimetix.paperbank.bean.CouponResponse;
import com.brimetix.paperbank.bean.OrderBean;
import com.brimetix.paperbank.bean.OrderResponse;
import com.brimetix.paperbank.ui.my.AddMyAddressActivity;
import com.brimetix.paperbank.ui.my.MyAddressActivity;
import com.brimetix.paperbank.ui.shop.adapter.ChooseCouponsAdapter;
import com.brimetix.paperbank.ui.shop.adapter.ConfigOrderPupwdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopCartPresenter;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：确认订单
 */
public class ConfigOrderActivity extends BaseMvpActivity<ItemActionListener, ShopCartPresenter> implements ItemActionListener {
    @BindView(R.id.courierway_tv)
    TextView courierwayTv;
    @BindView(R.id.freightPoint_tv)
    TextView freightPointTv;
    @BindView(R.id.addressName_tv)
    TextView addressNameTv;
    @BindView(R.id.addressDetail_tv)
    TextView addressDetailTv;
    @BindView(R.id.addressimg)
    ImageView addressimg;
    @BindView(R.id.choose_rl)
    RelativeLayout chooseRl;
    @BindView(R.id.youhuiquan_rl)
    RelativeLayout couponsRl;
    LinearLayout goodsLayout;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.goods_recycle)
    RecyclerView goodsRecycle;
    @BindView(R.id.dingdanbeizhu_tv)
    TextView dingdanbeizhuTv;
    @BindView(R.id.edit_msg_et)
    EditText editMsgEt;
    @BindView(R.id.sum_tv)
    TextView sumTv;
    @BindView(R.id.order_btn)
    Button mProBtn;
    @BindView(R.id.infoNametv)
    TextView infoNametv;
    @BindView(R.id.needPoint_tv)
    TextView needPointTv;
    @BindView(R.id.totalCount_tv)
    TextView totalCountTv;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    @BindView(R.id.payorder_ll)
    RelativeLayout payorderLl;
    @BindView(R.id.add_dresstip_tv)
    TextView addDresstipTv;
    @BindView(R.id.isaddress_ll)
    LinearLayout isaddressLl;
    @BindView(R.id.orderdetail_ll)
    LinearLayout orderdetailLl;

    /**
     * A new popup is created on each showCouponsPopup call. dismissCouponsPopup, handler message 0
     * and onDestroy close only the most recent one.
     */
    private PopupWindow couponPopup;
    private ConfigOrderPupwdapter goodsAdapter;
    /**
     * Points into the most recently inflated popup. selectCoupon writes to it, so it is only set
     * once showCouponsPopup has run.
     */
    private TextView couponNumTv;
    /**
     * Filled only by the coupon list reply (request 3). selectCoupon changes the checked flags on
     * these same objects, and the popup adapter displays them.
     */
    private List<ChooseCouponsBean.Coupon> coupons;
    private AddressListBean addressListResult;
    private CouponResponse pointResult;
    private List<CouponBean.CouponData.CouponGoods> goodsList;
    private ChooseCouponsBean couponResult;
    /**
     * Shared by the address list and both add-address launches, so onActivityResult cannot tell
     * them apart and treats any RESULT_OK as a new delivery address.
     */
    public static final int REQUEST_CODE = 0;
    /**
     * The current delivery address. It is null until the address reply or onActivityResult sets
     * one, and it is reset to null when the address list comes back empty. The order button
     * refuses to submit while it is null.
     */
    private AddressListBean.AddressItem address;
    /**
     * The last visible window height seen by the layout listener. A value of 0 means no height has
     * been recorded yet.
     */
    private int lastVisibleHeight;
    /**
     * An empty value means no coupon. The order preview reply overwrites it with the server's
     * coupon, a pick in the popup overwrites it again, and createOrder sends it only when it is
     * non-empty.
     */
    private String couponId = "";
    private ChooseCouponsAdapter couponAdapter;
    /**
     * Defaults to 1 when the launching intent has no count extra. The cart refresh reply (6)
     * replaces it with the server's total count.
     */
    private int goodsCount;
    /**
     * Only "cartType" and "ShopDetail" are compared. A null value from a missing extra is treated
     * like any non-cart type, so it sends type 1.
     */
    private String orderType = "";
    private String userBargainId = "";
    private String goodsId = "";
    /**
     * 所需积分
     */
    private String needPoint;
    /**
     * Set when the user cancels the missing-community reminder, so the next order tap submits
     * without asking again. Confirming the reminder clears it.
     */
    private boolean ignoreAddressTip;
    /**
     * Message 0 closes the coupon popup shortly after a pick, and message 2 shows the pay bar
     * again after the keyboard closes. onDestroy removes pending messages before the views go
     * away.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dismissCouponsPopup();
                    break;

                case 2:
                    payorderLl.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 收货地址缺少小区提醒
     */
    private void showAddressTipDialog() {
        // The dialog cannot be cancelled, so the user must tap one of the two buttons. Confirm
        // opens AddMyAddressActivity with the current address, and the edited result comes back
        // through onActivityResult.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.tipcommunity_layout, null);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        TextView confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreAddressTip = true;
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreAddressTip = false;
                dialog.dismiss();
                Intent intent = new Intent(ConfigOrderActivity.this, AddMyAddressActivity.class);
                intent.putExtra("address", address);
                intent.putExtra("which", 1);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Reads the launch extras, sets up the goods list and installs a layout listener that hides
     * the pay bar while the soft keyboard is up. The views must already be bound when this runs.
     */
    private void initViews() {
        goodsId = getIntent().getStringExtra("appgoodsId");
        orderType = getIntent().getStringExtra("type");
        goodsCount = getIntent().getIntExtra("count", 1);
        // The coupon row stays disabled until the first order preview arrives (requestCode 4).
        couponsRl.setEnabled(false);
        userBargainId = getIntent().getStringExtra("userBargainId");
        mInitHelper.init();
        goodsAdapter = new ConfigOrderPupwdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Nested scrolling is turned off so the goods list scrolls as part of the outer
        // NestedScrollView rather than on its own.
        goodsRecycle.setHasFixedSize(true);
        goodsRecycle.setNestedScrollingEnabled(false);
        goodsRecycle.setLayoutManager(linearLayoutManager);
        goodsRecycle.addItemDecoration(new SpacesItemDecoration(12));
        goodsRecycle.setAdapter(goodsAdapter);
        // 根据可视区域高度变化判断软键盘弹出或收起
        nestedSv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                nestedSv.getWindowVisibleDisplayFrame(r); //获取 root 在窗体的可视区域
                int screenHeight = r.height();
                System.out.println("" + screenHeight);
                // The first layout pass only records the baseline height and changes nothing.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = screenHeight;
                } else {
                    if (lastVisibleHeight == screenHeight) return;
                    if (lastVisibleHeight - screenHeight > 200) {
                        lastVisibleHeight = screenHeight;
                        // New LayoutParams replace whatever margins the layout file gave the
                        // scroll view, so the bottom margin set here is the only one left.
                        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.bottomMargin = 0;
                        nestedSv.setLayoutParams(params);
                        payorderLl.setVisibility(View.GONE);
                    } else if (screenHeight - lastVisibleHeight > 200) {
                        lastVisibleHeight = screenHeight;
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Resolves the theme's actionBarSize into pixels for the bottom margin,
                        // which keeps the content clear of the pay bar. getDimensionPixelSize
                        // falls back to -1 if the attribute is missing.
                        TypedValue tv = new TypedValue();
                        getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                        final int[] attribute = new int[]{android.R.attr.actionBarSize};
                        TypedArray array = obtainStyledAttributes(tv.resourceId, attribute);
                        int actionBarSize = array.getDimensionPixelSize(0, -1);
                        array.recycle();
                        params.bottomMargin = actionBarSize;
                        nestedSv.setLayoutParams(params);
                        // The pay bar is shown through handler message 2 after 100 ms instead of
                        // straight away.
                        uiHandler.sendEmptyMessageDelayed(2, 100);
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh popup and adapter on each call from the list stored by the request 3 reply.
     * If that reply has not arrived yet, the "no coupons" placeholder is shown instead.
     */
    private void showCouponsPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.choose_coupons_pop, null);
        TextView titleName = view.findViewById(R.id.title_name);
        couponNumTv = view.findViewById(R.id.num_tv);
        ImageView img = view.findViewById(R.id.close_img);
        RecyclerView shopRecycle = view.findViewById(R.id.shop_recycle);
        LinearLayout showCouponsLl = view.findViewById(R.id.show_coupons_ll);
        View closeView = view.findViewById(R.id.close_view);
        // A missing or empty list shows the "no coupons" placeholder. Otherwise the title shows the discount
        // of a coupon that is both checked and available; if several match, the last one wins.
        if (coupons == null || coupons.size() == 0) {
            titleName.setText("暂无优惠券");
            showCouponsLl.setVisibility(View.VISIBLE);
            shopRecycle.setVisibility(View.GONE);
        } else {
            for (ChooseCouponsBean.Coupon bean : coupons) {
                if (bean.isIsChecked() && 1 == bean.getAvailable()) {//判断可用、已经选中
                    titleName.setText("您已选中优惠券一张，共可");
                    couponNumTv.setText(bean.getDiscountName());
                }
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            couponAdapter = new ChooseCouponsAdapter(this);
            shopRecycle.setLayoutManager(linearLayoutManager);
            shopRecycle.addItemDecoration(new SpacesItemDecoration(24));
            shopRecycle.setAdapter(couponAdapter);
            couponAdapter.setItems(coupons);
            // Taps inside the ClickThrottle window and taps on unavailable coupons are ignored. A
            // valid pick moves the check mark, sets the points label to that coupon's needPoint
            // and stores its id for createOrder; no new order preview is requested.
            couponAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    ChooseCouponsBean.Coupon bean = (ChooseCouponsBean.Coupon) item;
                    if (1 == bean.getAvailable()) {
                        //选择优惠券
                        selectCoupon(position, bean);
                        needPoint = bean.getNeedPoint();
                        needPointTv.setText(needPoint + "积分");
                        couponId = bean.getCouponId();
                    }
                }
            });
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponPopup.dismiss();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponPopup.dismiss();
            }
        });
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Made focusable so the content view receives key events, which the back-key listener
        // below uses to dismiss the popup. Touches outside the popup also dismiss it.
        couponPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        couponPopup.setAnimationStyle(R.style.popwin_anim_style); // 设置动画
        couponPopup.setFocusable(true);
        couponPopup.setOutsideTouchable(true);
        couponPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    couponPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        if (!couponPopup.isShowing()) {
            couponPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Does nothing until the first popup has been created.
     */
    public void dismissCouponsPopup() {
        if (null != couponPopup) {
            couponPopup.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String jsonObject = data.getStringExtra("data");
        address = JSON.parseObject(jsonObject, AddressListBean.AddressItem.class);
        addressimg.setVisibility(View.GONE);
        addDresstipTv.setVisibility(View.GONE);
        payorderLl.setVisibility(View.VISIBLE);
        infoNametv.setText(address.getReceiver() + " " + address.getMobile());
        addressNameTv.setText(address.getProvinceName() + address.getCityName() + address.getAreaName());
        addressDetailTv.setText(address.getCommunityName() + address.getDetailAddress());
        isaddressLl.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("communityCode", address.getCommunityCode());
        // Builds the same request shape as showReply cases 0 and 6. Cart orders send only the
        // type, while goods orders also send count and goodsId.
        if ("cartType".equals(orderType)) {
            map.put("type", "2");//2从购物车进入 1从商品详情进入
            getPresenter().loadOrderSummary(map);
        } else {
            map.put("type", "1");//2从购物车进入 1从商品详情进入
            map.put("count", String.valueOf(goodsCount));
            map.put("goodsId", goodsId);
            getPresenter().loadOrderSummary(map);
        }
    }

    @OnClick({R.id.choose_rl, R.id.youhuiquan_rl, R.id.order_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_rl:
                // If an address exists, the address list opens so the user can pick another.
                // Otherwise the add-address form opens directly. Both return through
                // onActivityResult.
                if (this.address != null) {
                    Intent intent = new Intent(this, MyAddressActivity.class);
                    intent.putExtra("which", "0");
                    intent.putExtra("where", 1);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Intent intent = new Intent(this, AddMyAddressActivity.class);
                    intent.putExtra("which", 0);
                    intent.putExtra("tag", 1);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.youhuiquan_rl:
                // The keyboard is hidden before the throttle check, so even a dropped fast tap
                // still closes it.
                AppInstallUtil.hideKeyboard(view);
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                showCouponsPopup();
                break;
            case R.id.order_btn:
                // Two checks run before submitting. A missing address shows a toast. An address
                // without a community name shows the reminder dialog on every tap until the user
                // cancels it once.
                if (address == null) {
                    AppUtils.showToast(this, "添加收货地址");
                    return;
                }
                if (TextUtils.isEmpty(address.getCommunityName()) && !ignoreAddressTip) {
                    showAddressTipDialog();
                    return;
                }
                String remks = editMsgEt.getText().toString().trim();
                String userId = UserPrefs.getUserId(this);
                // Copies the address fields into the order request. Remarks and couponId are added
                // only when they are non-empty, and goods orders also carry goodsId. The created
                // order returns as request 5.
                Map<String, Object> obj2 = new HashMap<String, Object>();
                obj2.put("address", address.getDetailAddress());
                obj2.put("cityCode", address.getCityCode());
                obj2.put("cityName", address.getCityName());
                obj2.put("districtCode", address.getAreaCode());
                obj2.put("districtName", address.getAreaName());
                obj2.put("mobile", address.getMobile());
                obj2.put("provinceCode", address.getProvinceCode());
                obj2.put("provinceName", address.getProvinceName());
                obj2.put("communityName", address.getCommunityName());
                obj2.put("communityCode", address.getCommunityCode());
                obj2.put("receiver", address.getReceiver());
                obj2.put("userId", userId);
                // The count is sent as a string, like the other numeric values in these request
                // maps.
                obj2.put("count", "" + goodsCount);
                if (!TextUtils.isEmpty(remks)) {
                    obj2.put("remarks", remks);
                }
                if (!TextUtils.isEmpty(couponId)) {
                    obj2.put("couponId", couponId);
                }
                if ("cartType".equals(orderType)) {
                    obj2.put("type", "2");//2从购物车进入 1从商品详情进入
                } else {
                    obj2.put("type", "1");//2从购物车进入 1从商品详情进入
                    obj2.put("goodsId", goodsId);
                }
                getPresenter().createOrder(obj2);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_order_layout);
        ButterKnife.bind(this);
        titleBar.setTitleText("确认订单");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops a delayed message 0 or 2 from reaching the views after
        // the activity is destroyed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (couponPopup != null) {
            if (couponPopup.isShowing()) {
                couponPopup.dismiss();
            }
        }
    }

    @Override
    public ShopCartPresenter createPresenter() {
        return new ShopCartPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object object, int requestCode) {

    }

    @Override
    public void showReply(Object object, int requestCode) {
        // These request codes come from the presenter: 0 address list, 1 exchange result, 2 points,
        // 3 coupon list, 4 order preview, 5 created order, 6 refreshed cart.
        String communityCode = "";
        switch (requestCode) {
            case 0:
                // The first entry in the list becomes the delivery address. An empty or missing
                // list hides the address block and shows the add prompt. In both cases an order
                // preview is requested afterwards.
                addressListResult = (AddressListBean) object;
                if (addressListResult.getData() != null && addressListResult.getData().size() > 0) {
                    address = addressListResult.getData().get(0);
                    infoNametv.setText(address.getReceiver() + " " + address.getMobile());
                    addressNameTv.setText(address.getProvinceName() + address.getCityName() + address.getAreaName());
                    addressDetailTv.setText(address.getCommunityName() + address.getDetailAddress());
                    addressimg.setVisibility(View.GONE);
                    isaddressLl.setVisibility(View.VISIBLE);
                    payorderLl.setVisibility(View.VISIBLE);
                } else {
                    addressimg.setVisibility(View.VISIBLE);
                    isaddressLl.setVisibility(View.GONE);
                    addDresstipTv.setVisibility(View.VISIBLE);
                    address = null;
                }
                if (address != null) {
                    communityCode = address.getCommunityCode();
                }
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("communityCode", communityCode);
                if ("cartType".equals(orderType)) {
                    map.put("type", "2");//2从购物车进入 1从商品详情进入
                    getPresenter().loadOrderSummary(map);
                } else {
                    map.put("type", "1");//2从购物车进入 1从商品详情进入
                    map.put("count", String.valueOf(goodsCount));
                    map.put("goodsId", goodsId);
                    getPresenter().loadOrderSummary(map);
                }
                break;
            case 1:
                // A successful exchange opens the success screen with the reply data, then closes
                // this screen.
                OrderResponse response = (OrderResponse) object;
                Intent intent = new Intent(this, ExchangeSuccActivity.class);
                intent.putExtra("dataBean", response.getData());
                startActivity(intent);
                finish();
                break;
            case 2:
                // The points reply only updates needPoint and its label, and only when both the
                // reply and its data are present.
                pointResult = (CouponResponse) object;
                if (pointResult != null && pointResult.getData() != null) {
                    needPoint = pointResult.getData().getNeedPoint();
                    needPointTv.setText(needPoint + "积分");
                }
                break;
            case 3:
                // Stores the coupon list for the next time the popup opens. Nothing on screen
                // changes until then.
                couponResult = (ChooseCouponsBean) object;
                coupons = couponResult.getData();
                break;
            case 4:
                CouponBean baseCouponBean = (CouponBean) object;
                // The server's coupon replaces couponId and the coupon row is enabled. Goods,
                // freight and points update only when the preview list is non-empty. Example: a
                // freightPoint of 0 shows free shipping with own delivery, while 15 shows "15积分"
                // with third-party logistics.
                if (baseCouponBean.getData() != null) {
                    couponId = baseCouponBean.getData().getCouponId();
                    int freightPoint = baseCouponBean.getData().getFreightPoint();
                    totalCountTv.setText("共" + baseCouponBean.getData().getTotalCount() + "件");
                    msgTv.setText(baseCouponBean.getData().getDiscountName());
                    baseCouponBean.getData().getISenough();
                    couponsRl.setEnabled(true);
                    if (baseCouponBean.getData().getList() != null && baseCouponBean.getData().getList().size() > 0) {
                        goodsList = baseCouponBean.getData().getList();
                        goodsAdapter.setItems(goodsList);
                        if (freightPoint == 0) {
                            freightPointTv.setText("包邮");
                            courierwayTv.setText("示例商城自营");
                        } else {
                            freightPointTv.setText(freightPoint + "积分");
                            courierwayTv.setText("第三方物流");
                        }
                        needPoint = String.valueOf(baseCouponBean.getData().getNeedPoint());
                        needPointTv.setText(needPoint + "积分");
                        payorderLl.setVisibility(View.VISIBLE);
                        orderdetailLl.setVisibility(View.VISIBLE);
                    }

                    if (address != null) {
                        communityCode = address.getCommunityCode();
                    }
                    // "ShopDetail" and any unrecognised type both use loadGoodsCoupons. Only cart orders go
                    // through loadCartCoupons.
                    if ("ShopDetail".equals(orderType)) {
                        getPresenter().loadGoodsCoupons(goodsId, goodsCount, couponId, communityCode);
                    } else if ("cartType".equals(orderType)) {
                        getPresenter().loadCartCoupons(couponId, communityCode);
                    } else {
                        getPresenter().loadGoodsCoupons(goodsId, goodsCount, couponId, communityCode);
                    }
                }
                break;
            case 5:
                // Passes the created order's sn, id, amount and activity integral to
                // PayOrderActivity, with the amount and integral converted to strings. finish then
                // removes this screen, so going back skips it.
                OrderBean orderBean = (OrderBean) object;
                Intent toPayOrderIntent = new Intent(this, PayOrderActivity.class);
                toPayOrderIntent.putExtra("sn", orderBean.getData().getOrder().getSn());
                toPayOrderIntent.putExtra("orderId", orderBean.getData().getOrder().getId());
                toPayOrderIntent.putExtra("orderAmount", String.valueOf(orderBean.getData().getOrder().getOrderAmount()));
                toPayOrderIntent.putExtra("point", String.valueOf(orderBean.getData().getOrder().getActivityIntegral()));
                startActivity(toPayOrderIntent);
                finish();
                break;
            case 6:
                // The refreshed cart's total count replaces goodsCount before the new preview is
                // requested, so goods orders send the updated count.
                CouponBean baseCouponBean2 = (CouponBean) object;
                if (baseCouponBean2 != null && baseCouponBean2.getData() != null && baseCouponBean2.getData().getList() != null) {
                    goodsCount = baseCouponBean2.getData().getTotalCount();
                    goodsList = baseCouponBean2.getData().getList();
                    goodsAdapter.setItems(goodsList);
                    if (address != null) {
                        communityCode = address.getCommunityCode();
                    }
                    Map<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("communityCode", communityCode);
                    if ("cartType".equals(orderType)) {
                        map2.put("type", "2");//2从购物车进入 1从商品详情进入
                        getPresenter().loadOrderSummary(map2);
                    } else {
                        map2.put("type", "1");//2从购物车进入 1从商品详情进入
                        map2.put("count", String.valueOf(goodsCount));
                        map2.put("goodsId", goodsId);
                        getPresenter().loadOrderSummary(map2);
                    }
                }
                break;
        }
    }


    /**
     * Clears every checked flag and then checks the coupon at pos, so at most one coupon is
     * selected. The adapter refresh shows the change, and message 0 closes the popup 100 ms later.
     * couponNumTv and coupons must already be set, which holds for taps from the popup's list.
     */
    public void selectCoupon(int pos, ChooseCouponsBean.Coupon coupon) {
        couponNumTv.setText(coupon.getDiscountName());
        msgTv.setText(coupon.getDiscountName());
        for (ChooseCouponsBean.Coupon item : coupons) {
            item.setIsChecked(false);
        }
        coupons.get(pos).setIsChecked(true);
        if (couponAdapter != null)
            couponAdapter.notifyDataSetChanged();
        uiHandler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Adds communityCode and type to a request the caller builds, then sends it through editOrder.
     * address must be non-null because it is used directly. An empty community name sends an empty
     * communityCode even if the address has a community code.
     */
    public void changeGoodsCount(Map<String, Object> obj) {
        if (TextUtils.isEmpty(address.getCommunityName())) {
            obj.put("communityCode", "");
        } else {
            obj.put("communityCode", address.getCommunityCode());
        }
        if ("cartType".equals(orderType)) {
            obj.put("type", "2");//2从购物车进入 1从商品详情进入
        } else {
            obj.put("type", "1");//2从购物车进入 1从商品详情进入
        }
        getPresenter().editOrder(obj);
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }
}

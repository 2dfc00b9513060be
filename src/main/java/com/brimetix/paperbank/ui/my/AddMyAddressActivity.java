/*
 * Lets the user add or edit a delivery address: name, phone, a province/city/district chosen in a
 * three-step region picker, an optional community within the chosen district, and a detail line
 * that can be filled from a list of places near the device's location. Each request goes through
 * InvoicePresenter, and its answer comes back through showData with a type number that picks the
 * handler: 1 region list, 2 added, 3 updated, 4 communities, 5 deleted. The region fields are
 * shared state, written by the picker, a RegionAddress event, the stored address in edit mode and
 * the location callback, and read by the save button.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.RegionAddress;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.bean.CommunityByCodeBean;
import com.brimetix.paperbank.bean.RegionListResponse;
import com.brimetix.paperbank.bean.SlotRecord;
import com.brimetix.paperbank.ui.my.adapter.MyCommunityAdapter;
import com.brimetix.paperbank.ui.my.adapter.MyLocationListAdapter;
import com.brimetix.paperbank.ui.my.adapter.MyNewAddressAdapter;
import com.brimetix.paperbank.ui.my.presenter.InvoicePresenter;
import com.brimetix.paperbank.ui.my.view.OrderView;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.LocationCallback;
import com.brimetix.paperbank.utils.LocationHelper;
import com.brimetix.paperbank.views.ClearEditText;
import com.brimetix.paperbank.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OrderView itself, so the presenter built in createPresenter reports every result back
 * into this activity's showData.
 */
public class AddMyAddressActivity extends BaseMvpActivity<OrderView, InvoicePresenter> implements OrderView {

    @BindView(R.id.et_name)
    ClearEditText mEtName;
    @BindView(R.id.et_tel)
    ClearEditText mEtTel;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.rl_area)
    RelativeLayout mRlArea;
    @BindView(R.id.tv_address_detail)
    ClearEditText mTvAddressDetail;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.rl_community)
    RelativeLayout rlCommunity;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.location_img)
    ImageView locationImg;
    private MyLocationListAdapter locationAdapter;
    /**
     * Filled only by the save button once validation passes, then reused: in edit mode it is the
     * update body, and after a successful save it is turned into JSON for the result intent.
     */
    private Map<String, Object> params = new HashMap<>();
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;
    /**
     * Set only in edit mode from the stored address, so it stays null when adding.
     */
    private String addressId;
    private String detailAddress;
    private String receiverName;
    private String mobile;
    /**
     * Start as empty strings rather than null so a save without a community still sends both keys;
     * they return to "" when a new district is picked or the district has no communities.
     */
    private String communityName = "";
    private String communityCode = "";
    /**
     * Read from the "which" extra: 0 adds, 1 edits; any other value leaves the title unset and
     * makes save do nothing after validation.
     */
    private int actionType;
    private RegionAddress areaEvent;
    private PopupWindow newAddressPopup;
    private View addressPopView;
    // current step of the province / city / district picker: "1", "2" or "3"
    private String addressLevel = "1";
    // province and city picked in the current pass of the picker, stored once a district is picked
    private String pendingProvinceName;
    private String pendingProvinceCode;
    private String pendingCityName;
    private String pendingCityCode;
    private PopupWindow communityPopup;
    private MyNewAddressAdapter newAddressAdapter;

    @OnClick({R.id.rl_area, R.id.rl_community, R.id.delete_tv, R.id.location_img})
    public void click(View v) {
        // Taps that ClickThrottle reports as too fast are dropped before the keyboard is hidden or
        // any request is sent.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        AppInstallUtil.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.rl_area:
                // Asks for the first list of the picker with the code "0000"; the reply comes back
                // as showData type 1, which opens the picker at step "1".
                getPresenter().loadRegions("0000");
                break;
            case R.id.rl_community:
                // Communities are looked up by district code, so a district must already be set by
                // the picker, the event, the stored address or the location fix.
                if (TextUtils.isEmpty(areaCode)) {
                    AppUtils.showToast(this, "请先选择所在地区");
                } else {
                    getPresenter().loadCommunities(areaCode);
                }
                break;
            case R.id.delete_tv:
                // A successful delete arrives as showData type 5, which shows a toast and closes
                // the screen.
                getPresenter().removeAddress(addressId);
                break;
            case R.id.location_img:
                showLocationPopup();
                break;
        }
    }

    /**
     * Rebuilt on each location popup, along with locationAdapter.
     */
    private RecyclerView locationRecycler;

    /**
     * Holds the latest community reply from showData type 4.
     */
    private CommunityByCodeBean communityResult;
    /**
     * Read from the "tag" extra; when it is 1, a newly added address is handed back to the caller
     * as the result.
     */
    private int sourceTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_address);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        actionType = getIntent().getIntExtra("which", 0);
        sourceTag = getIntent().getIntExtra("tag", 0);
        // Add mode hides the delete button; edit mode shows it and later fills the form from the
        // intent.
        if (actionType == 0) {
            titleBar.setTitleText("新增地址");
            deleteTv.setVisibility(View.GONE);
        } else if (actionType == 1) {
            titleBar.setTitleText("修改地址");
            deleteTv.setVisibility(View.VISIBLE);
        }
        titleBar.getTitle_text_right().setVisibility(View.GONE);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read at save time, so text typed after a location pick or after
                // loading the stored address is what gets saved.
                receiverName = mEtName.getText().toString().trim();
                mobile = mEtTel.getText().toString().trim();
                detailAddress = mTvAddressDetail.getText().toString().trim();
                AppInstallUtil.hideKeyboard(v);
                // Checks run in this order and stop at the first failure with a toast: name,
                // phone, region, detail, phone length, special characters. An empty phone gets the
                // empty-phone toast, while "1381234567" (10 digits) passes that check and fails
                // the length one; only a minimum of 11 is enforced.
                if (receiverName.equals("")) {
                    AppUtils.showToast(AddMyAddressActivity.this, "请填写您的姓名！");
                    return;
                }
                if ("".equals(mobile)) {
                    AppUtils.showToast(AddMyAddressActivity.this, "请填写您的手机号码！");
                    return;
                }
                // Only provinceName is checked, because each path that sets it also writes city
                // and district in the same step.
                if (provinceName == null || "".equals(provinceName)) {
                    AppUtils.showToast(AddMyAddressActivity.this, "请选择您的所在区域！");
                    return;
                }
                if ("".equals(detailAddress)) {
                    AppUtils.showToast(AddMyAddressActivity.this, "请填写您的详细地址！");
                    return;
                }
                if (mobile.length() < 11) {
                    AppUtils.showToast(AddMyAddressActivity.this, "请正确填写您的手机号码！");
                    return;
                }
                // Only the name and the detail line go through containsSpecialChars; the phone
                // does not.
                if (AppInstallUtil.containsSpecialChars(receiverName) || AppInstallUtil.containsSpecialChars(detailAddress)) {
                    AppUtils.showToast(AddMyAddressActivity.this, "输入信息不能包含特殊字符！");
                    return;
                }

                // Every field, including the community and the id, goes into params before the
                // switch, so the map is ready both as the update body and for the result intent in
                // showData.
                params.put("communityName", communityName);
                params.put("communityCode", communityCode);
                params.put("provinceName", provinceName);
                params.put("provinceCode", provinceCode);
                params.put("cityName", cityName);
                params.put("cityCode", cityCode);
                params.put("areaName", areaName);
                params.put("areaCode", areaCode);
                params.put("detailAddress", detailAddress);
                params.put("mobile", mobile);
                params.put("receiver", receiverName);
                params.put("id", addressId);
                switch (actionType) {
                    case 0:
                        // Adding passes the fields one by one instead of the map, so the id is
                        // never part of a new address request.
                        getPresenter().submitAddress(provinceName, provinceCode, cityName, cityCode, areaName, areaCode, detailAddress, mobile, receiverName,communityName,communityCode);
                        break;
                    case 1:
                        getPresenter().updateAddress(params);
                        break;
                }
            }
        });
        // The stored address is loaded after the save listener is set; its values then act as the
        // starting state that later picks overwrite.
        if (actionType == 1) {
            loadAddressFromIntent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, and stopLocating ends any location
        // run started from the location button.
        EventBus.getDefault().unregister(this);
        LocationHelper.getInstance().stopLocating();
    }

    /**
     * Delivered on the main thread by EventBus. It overwrites all six region fields and the area
     * text but leaves the community as it was, unlike the picker, which clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegionAddress event) {
        areaEvent = event;
        provinceName = event.getProvince();
        cityName = event.getCity();
        areaName = event.getArea();
        provinceCode = event.getProvinceCode();
        cityCode = event.getCityCode();
        areaCode = event.getAreaCode();
        mTvArea.setText(provinceName + cityName + areaName);

    }


    /**
     * Edit mode expects the intent to carry an AddressListBean.AddressItem under "address"; if it
     * is missing, address is null and the first getter throws.
     */
    private void loadAddressFromIntent() {

        //赋值
        AddressListBean.AddressItem address = (AddressListBean.AddressItem) getIntent().getSerializableExtra("address");
        provinceName = address.getProvinceName();
        provinceCode = address.getProvinceCode();
        cityName = address.getCityName();
        cityCode = address.getCityCode();
        areaName = address.getAreaName();
        areaCode = address.getAreaCode();
        addressId = address.getId();
        mEtName.setText(address.getReceiver());
        mEtTel.setText(address.getMobile());
        mTvAddressDetail.setText(address.getDetailAddress());
        mTvArea.setText(provinceName + cityName + areaName);
        // Copying the stored community means saving without touching it sends the same community
        // again.
        tvCommunity.setText(address.getCommunityName());
        communityCode = address.getCommunityCode();
        communityName = address.getCommunityName();
    }


    private void startLocation() {
        // For each location LocationHelper reports, this callback overwrites the region fields and
        // starts a nearby-places search.
        LocationHelper.getInstance().setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationResult(AMapLocation location) {
                String s = location.getAddress() + location.getCountry() + location.getProvince()
                        + location.getCity() + location.getCityCode() + location.getDistrict() + location.getStreet()
                        + location.getStreetNum() + location.getCityCode() + location.getAdCode() + location.getDescription();

                // The region fields change as soon as the fix arrives, before the user picks
                // anything from the list, and the community is not cleared here.
                provinceName = location.getProvince();
                // The codes are cut from the district's six-character adCode, as the area picker
                // gives them: the first three characters plus "000" become the province code, the
                // first four plus "00" the city code, and the adCode itself is the area code. For
                // example, "330106" gives "330000", "330100" and "330106". A shorter adCode makes
                // substring throw.
                provinceCode = location.getAdCode().substring(0, 3) + "000";

                cityName = location.getCity();
                cityCode = location.getAdCode().substring(0, 4) + "00";
                areaName = location.getDistrict();
                // cityCode and areaCode are not refreshed when a list item is picked later.
                areaCode = location.getAdCode();
                // The empty keyword and type with the fix's city code ask for any place in that
                // city; one page of 10 results is requested, limited by the bound below.
                PoiSearch.Query query = new PoiSearch.Query("", "", location.getCityCode());
                query.setPageSize(10);
                query.setPageNum(1);
                PoiSearch poiSearch = new PoiSearch(AddMyAddressActivity.this, query);
                // The search is limited to a circle of 1000 metres around the fix; results come
                // back asynchronously through PoiSearchHandler.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));

                poiSearch.setOnPoiSearchListener(new PoiSearchHandler());
                poiSearch.searchPOIAsyn();
            }
        });
        LocationHelper.getInstance().startLocating();
    }

    private PopupWindow locationPopup;

    /**
     * Builds a new popup and adapter on every call and stores them in locationPopup and
     * locationAdapter; PoiSearchHandler fills and shows whichever pair was built last.
     */
    private void showLocationPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.locationlist_pop, null);
        locationRecycler = view.findViewById(R.id.recycler_view);
        locationAdapter = new MyLocationListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        locationRecycler.addItemDecoration(new SpacesItemDecoration(54));
        locationRecycler.setLayoutManager(linearLayoutManager);
        locationRecycler.setAdapter(locationAdapter);
        locationAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                // The area line shows only province and district, without the city, while the
                // saved region fields keep the values from the location fix; the snippet fills the
                // detail box, where it can still be edited before saving.
                SlotRecord item = (SlotRecord) o;
                mTvArea.setText(provinceName + areaName);
                mTvAddressDetail.setText(item.getSnippet());

                locationPopup.dismiss();
            }
        });
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Created without focus and then made focusable, so the popup takes focus and its content
        // view receives the Back key below.
        locationPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        locationPopup.setAnimationStyle(R.style.popwin_anim_style);
        locationPopup.setFocusable(true);
        locationPopup.setOutsideTouchable(true);
        // Back closes only the popup and is consumed, so the activity stays open; the same pattern
        // is used for the other two popups.
        locationPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    locationPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        // the popup is shown once the nearby POI search has returned
        startLocation();
    }

    /**
     * Builds a new bottom popup on each call; picking a community writes both community fields and
     * the text on the form, then closes the popup.
     */
    private void showCommunityPopup(CommunityByCodeBean bean) {
        bean.toString();
        View view = LayoutInflater.from(this).inflate(R.layout.community_pop, null);
        TextView chooseTv = view.findViewById(R.id.choose_tv);
        ImageView closeImg = view.findViewById(R.id.close_img);
        RecyclerView communityRecycle = view.findViewById(R.id.community_recycle);
        MyCommunityAdapter communityAdapter = new MyCommunityAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        communityRecycle.addItemDecoration(new SpacesItemDecoration(54));
        communityRecycle.setLayoutManager(linearLayoutManager);
        communityRecycle.setAdapter(communityAdapter);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (communityPopup != null) communityPopup.dismiss();
            }
        });

        communityAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                CommunityByCodeBean.CommunityInfo communityInfo = (CommunityByCodeBean.CommunityInfo) o;
                communityCode = communityInfo.getCommunityCode();
                communityName = communityInfo.getCommunityName();
                tvCommunity.setText(communityInfo.getCommunityName());
                chooseTv.setText(communityInfo.getCommunityName());
                chooseTv.setTextColor(Color.parseColor("#25BFA6"));
                if (communityPopup != null) communityPopup.dismiss();
            }
        });
        // The list is the reply's CommunityInfo items; showData calls this method only when that
        // list is non-empty.
        communityAdapter.setItems(bean.getData());

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Full screen width and content height, shown at the bottom centre below.
        communityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        communityPopup.setAnimationStyle(R.style.popwin_anim_style);
        communityPopup.setFocusable(true);
        communityPopup.setOutsideTouchable(true);
        communityPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    communityPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        if (!communityPopup.isShowing()) {
            communityPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    @Override
    public void showData(Object result, int type) {
        switch (type) {
            case 2:
                AppUtils.showToast(this, "新增地址成功！");
                // Without tag 1 the screen just closes after a successful add, and no result data
                // is set.
                if (sourceTag == 1) {
                    Intent intent = new Intent();
                    // The JSON holds the same map that was sent, so the caller gets exactly the
                    // values entered on this screen.
                    intent.putExtra("data", JSON.toJSONString(params));
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case 1:
                // A reply that is null or has no data shows nothing, and the picker stays as it
                // is.
                RegionListResponse invoice = (RegionListResponse) result;
                if (invoice != null && invoice.getData() != null) {
                    showAreaPopup(invoice.getData());
                }
                break;
            case 3:
                AppUtils.showToast(this, "修改地址成功！");
                // An update always returns the saved map, whatever the "tag" extra was.
                Intent intent = new Intent();
                intent.putExtra("data", JSON.toJSONString(params));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 4:
                communityResult = (CommunityByCodeBean) result;
                if (communityResult != null && communityResult.getData() != null) {
                    // An empty list clears any earlier community choice and shows a toast; a reply
                    // with null data changes nothing.
                    if (communityResult.getData().size() > 0) {
                        showCommunityPopup(communityResult);

                    } else {
                        // 此区域未开通社区
                        communityCode = "";
                        communityName = "";
                        tvCommunity.setText("");
                        AppUtils.showToast(this, "当前区域未开通社区");
                    }
                }
                break;
            case 5:
                AppUtils.showToast(this, "删除成功");
                finish();
                break;
        }
    }

    /**
     * Replies, messages and failures reach these empty callbacks, so they do nothing on this
     * screen.
     */
    @Override
    public void showReply(Object result, int requestCode) {

    }

    @Override
    public void showMessage(String msg, int type) {

    }

    @Override
    public void showReplyFailed(Object reply, int requestCode) {

    }

    @Override
    public InvoicePresenter createPresenter() {
        return new InvoicePresenter(lifecycleTransformer());
    }

    @Override
    public OrderView getMvpView() {
        return this;
    }

    /**
     * The picker is built once and reused. addressLevel drives it: steps "1" and "2" hold the
     * picked province or city aside and request its children; step "3" stores them with the
     * district and then resets to "1". Each child list comes back through showData type 1 and
     * re-enters here.
     * Because the popup is already showing, only the items are replaced.
     */
    private void showAreaPopup(List<RegionListResponse.Region> areaList) {
        // The view, the adapter, the listeners and newAddressPopup are all built on the first call
        // only, so every listener works on the labels of this single view for the life of the
        // activity.
        if (addressPopView == null) {
            addressPopView = LayoutInflater.from(this).inflate(R.layout.address_pop, null);
            final RecyclerView addressRecycle = addressPopView.findViewById(R.id.address_recycle);
            final TextView firstTv = addressPopView.findViewById(R.id.first_tv);
            final TextView secondTv = addressPopView.findViewById(R.id.two_tv);
            final TextView thirdTv = addressPopView.findViewById(R.id.three_tv);
            final TextView firstLineTv = addressPopView.findViewById(R.id.firstline_tv);
            final TextView secondLineTv = addressPopView.findViewById(R.id.twoline_tv);
            final TextView thirdLineTv = addressPopView.findViewById(R.id.threeline_tv);
            ImageView closeImg = addressPopView.findViewById(R.id.close_img);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            newAddressAdapter = new MyNewAddressAdapter(this);
            addressRecycle.addItemDecoration(new SpacesItemDecoration(54));
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
            addressRecycle.setLayoutManager(linearLayoutManager);
            addressRecycle.setAdapter(newAddressAdapter);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing resets the picker to step "1" through the dismiss listener. The
                    // province and city of an unfinished pick are only held aside, so the saved
                    // fields and the text in mTvArea stay as they were.
                    if (newAddressPopup != null) {
                        newAddressPopup.dismiss();
                    }
                }
            });
            newAddressAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
                @Override
                public void onItemClick(int position, Object o) {
                    // The throttle stops a quick double tap from moving two steps on the same
                    // list.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }

                    RegionListResponse.Region area = (RegionListResponse.Region) o;
                    // For example, picking a province with adcode "330000" stores it aside and
                    // asks for its cities; picking a city "330100" asks for its districts; picking
                    // district "330106" then writes provinceCode "330000", cityCode "330100" and
                    // areaCode "330106".
                    if ("1".equals(addressLevel)) {
                        addressLevel = "2";
                        firstTv.setText(area.getArea());
                        firstTv.setTextColor(Color.parseColor("#25BFA6"));
                        firstLineTv.setVisibility(View.VISIBLE);
                        pendingProvinceName = area.getArea();
                        pendingProvinceCode = area.getAdcode();
                        getPresenter().loadRegions(area.getAdcode());
                    } else if ("2".equals(addressLevel)) {
                        addressLevel = "3";
                        secondTv.setText(area.getArea());
                        secondTv.setTextColor(Color.parseColor("#25BFA6"));
                        secondLineTv.setVisibility(View.VISIBLE);
                        pendingCityName = area.getArea();
                        pendingCityCode = area.getAdcode();
                        getPresenter().loadRegions(area.getAdcode());
                    } else if ("3".equals(addressLevel)) {
                        addressLevel = "1";
                        thirdTv.setText(area.getArea());
                        thirdTv.setTextColor(Color.parseColor("#25BFA6"));
                        thirdLineTv.setVisibility(View.VISIBLE);
                        // Province and city are copied from their held-aside values only at this
                        // step.
                        provinceName = pendingProvinceName;
                        provinceCode = pendingProvinceCode;
                        cityName = pendingCityName;
                        cityCode = pendingCityCode;
                        areaName = area.getArea();
                        areaCode = area.getAdcode();
                        mTvArea.setText(provinceName + cityName + areaName);

                        // A community belongs to one district, so an earlier choice is cleared
                        // whenever a new district is set.
                        communityCode = "";
                        communityName = "";
                        tvCommunity.setText("");

                        // Dismissing runs the dismiss listener, which resets the level and labels
                        // as well; the resets that follow leave the same state.
                        newAddressPopup.dismiss();
                        firstTv.setText("请选择");
                        firstTv.setTextColor(Color.parseColor("#393838"));
                        firstLineTv.setVisibility(View.GONE);
                        secondTv.setText("请选择");
                        secondTv.setTextColor(Color.parseColor("#393838"));
                        secondLineTv.setVisibility(View.GONE);
                        thirdTv.setText("请选择");
                        thirdTv.setTextColor(Color.parseColor("#393838"));
                        thirdLineTv.setVisibility(View.GONE);
                    }
                }
            });

            if (newAddressPopup == null) {
                addressPopView.setFocusable(true);
                addressPopView.setFocusableInTouchMode(true);
                newAddressPopup = new PopupWindow(addressPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                newAddressPopup.setAnimationStyle(R.style.popwin_anim_style);
                newAddressPopup.setFocusable(true);
                newAddressPopup.setOutsideTouchable(true);
                // Every way of closing (close button, Back, a touch outside, or a finished pick)
                // ends here, so the next opening, which again asks for "0000", always starts at
                // step "1".
                newAddressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        addressLevel = "1";
                        firstTv.setText("请选择");
                        firstTv.setTextColor(Color.parseColor("#393838"));
                        firstLineTv.setVisibility(View.GONE);
                        secondTv.setText("请选择");
                        secondTv.setTextColor(Color.parseColor("#393838"));
                        secondLineTv.setVisibility(View.GONE);
                        thirdTv.setText("请选择");
                        thirdTv.setTextColor(Color.parseColor("#393838"));
                        thirdLineTv.setVisibility(View.GONE);
                    }
                });
                newAddressPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // The dismiss listener resets the picker to step "1".
                            newAddressPopup.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        if (!newAddressPopup.isShowing()) {
            newAddressPopup.showAtLocation(addressPopView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Replaces the adapter's items with the list for the current step.
        newAddressAdapter.setItems(areaList);
    }

    /**
     * Turns each PoiItem into a SlotRecord with its province, city, adcode, snippet and string
     * form, hands the list to locationAdapter, and then opens the location popup.
     */
    private class PoiSearchHandler implements PoiSearch.OnPoiSearchListener {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // With a null result or list the adapter keeps no items, but the popup below still
            // opens, empty.
            if (poiResult != null && poiResult.getPois() != null) {
                List<SlotRecord> slotRecordList = new ArrayList<>();
                for (int j = 0; j < poiResult.getPois().size(); j++) {
                    SlotRecord slotRecord = new SlotRecord();
                    slotRecord.setProvinceName(poiResult.getPois().get(j).getProvinceName());
                    slotRecord.setProvinceCode(poiResult.getPois().get(j).getProvinceCode());
                    slotRecord.setCityName(poiResult.getPois().get(j).getCityName());
                    slotRecord.setCityCode(poiResult.getPois().get(j).getCityCode());
                    slotRecord.setAdCode(poiResult.getPois().get(j).getAdCode());
                    slotRecord.setSnippet(poiResult.getPois().get(j).getSnippet());
                    slotRecord.setPoiInfo(poiResult.getPois().get(j).toString());
                    slotRecordList.add(slotRecord);
                }
                slotRecordList.toString();

                locationAdapter.setItems(slotRecordList);
            }

            int width = AddMyAddressActivity.this.getWindowManager().getDefaultDisplay().getWidth();
            int[] location = new int[2];
            // Places the popup just below the address row, at an x offset equal to the row's
            // width; for example, a row whose top is at 400 pixels and whose height is 120 puts
            // the popup at y 520.
            addressRl.getLocationOnScreen(location);
            // Skips showing again if the search answers while the popup is already open.
            if (!locationPopup.isShowing()) {
                locationPopup.showAtLocation(locationImg, Gravity.NO_GRAVITY, addressRl.getWidth(), location[1] + addressRl.getHeight());
            }
        }

        /**
         * Single-item lookups are never started here, so this callback is left empty.
         */
        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }
}

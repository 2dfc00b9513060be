/*
 * Runs the home screen of an app built around paper-collecting cabinets. An AMap view shows
 * cabinet markers around the user, and a draggable bottom sheet shows account, ranking, news and
 * recycling summaries. A row of buttons opens the other screens. Location fixes and finished
 * camera moves call OrderPresenter.loadHome, and every presenter reply returns through showReply,
 * which switches on a request code to fill views, markers or dialogs. Each marker carries a
 * CabinInfo that onMarkerClick reads back to fill the cabinet panel and to route with an external
 * map app. The firstLocate and currentLatLng fields are shared by the location listener, the
 * permission callbacks and the lifecycle methods, and PermissionGen routes results by request
 * code: 100 for location, 101 for camera.
 */
package com.brimetix.paperbank.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.brimetix.paperbank.Downloadupdates.ApkDownloader;
import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.InputText;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.CabinInfo;
import com.brimetix.paperbank.bean.DeviceHomeBean;
import com.brimetix.paperbank.bean.HomeNoticeResult;
import com.brimetix.paperbank.bean.MainHomeBean;
import com.brimetix.paperbank.bean.MainHomeBean.HomeData.CabinDevice;
import com.brimetix.paperbank.bean.RewardResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.bean.VersionResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.main.adapter.DeviceHomeAdapter;
import com.brimetix.paperbank.ui.main.adapter.MainHomeAdapter;
import com.brimetix.paperbank.ui.main.presenter.OrderPresenter;
import com.brimetix.paperbank.ui.main.view.MainView;
import com.brimetix.paperbank.ui.my.MembersActivity;
import com.brimetix.paperbank.ui.my.MessageCenterActivity;
import com.brimetix.paperbank.ui.my.MyNewActivity;
import com.brimetix.paperbank.ui.my.ShredderRecordActivity;
import com.brimetix.paperbank.ui.qrscan.MipcaActivityCapture;
import com.brimetix.paperbank.ui.rank.RankActivity;
import com.brimetix.paperbank.ui.shop.ShopCategoryActivity;
import com.brimetix.paperbank.ui.shop.ShopDetailActivity;
import com.brimetix.paperbank.ui.shop.ShoppingMallActivity;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.LocationUtils;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.views.CircleImageView;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;
import com.brimetix.paperbank.views.MapSelectPopup;
import com.brimetix.paperbank.views.TipDialog;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view that OrderPresenter reports to and as the map's marker click listener;
 * createPresenter and getMvpView tie the presenter to this instance.
 */
public class MainActivity extends BaseMvpActivity<MainView, OrderPresenter> implements MainView, AMap.OnMarkerClickListener {


    @BindView(R.id.main_scan)
    ImageView mScanImg;
    @BindView(R.id.main_message)
    ImageView mMessImg;
    /**
     * The three guide images form a click-through sequence handled in click: each tap hides one
     * image and reveals the next, and the last tap asks for location permission.
     */
    @BindView(R.id.guide_img_one)
    ImageView mGuideImgOne;
    @BindView(R.id.guide_img_two)
    ImageView mGuideImgTwo;
    @BindView(R.id.guide_img_three)
    ImageView mGuideImgThree;
    @BindView(R.id.main_calendar)
    ImageView mCalendarImg;
    @BindView(R.id.main_shop)
    ImageView mShopImg;
    @BindView(R.id.main_rank)
    ImageView mRankImg;
    @BindView(R.id.main_person)
    ImageView mPersonImg;
    @BindView(R.id.additionalProfit_tv)
    TextView additionalProfitTv;
    @BindView(R.id.coordinatorLayout_cl)
    CoordinatorLayout coordinatorLayoutCl;
    private TipDialog smileDialog;//微笑的dialog
    private TipDialog locationFailDialog;//弹窗提示位置权限打开
    private TipDialog cameraFailDialog;//弹窗提示开启相机权限
    /**
     * Created on the first tap of the navigation icon and reused afterwards; its handler reads
     * selectedMarker when tapped, so it always routes to the marker picked last.
     */
    private MapSelectPopup mapChooserDialog;
    /**
     * Rebuilt on every call to showLocationSettingsDialog rather than reused.
     */
    private AlertDialog.Builder locationAlertBuilder;
    /**
     * Dialog handles kept so other code can close them: onDestroy dismisses userRuleDialog and
     * locationAlertDialog, and a granted location permission dismisses locationAlertDialog.
     */
    private AlertDialog updateDialog,userRuleDialog,locationAlertDialog,rewardDialog,rankDialog;
    /**
     * Null until onCreate takes it from mMapView.getMap(); initMap, the marker code and the
     * permission callbacks all dereference it.
     */
    private AMap aMap = null;
    /**
     * True at start, after onRestart and after a tap on the custom location button; while true,
     * the next location fix recentres the camera at zoom 16 and reloads home data, then clears the
     * flag.
     */
    private boolean firstLocate = true;
    private MyLocationStyle locationStyle;
    /**
     * Last position reported by the location listener; marker distances and all three route
     * builders read it, so it must be set before they run.
     */
    private LatLng currentLatLng;
    /**
     * Set once the user closes the recycle panel and never reset, so later home replies keep that
     * panel hidden for the rest of this activity's life.
     */
    private Boolean recycleClosed = false;
    /**
     * Replaced by a new instance every time a home reply carries news items.
     */
    private MainHomeAdapter mainHomeAdapter;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.levelName_tv)
    TextView levelNameTv;
    @BindView(R.id.earnings_tv)
    TextView earningsTv;
    @BindView(R.id.point_tv)
    TextView pointTv;
    @BindView(R.id.currentProfit_tv)
    TextView currentProfitTv;
    @BindView(R.id.validDate_tv)
    TextView validDateTv;
    @BindView(R.id.headImageUrl_img)
    CircleImageView headImageUrlImg;
    @BindView(R.id.headImageUrlno_img)
    CircleImageView headImageUrlnoImg;
    @BindView(R.id.ranking_tv)
    TextView rankingTv;
    @BindView(R.id.ranking_weight_tv)
    TextView ranking_weight_tv;
    @BindView(R.id.disparity_tv)
    TextView disparityTv;
    @BindView(R.id.userName_tv)
    TextView userNameTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycle_point_tv)
    TextView recyclePointTv;
    @BindView(R.id.cabint_distance_tv)
    TextView cabintDistanceTv;
    @BindView(R.id.recycle_time_tv)
    TextView recycleTimeTv;
    @BindView(R.id.recycle_weight_tv)
    TextView recycleWeightTv;
    @BindView(R.id.akey_rl)
    LinearLayout akeyRl;
    @BindView(R.id.rankingno_rl)
    RelativeLayout rankingnoRl;
    @BindView(R.id.recycle_point_ll)
    LinearLayout recyclePointll;
    @BindView(R.id.ranking_rl)
    LinearLayout rankingRl;

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.scrollView_sv)
    NestedScrollView scrollViewSv;
    @BindView(R.id.suizhijilu_rl)
    RelativeLayout suizhijiluRl;
    @BindView(R.id.endtime_rv)
    TextView endtimeRv;

    @BindView(R.id.cabin_address_tv)
    TextView cabinAddressTv;
    @BindView(R.id.cabin_addressdetail_tv)
    TextView cabinAddressdetailTv;
    @BindView(R.id.daohang_img)
    ImageView daohangImg;

    @BindView(R.id.cabin_img)
    ImageView cabinImg;
    @BindView(R.id.ctrl_img)
    ImageView ctrlImg;
    @BindView(R.id.cabin_addreee_rl)
    LinearLayout cabin_addreee_rl;

    @BindView(R.id.cabin_detail_tv)
    TextView cabinDetailTv;
    @BindView(R.id.doubletime_rl)
    RelativeLayout doubletimeRl;
    @BindView(R.id.act_img)
    ImageView actImg;
    /**
     * Set only when the user confirms an update that has a download location; onDestroy
     * unregisters it and cancels its download.
     */
    private ApkDownloader apkDownloader;
    /**
     * Taken from the first banner of a banner reply; the double-time tile opens actUrl with
     * actTitle in WebViewActivity and does nothing while actUrl is empty.
     */
    private String actUrl,actTitle;
    /**
     * Lists the buckets of the selected cabinet in the three-column grid set up in onCreate.
     */
    private DeviceHomeAdapter deviceHomeAdapter;
    /**
     * CabinInfo of the last clicked marker that passed the field checks; it is handed to
     * CabinActivityDetail and stays null until such a marker is clicked.
     */
    private CabinInfo selectedCabin;
    @BindView(R.id.device_recycler)
    RecyclerView deviceRecycler;
    /**
     * Marker whose panel is showing; the map chooser routes to it.
     */
    private Marker selectedMarker;
    @BindView(R.id.main_custom_location)
    ImageView mCustomLocation;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.main_bottom)
    RelativeLayout mainBottom;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.benzhoupaihang_rl)
    RelativeLayout benzhoupaihangRl;
    @BindView(R.id.wodedengji_rl)
    RelativeLayout wodedengjiRl;
    @BindView(R.id.main_rel)
    RelativeLayout mMainRel;
    @BindView(R.id.recycle_close_tv)
    TextView recycleCloseTv;
    @BindView(R.id.recycle_ll)
    RelativeLayout recycleRl;
    @BindView(R.id.recycle_record_tv)
    TextView recycleRecordTv;


    /**
     * Attached to the scroll view in onCreate; its slide callback hides the title bar and the
     * bottom buttons when the sheet is almost fully open.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private void requestCameraPermission(){
        // Camera and external storage are asked for together under code 101;
        // onRequestPermissionsResult hands the outcome to the method annotated with that code.
        PermissionGen.needPermission(this, 101,
                new String[] {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                });
    }

    @PermissionSuccess(requestCode = 101)
    public void onCameraPermissionGranted() {
        // A camera grant alone does not open the scanner: the system location switch must also be
        // on, otherwise the location settings prompt is shown instead.
        if(LocationUtils.isLocationEnabled(this)){
            Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
            startActivity(openCameraIntent);
        }else{
            showLocationSettingsDialog();
        }

    }
    @PermissionFail(requestCode = 101)
    public void onCameraPermissionDenied() {
        // The camera-denied tip is built once and reused; confirming opens this app's details page
        // in system settings, where the permission can be turned on by hand.
        if(cameraFailDialog == null){
            cameraFailDialog = new TipDialog(this, R.style.MyDialog, "相机打开失败~请打开相机权限", "", R.drawable.location_fail);
            cameraFailDialog.setCancelable(true);
            cameraFailDialog.setCanceledOnTouchOutside(true);
            cameraFailDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });
        }
        cameraFailDialog.show();
    }

    private void reportChannel(){
        // Reads the channel that the analytics SDK holds for this build; with no channel, no
        // version check or reward request is made at all.
        String channel = AnalyticsConfig.getChannel(this);
        if(channel == null){
            return;
        }
        // Fallback code sent for any channel string not matched below; for example, an unlisted
        // channel goes out as "9".
        String source = "9";
        switch (channel){
            case "a360":
                source = "5";
                break;
            case "anzhi":
                source = "6";
                break;
            case "sougou":
                source = "7";
                break;
            case "meizu":
                source = "10";
                break;
            case "baidu":
                source = "2";
                break;
            case "a91":
                source = "3";
                break;
                case "lianxiang":
                source = "11";
                break;
            case "anzhuo":
                source = "4";
                break;
            case "huawei":
                source = "14";
                break;
            case "oppo":
                source = "12";
                break;
            // This case and the other empty one further down break without assigning, so they send
            // the same fallback code as an unknown channel.
            case "tengxun":
                break;
            case "vivo":
                source = "13";
                break;
            case "wandoujia":
                source = "8";
                break;
            case "xiaomi":
                break;
            default:
        }
        // Both presenter calls pass the same platform value "1" and the resolved source code.
        getPresenter().checkAppVersion("1", source);
        getPresenter().receiveVersionReward("1", source);
    }

    private void initMap() {
        locationStyle = new MyLocationStyle();
        // Location is sampled every 5000 ms; the rotate-no-center type turns the user dot with the
        // heading but never moves the camera, which is why the listener moves the camera itself on
        // the first fix.
        locationStyle.interval(5000);
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // A fully transparent fill with zero stroke width hides the accuracy circle drawn around
        // the user's dot.
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.strokeWidth(0f);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setOnMyLocationChangeListener(myLocationListener);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every finished pan or zoom reloads home data for the new camera centre, so the
                // markers follow the area the user is looking at.
                getPresenter().loadHome(cameraPosition.target.latitude, cameraPosition.target.longitude);

            }
        });
        // Permission is asked for only when the system location switch is on; otherwise the user
        // is first sent toward the location settings.
        if(LocationUtils.isLocationEnabled(this)){
            requestLocationPermission();
        }else{
            showLocationSettingsDialog();
        }
    }

    private AMap.OnMyLocationChangeListener myLocationListener = new AMap.OnMyLocationChangeListener(){
        @Override
        public void onMyLocationChange(Location location) {
            // A null location is ignored and currentLatLng keeps its previous value.
            if(location != null){
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (firstLocate){
                    //把放大缩放 并移动到当前位置
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
                    getPresenter().loadHome(location.getLatitude(), location.getLongitude());
                    firstLocate = false;
                }
            }
        }
    };

    private void showLocationFailDialog(){
        if(locationFailDialog == null){
            // Built once with empty texts and reused each time location permission is denied;
            // confirming opens this app's details page in system settings.
            locationFailDialog = new TipDialog(this, R.style.MyDialog, "", "", R.drawable.location_fail);
            locationFailDialog.setCancelable(true);
            locationFailDialog.setCanceledOnTouchOutside(true);
            locationFailDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });
        }
        locationFailDialog.show();
    }

    /**
     * 判断是否安装高德地图
     */
    private boolean isAutoNaviInstalled(){
        // Treats the presence of the app's private data directory as the app being installed; any
        // exception raised by the check counts as not installed, and routeByAmap uses the result
        // to pick the app scheme or the web page.
        File file = new File("/data/data/com.autonavi.minimap");
        try {
            if(!file.exists()){
                return false;
            }
            return true;
        }
        catch(Exception e){
            return false;
        }
    }

    /**
     * 判断是否安装百度地图
     */
    public boolean isBaiduMapInstalled(){
        // Same directory-existence test as above for the second route provider; routeByBaiduMap
        // uses it to choose between the app scheme and the browser.
        File file = new File("/data/data/com.baidu.BaiduMap");
        try {
            if(!file.exists()){
                return false;
            }
            return true;
        }
        catch(Exception e){
            return false;
        }
    }

    /**
     * 判断是否安装腾讯地图
     */
    public boolean isTencentMapInstalled(){
        // Same directory-existence test for the third route provider, read by routeByTencentMap.
        File file = new File("/data/data/com.tencent.map");
        try {
            if(!file.exists()){
                return false;
            }
            return true;
        }
        catch(Exception e){
            return false;
        }
    }

    /**
     * Coarse and fine location are requested together under code 100.
     */
    protected String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };




    @Override
    public void requestLocationPermission() {
        // The outcome returns through onRequestPermissionsResult to onLocationPermissionGranted or
        // onLocationPermissionDenied.
        PermissionGen.needPermission(MainActivity.this, 100, locationPermissions);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showReply(Object object, int requestCode){
        // The request code fixes the concrete type of object, and each case casts to it, so a code
        // paired with the wrong object type throws ClassCastException.
        switch (requestCode){
            case 7:

                // Home data: each part of every entry is applied only when it is non-null, and
                // entries are applied in order, so a later entry overwrites views set from an
                // earlier one.
                MainHomeBean mainHomeBean = (MainHomeBean) object;
                if(mainHomeBean != null && mainHomeBean.getData() != null){
                    // The first entry is read before any size check, so a non-null but empty list
                    // throws IndexOutOfBoundsException here; a non-empty recovery text shows the
                    // one-key recycle tile.
                    if(!TextUtils.isEmpty( mainHomeBean.getData().get(0).getRecovery())){
                        akeyRl.setVisibility(View.VISIBLE);
                    }else {
                        akeyRl.setVisibility(View.GONE);
                    }
                    for(int i = 0; i < mainHomeBean.getData().size(); i++){
                        if(mainHomeBean.getData().get(i).getDelivery() != null){
                            if(mainHomeBean.getData().get(i).getDelivery().getPoint() != null){
                                // A null point shows as "0"; null earnings become 0f, which
                                // concatenation turns into "0.0", while earnings of 12.5 show as
                                // "12.5".
                                pointTv.setText(String.valueOf(mainHomeBean.getData().get(i).getDelivery().getPoint()));
                            }else {

                                pointTv.setText("0");
                            }
                            countTv.setText(mainHomeBean.getData().get(i).getDelivery().getCount()+"");
                            earningsTv.setText((mainHomeBean.getData().get(i).getDelivery().getEarnings() != null ? mainHomeBean.getData().get(i).getDelivery().getEarnings().floatValue() : 0f)+"");
                        }
                        if(mainHomeBean.getData().get(i).getUser() != null){
                            levelNameTv.setText(mainHomeBean.getData().get(i).getUser().getLevelName());
                            currentProfitTv.setText(mainHomeBean.getData().get(i).getUser().getCurrentProfit()+"");
                            validDateTv.setText(mainHomeBean.getData().get(i).getUser().getValidDate()+"");
                            additionalProfitTv.setText("本月累计获得额外收益:"+mainHomeBean.getData().get(i).getUser().getAdditionalProfit());
                        }
                        if(mainHomeBean.getData().get(i).getRanking() != null){
                            rankingTv.setText(mainHomeBean.getData().get(i).getRanking().getRanking()+"");
                            // Glide.with(activity) rejects an activity that is already destroyed,
                            // so each image load in this reply checks the activity first.
                            if(!AppUtils.isActivityDestroyed(this)){
                                // An avatar URL is loaded into headImageUrlImg; without one, the
                                // default head drawable goes into headImageUrlnoImg instead.
                                if(!TextUtils.isEmpty(mainHomeBean.getData().get(i).getRanking().getHeadImageUrl())){
                                    Glide.with(this)
                                            .load(mainHomeBean.getData().get(i).getRanking().getHeadImageUrl())
                                            .into(headImageUrlImg);
                                }else {
                                    Glide.with(this)
                                            .load(R.drawable.head)
                                            .into(headImageUrlnoImg);
                                }

                            }
                            userNameTv.setText(mainHomeBean.getData().get(i).getRanking().getUserName());
                            ranking_weight_tv.setText(mainHomeBean.getData().get(i).getRanking().getPoint()+"");
                            // A delivery count of 0 swaps the rank row for the placeholder layout
                            // with the default head and hides the gap text; otherwise the rank row
                            // is shown with the points still needed to pass the next place.
                            if(mainHomeBean.getData().get(i).getRanking().getDeliveryCount() == 0){
                                rankingnoRl.setVisibility(View.VISIBLE);
                                rankingRl.setVisibility(View.GONE);
                                disparityTv.setVisibility(View.GONE);
                                if(!AppUtils.isActivityDestroyed(this)){
                                    Glide.with(this)
                                            .load(R.drawable.head)
                                            .into(headImageUrlnoImg);
                                }

                            }else {
                                rankingnoRl.setVisibility(View.GONE);
                                rankingRl.setVisibility(View.VISIBLE);
                                disparityTv.setVisibility(View.VISIBLE);
                                disparityTv.setText("距离上一名还差"+mainHomeBean.getData().get(i).getRanking().getDisparityPoint()+"");
                            }

                        }
                        if(mainHomeBean.getData().get(i).getDevice() != null){
                            // An empty device list skips clearing, so the previous markers stay on
                            // the map and the empty-area tip is offered instead.
                            if(mainHomeBean.getData().get(i).getDevice().size()>0){
                                // All markers are removed before the new set is added, so no
                                // marker from an earlier load survives a non-empty reply.
                                aMap.clear();
                                for(int j = 0; j < mainHomeBean.getData().get(i).getDevice().size();j++){
                                    /**
                                     * 添加marker
                                     */
                                    CabinDevice cabinDevice =  mainHomeBean.getData().get(i).getDevice().get(j);
                                    // Coordinates arrive as text; Double.parseDouble throws
                                    // NumberFormatException for text that is not a number and
                                    // NullPointerException for null.
                                    LatLng markerLatlng =new LatLng(Double.parseDouble(cabinDevice.getLatitude()), Double.parseDouble(cabinDevice.getLongitude()));
                                    MarkerOptions markerOptions = new MarkerOptions().position(markerLatlng)
                                            .title("")
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.main_device));
                                    /**
                                     * 计算距离
                                     */

                                    int distance = (int)AMapUtils.calculateLineDistance(currentLatLng, markerLatlng);
                                    // The straight-line distance from currentLatLng is truncated
                                    // toward zero by the int cast, so 123.8 becomes "123"; the
                                    // text is stored and shown as is when the marker is clicked.
                                    String cabinDistance = distance + "";
                                    /**
                                     * 数据传递给信息窗口带过去
                                     */
                                    CabinInfo cabinInfo = new CabinInfo();
                                    // Each marker gets its own CabinInfo and bucket list, copied
                                    // field by field from the reply.
                                    List<DeviceHomeBean> deviceHomeBeans = new ArrayList<>();
                                    cabinInfo.setDistance(cabinDistance+ "" );//距离
                                    cabinInfo.setCabinNum(cabinDevice.getImei() + "");//机柜号
                                    cabinInfo.setShreddingWeight(cabinDevice.getWeight()  + "");
                                    cabinInfo.setPailState(cabinDevice.getPailState());//状态
                                    cabinInfo.setTroubleState( cabinDevice.getTroubleState());//故障状态
                                    cabinInfo.setOutageStatus(cabinDevice.getOutageStatus());//离线
                                    cabinInfo.setProvinceName(cabinDevice.getProvinceName());
                                    cabinInfo.setCityName(cabinDevice.getCityName());
                                    cabinInfo.setDistrictName(cabinDevice.getDistrictName());
                                    cabinInfo.setAddress(cabinDevice.getAddress());
                                    cabinInfo.setCommunityName(cabinDevice.getCommunityName());
                                    // A null detail list leaves the bucket list empty rather than
                                    // null, so the adapter and the outage loop in onMarkerClick
                                    // can still iterate it.
                                    if (mainHomeBean.getData().get(i).getDevice().get(j).getDeviceDetail() != null) {
                                        for (int k = 0; k < mainHomeBean.getData().get(i).getDevice().get(j).getDeviceDetail().size(); k++) {
                                            DeviceHomeBean deviceHomeBean = new DeviceHomeBean();//桶的信息
                                            deviceHomeBean.setMoney(mainHomeBean.getData().get(i).getDevice().get(j).getDeviceDetail().get(k).getMoney());
                                            deviceHomeBean.setPailState(mainHomeBean.getData().get(i).getDevice().get(j).getDeviceDetail().get(k).getPailState());
                                            deviceHomeBean.setPaperType(mainHomeBean.getData().get(i).getDevice().get(j).getDeviceDetail().get(k).getPaperType());
                                            deviceHomeBean.setTotalWeight(mainHomeBean.getData().get(i).getDevice().get(j).getDeviceDetail().get(k).getTotalWeight());
                                            deviceHomeBean.setTroubleState(mainHomeBean.getData().get(i).getDevice().get(j).getDeviceDetail().get(k).getTroubleState());
                                            deviceHomeBean.setSurplusWeight(mainHomeBean.getData().get(i).getDevice().get(j).getDeviceDetail().get(k).getSurplusWeight());
                                            deviceHomeBeans.add(deviceHomeBean);
                                        }
                                    }
                                    cabinInfo.setDeviceHomeBeans(deviceHomeBeans);
                                    // setObject ties the CabinInfo to the new marker;
                                    // onMarkerClick reads it back with getObject.
                                    Marker marker = aMap.addMarker(markerOptions);
                                    marker.setObject(cabinInfo);
                                }
                            }else {
                                // The empty-area tip is built and shown only while smileDialog is
                                // null, and the field is cleared only in onDestroy, so it appears
                                // at most once per activity instance.
                                if (smileDialog == null) {
                                    smileDialog = new TipDialog(this, R.style.MyDialog, "", "", R.drawable.smile);
                                    smileDialog.show();
                                    smileDialog.setCanceledOnTouchOutside(true);
                                    smileDialog.setListener(new TipDialog.TipDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            smileDialog.dismiss();
                                        }
                                    });

                                }
                            }
                        }

                        if(mainHomeBean.getData().get(i).getAppNews() != null){
                            // Each reply with news makes the scroll view visible and rebuilds the
                            // layout manager and adapter from scratch; nested scrolling is off so
                            // the list moves with the sheet instead of scrolling on its own.
                            scrollViewSv.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                            linearLayoutManager.setSmoothScrollbarEnabled(true);
                            linearLayoutManager.setAutoMeasureEnabled(true);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setNestedScrollingEnabled(false);
                            mainHomeAdapter = new MainHomeAdapter(this);
                            mainHomeAdapter.setItems(mainHomeBean.getData().get(i).getAppNews());
                            recyclerView.setAdapter(mainHomeAdapter);
                            mainHomeAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
                                @Override
                                public void onItemClick(int pos, Object obj) {
                                    MainHomeBean.HomeData.AppNewsItem appNewsItem = (MainHomeBean.HomeData.AppNewsItem)obj;
                                    // Fast repeated taps are dropped, and news items without a URL
                                    // open nothing.
                                    if (ClickThrottle.isFastClick()){
                                        return;
                                    }
                                    if(TextUtils.isEmpty(appNewsItem.getUrl())){
                                        return;
                                    }
                                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                    intent.putExtra("title", appNewsItem.getTitle());
                                    intent.putExtra("url", appNewsItem.getUrl());
                                    startActivity(intent);
                                }
                            });
                        }
                        if(mainHomeBean.getData().get(i).getRecoverMap() != null){
                            // The recovery summary fills the time and point fields before deciding
                            // whether to show the extra-point row.
                            recycleTimeTv.setText(mainHomeBean.getData().get(i).getRecoverMap().getTime());
                            recycleWeightTv.setText(mainHomeBean.getData().get(i).getRecoverMap().getPoint()+"");
                                // An extra-point value of exactly "0" hides the extra row; any
                                // other value is shown in it.
                                if(!"0".equals(mainHomeBean.getData().get(i).getRecoverMap().getExtraPoint())){
                                    recyclePointTv.setText(mainHomeBean.getData().get(i).getRecoverMap().getExtraPoint()+"");
                                    recyclePointll.setVisibility(View.VISIBLE);
                                }else {
                                    recyclePointll.setVisibility(View.GONE);
                                }
                            // The panel is shown again on every reply unless the user closed it
                            // earlier.
                            if(recycleClosed){
                                recycleRl.setVisibility(View.GONE);
                            }else {
                                recycleRl.setVisibility(View.VISIBLE);
                            }
                        }
                    }


                }
                break;
            case 8:
                VersionResponse versionResponse = (VersionResponse) object;
                if(versionResponse.getData() != null){
                    long versionCode = AppUtils.getVersionCode(this);
                    // The update dialog appears only when the server series number exceeds the
                    // installed version code, e.g. 35 against 34; equal or lower values do
                    // nothing, and a non-numeric value makes Long.valueOf throw
                    // NumberFormatException.
                    if (Long.valueOf(versionResponse.getData().getSeriesNumber()) > versionCode) {
                        showUpdateAlert(versionResponse);
                    }
                }
                break;
            case 9:
                HomeNoticeResult rankResponse = (HomeNoticeResult) object;
                // Only the picture of the first notice is used; a null or empty list shows no
                // dialog.
                if (rankResponse.getData() != null){
                    if(rankResponse.getData().size()>0){
                        showRankAlert(rankResponse.getData().get(0).getShrinkPic());
                    }
                }

                break;
            case 10:
                RewardResponse response = (RewardResponse) object;
                if(response != null && response.getData() != null){
                  // The reward dialog appears only when reward is 0 and type is not 0;
                  // showRewardAlert then picks the row by type.
                  if(response.getData().getReward() == 0 && response.getData().getType() != 0){
                      showRewardAlert(response);
                  }
                }
                break;
            case 6:
                BannerResponse bannerResponse = (BannerResponse) object;
                if (bannerResponse.getData() != null && bannerResponse.getData().size() > 0){
                    String bannerType = bannerResponse.getData().get(0).getType();
                    String img = bannerResponse.getData().get(0).getShrinkPic();
                    // URL and title are kept from the first banner whatever its type, while its
                    // picture is loaded only for type "2" with a non-empty image.
                    actUrl = bannerResponse.getData().get(0).getUrl();
                    actTitle = bannerResponse.getData().get(0).getTitle();
                    if("2".equals(bannerType) && !TextUtils.isEmpty(img)){
                        String name = "-----"+img;
                        // Loading through the application context ties the request to the app's
                        // lifetime rather than to this activity, so no destroyed-activity check is
                        // needed here.
                        Glide.with(Objects.requireNonNull(PaperBankApplication.getAppContext()))
                                .load(img)
                                .into(actImg);
                    }
                }
                break;
            case 1:
                UserInfoResponse userInfoResponse = (UserInfoResponse) object;
                // Non-null user data goes to showUserRuleAlert, which returns early when the state
                // is 0.
                if (userInfoResponse != null && userInfoResponse.getData() != null){
                    showUserRuleAlert(userInfoResponse);
                }
                break;
        }


    }

    @Override
    public OrderPresenter createPresenter() {
        // Passes this activity to the presenter, which reports back through showReply.
        return new OrderPresenter(this);
    }

    private void showUserRuleAlert(UserInfoResponse res) {
        // State 0 means there is nothing to announce, so no dialog is created.
        if (res.getData().getState() == 0){
            return;
        }
        // The dialog is created before the rule is checked but shown only when a break rule is
        // present; with a null rule nothing appears.
        userRuleDialog = new AlertDialog.Builder(this).create();
        View rewardDialogView = LayoutInflater.from(this).inflate(R.layout.userrulealertlayout, null);
        TextView titleTv = rewardDialogView.findViewById(R.id.title_tv);
        TextView titleHeadTv = rewardDialogView.findViewById(R.id.title_head_tv);
        TextView confirmTv = rewardDialogView.findViewById(R.id.confirm_tv);
        LinearLayout llShow = rewardDialogView.findViewById(R.id.ll_show);
        userRuleDialog.setView(rewardDialogView);

        StringBuffer tips = new StringBuffer();
        if (res.getData().getUserBreakRule() != null){
            // Deal type 1 builds a warning text with the begin time and no deduction, type 2 adds
            // the deducted points, and any other type builds a suspension text quoting the finish
            // time twice; the extra row is shown only for types 1 and 2.
            if (res.getData().getUserBreakRule().getDealType() == 1){
                titleHeadTv.setText("");
                tips.append("因您的账户在");
                tips.append(res.getData().getUserBreakRule().getBeginTime());
                tips.append("存在违规投递行为，严重影响了纸搬客的正常运营，本次违规处理为警告，不扣除账户积分，该处罚不影响您正常使用纸搬客所有服务。");
                llShow.setVisibility(View.VISIBLE);
            }else if (res.getData().getUserBreakRule().getDealType() == 2){
                titleHeadTv.setText("");
                tips.append("因您的账户在");
                tips.append(res.getData().getUserBreakRule().getBeginTime());
                tips.append("存在违规投递行为，严重影响了纸搬客的正常运营，本次违规处理为警告并扣除账户积分，扣除账户");
                tips.append(res.getData().getUserBreakRule().getDealPoint()+"");
                tips.append("该处罚不影响您正常使用纸搬客所有服务。");
                llShow.setVisibility(View.VISIBLE);
            }else {
                titleHeadTv.setText("");
                tips.append("因您的账户在");
                tips.append(res.getData().getUserBreakRule().getFinishTime());
                tips.append("存在违规投递行为，严重影响了纸搬客的正常运营，本次违规处理为暂停服务扣除账户(");
                tips.append(res.getData().getUserBreakRule().getDealPoint());
                tips.append(")积分，该处罚于");
                tips.append(res.getData().getUserBreakRule().getFinishTime());
                tips.append("结束，结束后恢复正常使用");
                llShow.setVisibility(View.GONE);
            }
            titleTv.setText(tips.toString());
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userRuleDialog.dismiss();
                }
            });
            // Back presses and outside taps are disabled, so the confirm button is the only way to
            // close the dialog.
            userRuleDialog.setCancelable(false);
            userRuleDialog.setCanceledOnTouchOutside(false);
            userRuleDialog.show();
        }

    }

    private void showRankAlert(String url) {
        View rewardDialogView = LayoutInflater.from(this).inflate(R.layout.rank_alert_layout, null);
        ImageView mRankImg = rewardDialogView.findViewById(R.id.rank_img);
        ImageView mCloseImg = rewardDialogView.findViewById(R.id.close_img);
        rankDialog = new AlertDialog.Builder(this).create();
        rankDialog.setView(rewardDialogView);
        // The rounded background set before show is replaced by the transparent one set after
        // show, so only the inflated layout is visible.
        Objects.requireNonNull(rankDialog.getWindow()).setBackgroundDrawableResource(R.drawable.radius_white_wechatalert);
        rankDialog.show();
        // The picture loads only into a live activity and only for a non-empty URL; otherwise the
        // dialog shows without it.
        if(!AppUtils.isActivityDestroyed(this) && !TextUtils.isEmpty(url)){
            Glide.with(this).load(url).into(mRankImg);
        }
        // With back and outside taps disabled, the picture and the close icon are the only exits,
        // and tapping the picture also opens RankActivity.
        rankDialog.setCanceledOnTouchOutside(false);
        rankDialog.setCancelable(false);
        rankDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mRankImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( MainActivity.this, RankActivity.class);
                startActivity(intent);
                rankDialog.dismiss();
            }
        });
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rankDialog.dismiss();
            }
        });
    }

    @SuppressLint("")
    private void showRewardAlert(RewardResponse response) {
        View rewardDialogView = LayoutInflater.from(this).inflate(R.layout.updatealertsuccesslayout, null);
        RelativeLayout pointRl = rewardDialogView.findViewById(R.id.point_rl);
        RelativeLayout waterRl = rewardDialogView.findViewById(R.id.water_rl);
        TextView jifenTv = rewardDialogView.findViewById(R.id.jifen_tv);
        TextView nengliangTv = rewardDialogView.findViewById(R.id.nengliang_tv);
        TextView confirmTv = rewardDialogView.findViewById(R.id.confirm_tv);
        ImageView mCloseImg = rewardDialogView.findViewById(R.id.close_img);
        // Type 1 fills the points row and type 2 the second row; any other type, such as 3, hides
        // both and leaves an empty reward area.
        if(response.getData().getType() == 1){
            pointRl.setVisibility(View.VISIBLE);
            jifenTv.setText(response.getData().getValue()+"");
        }else if(response.getData().getType() == 2){
            waterRl.setVisibility(View.VISIBLE);
            nengliangTv.setText(response.getData().getValue()+"");
        }else {
            waterRl.setVisibility(View.INVISIBLE);
            pointRl.setVisibility(View.INVISIBLE);
        }
        rewardDialog = new AlertDialog.Builder(this).create();

        rewardDialog.setView(rewardDialogView);
        // As in showRankAlert, the transparent background set after show replaces this rounded
        // one.
        Objects.requireNonNull(rewardDialog.getWindow()).setBackgroundDrawableResource(R.drawable.radius_white_wechatalert);
        rewardDialog.show();
        // Back and outside taps are disabled, so only the close icon and the confirm button
        // dismiss this dialog.
        rewardDialog.setCanceledOnTouchOutside(false);
        rewardDialog.setCancelable(false);

        rewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();


            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();

            }
        });
    }

    @Override
    public void showReplyFailed(Object object, int requestCode){

    }

    @Override
    public MainView getMvpView() {
        // Returns this activity as the MVP view the base class hands to the presenter.
        return this;
    }

    @PermissionFail(requestCode = 100)
    public void onLocationPermissionDenied(){
        // Each denial shows the reused location tip dialog that leads to the app settings page.
        showLocationFailDialog();
    }

    @PermissionSuccess( requestCode = 100)
    public void onLocationPermissionGranted(){
        // Closes the location settings prompt if one was left open.
        if(locationAlertDialog != null){
            locationAlertDialog.dismiss();
        }
        // On a first locate, enabling the location layer starts the listener, whose first fix
        // recentres and loads; otherwise the last known position is reused at once, and with no
        // position yet nothing happens.
        if(firstLocate){
            aMap.setMyLocationEnabled(true);
        }else if(currentLatLng != null){
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
            getPresenter().loadHome(currentLatLng.latitude, currentLatLng.longitude);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to PermissionGen is what calls the @PermissionSuccess and @PermissionFail
        // methods; without it neither camera nor location results would arrive.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    private void showLocationSettingsDialog() {
        // A new builder and dialog are made on each call; the back key does not close the dialog,
        // but a tap outside does.
        locationAlertBuilder = new AlertDialog.Builder(this);
        locationAlertBuilder.setTitle("检测到您的定位开关没有开启").setMessage("未开启定位导致部分功能无法使用").setCancelable(false)
                .setNegativeButton("", null)
                .setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The positive button opens the system location settings.
                        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
        locationAlertBuilder.create();
        locationAlertDialog = locationAlertBuilder.show();
        locationAlertDialog.setCanceledOnTouchOutside(true);
    }

    private void handleLaunchBundle(){
        Intent intent = getIntent();
        // Push data arrives as a nested Bundle under the "bundle" extra of the launching intent;
        // without that bundle nothing happens.
        Bundle bundle = intent.getBundleExtra("bundle");
        if(bundle != null){
            String pushType = bundle.getString("pushType");
            String goodsId = bundle.getString("goodsId");
            String url = bundle.getString("url");
            String title = bundle.getString("title");
            // pushType must be present, because handlePushType switches on it and a switch on a
            // null String throws NullPointerException.
            handlePushType(pushType, goodsId,  url,  title);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only code 102 with RESULT_OK is acted on, by asking for location permission again; other
        // codes and cancelled results reach only the superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    requestLocationPermission();
                    break;
            }
        }
    }

    @OnClick({R.id.main_scan, R.id.main_message, R.id.main_calendar,R.id.main_shop,R.id.main_rank, R.id.main_person,  R.id.akey_rl, R.id.cabin_detail_tv, R.id.benzhoupaihang_rl, R.id.recycle_close_tv,
            R.id.guide_img_one, R.id.guide_img_two, R.id.guide_img_three, R.id.doubletime_rl, R.id.suizhijilu_rl, R.id.wodedengji_rl, R.id.recycle_record_tv})
    public void click(View v){
        switch (v.getId()){
            case R.id.main_scan:
                requestCameraPermission();
                // The analytics event is sent right after the permission request starts, whether
                // or not the scanner ends up opening.
                MobclickAgent.onEvent(BaseActivity.instance, "3_0_5");
                break;
            case R.id.benzhoupaihang_rl:
                startActivity(new Intent( this, RankActivity.class));
                break;
            case R.id.akey_rl:
                startActivity(new Intent( this, MyRecycleActivity.class));
                break;
            case R.id.main_message:
                startActivity(new Intent( this, MessageCenterActivity.class));
                break;
            case R.id.main_calendar:
                startActivity(new Intent( this, PaperRecordingActivity.class));
                break;
            case R.id.main_shop:
                // This event is logged before the fast-click check, so a dropped double tap is
                // still counted.
                MobclickAgent.onEvent(BaseActivity.instance, "5_0_2");
                if (ClickThrottle.isFastClick()){
                    return;
                }
                startActivity(new Intent( this, ShoppingMallActivity.class));
                break;
            case R.id.main_rank:
                startActivity(new Intent( this, MySmartServiceActivity.class));
                break;
            case R.id.main_person:
                MobclickAgent.onEvent(BaseActivity.instance, "4_0_2");

                startActivity(new Intent( this, MyNewActivity.class));
                break;
            case R.id.doubletime_rl:
                if(!TextUtils.isEmpty(actUrl)){
                    Intent actIntent = new Intent(this, WebViewActivity.class);
                    actIntent.putExtra("title", actTitle);
                    actIntent.putExtra("url", actUrl);
                    startActivity(actIntent);
                }
                break;
            case R.id.cabin_detail_tv:
                // Passes the CabinInfo of the last clicked marker under the "data" extra; the
                // button is hidden for cabinets whose outage status is "9".
                if (!ClickThrottle.isFastClick()){
                    Intent intentCabin = new Intent(this, CabinActivityDetail.class);
                    intentCabin.putExtra("data", selectedCabin);
                    startActivity(intentCabin);
                }
                break;
            case R.id.suizhijilu_rl:
                startActivity(new Intent( this, ShredderRecordActivity.class));
                break;
            case R.id.wodedengji_rl:
                startActivity(new Intent( this, MembersActivity.class));
                break;
            case R.id.guide_img_one:
                // Each guide tap hides the current image and shows the next one.
                mGuideImgOne.setVisibility(View.GONE);
                mGuideImgTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.guide_img_two:
                mGuideImgTwo.setVisibility(View.GONE);
                mGuideImgThree.setVisibility(View.VISIBLE);
                break;
            case R.id.guide_img_three:
                mGuideImgThree.setVisibility(View.GONE);
                // The last guide image hands over to the location permission request.
                requestLocationPermission();
                break;
            case R.id.recycle_close_tv:
                // The flag keeps the panel hidden on later home replies, not only now.
                recycleClosed = true;
                recycleRl.setVisibility(View.GONE);
                break;
            case R.id.recycle_record_tv:
                if (ClickThrottle.isFastClick()){
                    return;
                }
                startActivity(new Intent(this, ReservationRecordActivity.class));
                break;
        }
    }


    @Override
    @TargetApi(23)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this);
        statusBarHelper.init();
        // On screens without a notch the title bar is pushed down by the status bar height so it
        // does not sit under the status bar; notched screens keep the layout as it is.
        boolean isNotchScreen = statusBarHelper.isNotchInScreen();
        if(!isNotchScreen){
            int statusBarHeight = AppInstallUtil.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(titleRl.getLayoutParams());
            params.setMargins(0,statusBarHeight, 0, 0);
            titleRl.setLayoutParams(params);
        }
        // MapView must receive onCreate before getMap is called.
        mMapView.onCreate(savedInstanceState);
        // 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        if (aMap == null) {
            aMap = mMapView.getMap();

        }
        // initMap needs aMap, so it runs only after the map has been taken from the view.
        initMap();
        /**
         * 重新定位
         */
        mCustomLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the cabinet panel and marks the next fix as a first one, so the camera
                // recentres and home data reload once permission and location are available.
                cabin_addreee_rl.setVisibility(View.GONE);
                firstLocate = true;
                if(LocationUtils.isLocationEnabled(MainActivity.this)){
                    requestLocationPermission();
                } else {
                    showLocationSettingsDialog();
                }

            }
        });

        // Channel reporting and push handling run after the map is set up; a push type may start
        // another activity straight away.
        reportChannel();
        handleLaunchBundle();
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.scrollView_sv));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Above a slide offset of 0.95, e.g. 0.97, the sheet almost fills the screen and
                // the title bar and bottom buttons are hidden; at 0.5 they are visible.
                if(slideOffset > 0.95){
                    mainBottom.setVisibility(View.GONE);
                    titleRl.setVisibility(View.GONE);
                }else{
                    mainBottom.setVisibility(View.VISIBLE);
                    titleRl.setVisibility(View.VISIBLE);

                }
            }
        });
        // A three-column GridLayoutManager is held in a variable of its superclass type
        // LinearLayoutManager.
        LinearLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 3);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        deviceHomeAdapter = new DeviceHomeAdapter(this);
        deviceRecycler.setLayoutManager(linearLayoutManager2);
        GridSpacingItemDecoration dividerItemDecoration1 = new GridSpacingItemDecoration(3, 0, false);
        deviceRecycler.addItemDecoration(dividerItemDecoration1);
        deviceRecycler.setAdapter(deviceHomeAdapter);
        // Nested scrolling is off so the bucket grid moves with the sheet.
        deviceRecycler.setNestedScrollingEnabled(false);
        // Startup loads run once here; home data waits for the first location fix or camera move.
        getPresenter().loadNews("2");
        getPresenter().loadHomeNotice();
        getPresenter().initialize();

    }

    private void routeByAmap(Marker marker) {
        // Routes from currentLatLng to the marker: with the app detected it opens the app's route
        // scheme, otherwise a walking navigation page in the browser; both branches read
        // currentLatLng, so it must be non-null.
        if(isAutoNaviInstalled()){
            String uri = "amapuri://route/plan/?sid=&slat=" + currentLatLng.latitude + "&slon=" + currentLatLng.longitude
                    + "" + marker.getPosition().latitude + "&dlon=" + marker.getPosition().longitude + "&dname=目的地&dev=0&t=2";
            openUriIntent(uri);

        } else {
            String uri = "http://uri.amap.com/navigation?from="
                    + currentLatLng.longitude + ","
                    + currentLatLng.latitude + ""
                    + marker.getPosition().longitude + ","
                    + marker.getPosition().latitude
                    + ",目的地&via=&mode=walk&policy=0&src=mypage&coordinate=gaode&callnative=0";
            openUrlInBrowser(uri);
        }

    }

    private void routeByBaiduMap(Marker marker) {
        // Same pattern for the second provider: an app scheme when its data directory exists,
        // otherwise a web page; both forms declare the coordinates as gcj02 and ask for walking
        // mode.
        if(isBaiduMapInstalled()){
            String uri = "baidumap://map/direction?region=" + "" + "&" + "origin=name:" + "我的位置" + "" +
                    "|" + "latlng:" + currentLatLng.latitude + "" + ","
                    + currentLatLng.longitude + "&" + "destination=name:"
                    + "目的地" + "|" + "latlng:"
                    + marker.getPosition().latitude + "" + ","
                    + marker.getPosition().longitude + ""
                    + "&mode=walking&src=andr.baidu.openAPIdemo&coord_type=gcj02";
            openUriIntent(uri);
        } else {
            String url = "http://api.map.baidu.com/direction?origin=latlng:"
                    + "" + currentLatLng.latitude
                    + "" + "," + currentLatLng.longitude
                    + "" + "|name:我的位置&destination=latlng:" + marker.getPosition().latitude + ","
                    + marker.getPosition().longitude + "|" +
                    "name:目的地&mode=walking&region=北京&output=html&src=webapp.baidu.openAPIdemo&coord_type=gcj02";
            openUrlInBrowser(url);
        }
    }

    private void routeByTencentMap(Marker marker) {
        // Same pattern for the third provider, with walking as the route type and the package name
        // sent as the referer.
        if(isTencentMapInstalled()){
            // 启动腾讯地图客户端
            String uri = "qqmap://map/routeplan?type=walk" + "&" + "from=我的位置"
                    + "&" + "fromcoord=" + currentLatLng.latitude + "" + "," + currentLatLng.longitude
                    + "&" + "to=目的地" + "&" + "tocoord="
                    + marker.getPosition().latitude + "" + "," +
                    marker.getPosition().longitude
                    + "&referer=" + "com.brimetix.paperbank";
            openUriIntent(uri);
        } else {
            String url = "https://apis.map.qq.com/uri/v1/routeplan?type=walk" + "&" + "from=我的位置"
                    + "&" + "fromcoord=" + currentLatLng.latitude + "" + "," + currentLatLng.longitude
                    + "&" + "to=目的地" + "&"
                    + "tocoord=" + marker.getPosition().latitude + "" + "," +
                    marker.getPosition().longitude
                    + "&referer=" + "com.brimetix.paperbank"
                    + "&policy=0";
            openUrlInBrowser(url);

        }
    }


    private void openUriIntent(String uri) {
        // Opens a custom scheme with ACTION_VIEW; if no installed app handles it, startActivity
        // throws ActivityNotFoundException.
        Intent uriIntent = new Intent();
        uriIntent.setAction(Intent.ACTION_VIEW);
        uriIntent.addCategory(Intent.CATEGORY_DEFAULT);
        uriIntent.setData(Uri.parse(uri));
        startActivity(uriIntent);
    }

    private void openUrlInBrowser(String url) {
        // Hands a web URL to whatever app handles ACTION_VIEW, normally a browser.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void handlePushType(String pushType, String goodsId, String url, String title) {
        // Type "1" and any value not listed do nothing.
        switch (pushType){
            case "1":
                break;
            case "2":
                startActivity(new Intent(getApplicationContext(), ShoppingMallActivity.class));
                break;
            case "3":
                startActivity(new Intent(getApplicationContext(), MessageCenterActivity.class));
                break;
            case "4":
                startActivity(new Intent(getApplicationContext(), RankActivity.class));
                break;
            case "5":

                // Type "5" needs a goods id and type "8" a URL; when either is empty the push is
                // dropped without opening anything.
                if(TextUtils.isEmpty(goodsId)){
                    return;
                }
                Intent shopIntent = new Intent(getApplicationContext(), ShopDetailActivity.class);
                shopIntent.putExtra("goodsId", goodsId);
                shopIntent.putExtra("type", "ShopDetail");
                startActivity(shopIntent);
                break;
            case "7":
                Intent categoryIntent = new Intent(getApplicationContext(), ShopCategoryActivity.class);
                categoryIntent.putExtra("name", "");

                startActivity(categoryIntent);
                break;
            case "8":

                if(TextUtils.isEmpty(url)){
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each tip dialog is dismissed if showing and its field cleared, so no dialog window stays
        // attached to the destroyed activity.
        if(smileDialog != null){
            if(smileDialog.isShowing()){
                smileDialog.dismiss();
            }
            smileDialog = null;
        }
        if(locationFailDialog != null){
            if(locationFailDialog.isShowing()){
                locationFailDialog.dismiss();
            }
            locationFailDialog = null;
        }
        if(cameraFailDialog != null){
            if(cameraFailDialog.isShowing()){
                cameraFailDialog.dismiss();
            }
            cameraFailDialog = null;
        }
        // Unregisters and cancels any download started from the update dialog.
        if(apkDownloader != null){
            apkDownloader.unregister();
            apkDownloader.cancelDownload();
        }
        if(locationAlertDialog!=null){
            locationAlertDialog.dismiss();
        }
        if (userRuleDialog!=null){
            userRuleDialog.dismiss();
        }
        // The MapView is destroyed last, after the dialogs and the download have been closed.
        mMapView.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must follow the activity's resume and pause so map rendering starts and stops
        // with the screen.
        mMapView.onResume();
        // An analytics event is sent on every resume, including the first one after onCreate.
        MobclickAgent.onEvent(BaseActivity.instance, "3_0_1");

    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to a stopped activity marks the next fix as a first one, so the map recentres
        // on the user and reloads data; smileDialog is dismissed but not cleared, so the
        // empty-area tip still does not reappear.
        firstLocate = true;
        if(smileDialog != null){
            smileDialog.dismiss();
        }
        if(locationFailDialog != null){
            locationFailDialog.dismiss();
        }
        if(cameraFailDialog != null){
            cameraFailDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle that reaches onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every path returns true, which tells AMap this listener has handled the click.
        if(aMap == null){
            return true;
        }
        if(ClickThrottle.isFastClick()){
            return true;
        }
        selectedCabin = (CabinInfo) marker.getObject();
        // Markers without a CabinInfo, or with any of these fields null, are ignored and the panel
        // stays as it was.
        if(selectedCabin == null || selectedCabin.getAddress() == null || selectedCabin.getCabinNum() == null
                || selectedCabin.getDistance() == null || selectedCabin.getShreddingWeight() == null){
            return true;
        }
        //根据状态改变
        if ("9".equals(selectedCabin.getOutageStatus())){
            // Outage status "9" shows the alternate cabinet image, hides the detail button and
            // sets every bucket's trouble state to 9; this changes the CabinInfo held by the
            // marker, so the change stays on later clicks.
            cabinImg.setBackgroundResource(R.drawable.guiji_weihu);
            cabinDetailTv.setVisibility(View.GONE);
            for (DeviceHomeBean deviceHomeBean : selectedCabin.getDeviceHomeBeans()){
                deviceHomeBean.setTroubleState(9);
            }

        }else {
            cabinDetailTv.setVisibility(View.VISIBLE);
            cabinImg.setBackgroundResource(R.drawable.guiji_main);
        }
        cabinAddressTv.setText(selectedCabin.getCommunityName());
        cabinAddressdetailTv.setText(selectedCabin.getAddress());
        cabintDistanceTv.setText(selectedCabin.getDistance());

        /**
         * 刷新桶
         */
        deviceHomeAdapter.setItems(selectedCabin.getDeviceHomeBeans());
        // The panel becomes visible only after its texts and bucket list are filled.
        cabin_addreee_rl.setVisibility(View.VISIBLE);
        selectedMarker = marker;
        // The navigation listener is replaced on each marker click; it shows the map chooser at
        // the bottom of the main layout.
        daohangImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mapChooserDialog == null){
                    mapChooserDialog = new MapSelectPopup(MainActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()){
                                case R.id.map_ali:
                                    routeByAmap(selectedMarker);
                                    break;
                                case R.id.map_baidu:
                                    routeByBaiduMap(selectedMarker);
                                    break;
                                case R.id.map_tencent:
                                    routeByTencentMap(selectedMarker);
                                    break;
                            }
                            mapChooserDialog.dismiss();
                        }
                    });
                }
                mapChooserDialog.showAtLocation(mMainRel, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });

        // Resets icons of markers now on screen: the one at the clicked position gets the enlarged
        // icon and the others go back to the default device icon, while markers off screen keep
        // their current icon.
        for (int i = 0; i < aMap.getMapScreenMarkers().size();i++) {
            CabinInfo cabin = (CabinInfo)aMap.getMapScreenMarkers().get(i).getObject();
            String cabinStr = cabin.toString();
            if(aMap.getMapScreenMarkers().get(i).getPosition() != null){
                if (marker.getOptions().getPosition().latitude ==  aMap.getMapScreenMarkers().get(i).getPosition().latitude
                        && marker.getPosition().longitude == aMap.getMapScreenMarkers().get(i).getPosition().longitude ){
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.datouzhenbig));
                }else {
                    aMap.getMapScreenMarkers().get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.main_device));
                }
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanEvent(InputText inputText){

        // Runs on the main thread because of ThreadMode.MAIN; it shows a toast and logs the
        // scanned value.
        AppUtils.showToast(this, "");
        LogUtils.logWarning(inputText.getValue());
    }

    private void showUpdateAlert(VersionResponse versionResponse) {
        // A new dialog is built on every call; the confirm handler below reaches its views through
        // the effectively final locals.
        updateDialog = new AlertDialog.Builder(this).create();


        View updateDialogView = LayoutInflater.from(this).inflate(R.layout.updatealertlayout, null);
        ImageView mCloseImg = updateDialogView.findViewById(R.id.close_img);
        TextView versionTv = updateDialogView.findViewById(R.id.version_tv);
        TextView contentTv = updateDialogView.findViewById(R.id.content_tv);
        TextView confirmTv = updateDialogView.findViewById(R.id.confirm_tv);
        TextView jifenTv = updateDialogView.findViewById(R.id.jifen_tv);
        TextView nengliangTv = updateDialogView.findViewById(R.id.nengliang_tv);
        TextView jiangliTv = updateDialogView.findViewById(R.id.jiangli_tv);
        TextView progressTv = updateDialogView.findViewById(R.id.progress_tv);
        RelativeLayout jifenRl = updateDialogView.findViewById(R.id.jifen_rl);
        RelativeLayout waterRl = updateDialogView.findViewById(R.id.water_rl);
        ProgressBar progressBar = updateDialogView.findViewById(R.id.progress_bar);

        // Mandatory upgrade "1" hides the close icon, and with the dialog non-cancelable and
        // confirm leaving it open, such an update cannot be dismissed.
        if("1".equals(versionResponse.getData().getMandatoryUpgrade())){
            mCloseImg.setVisibility(View.GONE);
        } else {
            mCloseImg.setVisibility(View.VISIBLE);
        }
        versionTv.setText(versionResponse.getData().getVersionNumber()+"");
        String hintText = versionResponse.getData().getUpgradeHintText();
        String textContent = "";
        if(!TextUtils.isEmpty(hintText)){
            // Semicolons separate hint lines: "Faster sync;New icons" becomes "Faster sync\nNew
            // icons\n", and trim then drops the last line break.
            String[] tempsContent = hintText.split(";");

            for (int i = 0; i < tempsContent.length; i++) {
                textContent += tempsContent[i] + "\n";
            }
        }
        contentTv.setText(textContent.trim());

        // Type 1 shows the points reward, type 2 the second reward row, and any other type hides
        // both rows and the reward label.
        if(versionResponse.getData().getType() == 1){
            jifenTv.setText(versionResponse.getData().getValue()+"");
            jifenRl.setVisibility(View.VISIBLE);
            waterRl.setVisibility(View.GONE);
        }else if(versionResponse.getData().getType() == 2){
            jifenRl.setVisibility(View.GONE);
            waterRl.setVisibility(View.VISIBLE);
            nengliangTv.setText(versionResponse.getData().getValue()+"");
        }else {
            jifenRl.setVisibility(View.INVISIBLE);
            waterRl.setVisibility(View.INVISIBLE);
            jiangliTv.setVisibility(View.INVISIBLE);
        }

        updateDialog.setView(updateDialogView);
        updateDialog.getWindow().setBackgroundDrawableResource(R.drawable.radius_white_wechatalert);
        updateDialog.show();
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);

        // This transparent background replaces the rounded one set before show, as in the other
        // dialogs.
        Objects.requireNonNull(updateDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A download starts only when a download location is given; the button below is
                // disabled either way.
                if (!TextUtils.isEmpty(versionResponse.getData().getProcedureDownloadLocation())) {
                    apkDownloader = new ApkDownloader(MainActivity.this);
                    apkDownloader.register();
                    apkDownloader.setProgressListener(new ApkDownloader.DownloadProgressListener() {
                        @Override
                        public void update(int compeleteSize, int total) {
                            // Progress is a whole percent: 512 of 2048 gives 0.25 × 100 = 25,
                            // shown as "25/100%"; with total 0, the float division gives NaN or
                            // Infinity and the cast turns these into 0 or Integer.MAX_VALUE.
                            int per_100 = (int) (((float) compeleteSize / total) * 100);
                            progressBar.setProgress(per_100);
                            progressTv.setText(per_100 + "" + "/100%");
                        }
                    });
                    apkDownloader.startDownload(versionResponse.getData().getProcedureDownloadLocation(), "", "");
                }
                // Optional updates close the dialog at once, so the progress views are only seen
                // for mandatory ones; disabling the button keeps a second tap from starting
                // another download.
                if(!"1".equals(versionResponse.getData().getMandatoryUpgrade())){
                    updateDialog.dismiss();
                }
                confirmTv.setClickable(false);
                confirmTv.setText("正在更新请等待");
                progressBar.setVisibility(View.VISIBLE);
                progressTv.setVisibility(View.VISIBLE);


            }
        });

    }

}

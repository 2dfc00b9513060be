/*
 * Shows the detail of one delivery record. onCreate reads the "Id" extra, and if it is non-empty,
 * loadRecord sends it with the stored user id through the API on an IO thread. showRecord then
 * fills the bound views on the main thread. The bound fields exist only after setContentView and
 * ButterKnife.bind have run, so both must come before loadRecord. Tapping the activity image opens
 * the special-offer shopping screen unless the tap follows too closely on an earlier one.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.PointBean2;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.RecordDetailRequest;
import com.brimetix.paperbank.ui.shop.ShoppingTodaySecondskillActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 投递记录详情
 */
public class ShredderRecordDetailActivity extends BaseActivity {

    @BindView(R.id.communityName)
    TextView communityName;
    @BindView(R.id.time)
    TextView createTime;
    @BindView(R.id.point_tv)
    TextView pointTv;
    @BindView(R.id.levelPoint)
    TextView levelPoint;
    @BindView(R.id.tejia_img)
    ImageView tejiaImg;
    @BindView(R.id.deliver_type_img)
    ImageView deliverTypeImg;
    @BindView(R.id.deliver_tv)
    TextView deliverTv;
    @BindView(R.id.channelpoint_tv)
    TextView channelpointTv;
    @BindView(R.id.channelpoint_ll)
    LinearLayout channelpointLl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shredder_record_detail);
        ButterKnife.bind(this);
        titleBar.setTitleText("投递详情");
        // A missing or empty id leaves the screen with only its layout and title, and no request
        // is sent.
        String Id = getIntent().getStringExtra("Id");
        if (TextUtils.isEmpty(Id)) {
            return;
        }
        loadRecord(Id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * ClickThrottle.isFastClick drops rapid repeat taps here, on top of the debouncing listener
     * that the binding installs.
     */
    @OnClick(R.id.tejia_img)
    public void onViewClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        //去往特价页面
        startActivity(new Intent(this, ShoppingTodaySecondskillActivity.class));
    }

    /**
     * Fills the views from one record. A null record, for example a response whose data is null,
     * changes nothing on screen.
     */
    private void showRecord(PointBean2.PointData record) {
        if (record == null) {
            return;
        }
        communityName.setText(record.getCommunityName());
        // When the time is null, the time view keeps whatever text the layout gives it.
        if (record.getCreateTime() != null) {
            createTime.setText(record.getCreateTime());
        }
        // The type codes 1 to 4 pick the icon and the label. Codes 1 and 2 share the paper icon
        // and show the weight in kg, code 3 shows a bare count such as "投递水瓶X5", and code 4 uses
        // the clothes icon. Any other type leaves both views untouched.
        int m = 1;
        int n = 2;
        int j = 3;
        int i = 4;
        if (m == record.getType()) {
            deliverTypeImg.setBackgroundResource(R.mipmap.papercircle);
            deliverTv.setText("碎纸" + record.getWeight() + "kg");
        } else if (n == record.getType()) {
            deliverTypeImg.setBackgroundResource(R.mipmap.papercircle);
            deliverTv.setText("碎书" + record.getWeight() + "kg");
        } else if (j == record.getType()) {
            deliverTypeImg.setBackgroundResource(R.mipmap.bottlecircle);
            deliverTv.setText("投递水瓶X" + record.getWeight());
        } else if (i == record.getType()) {
            deliverTypeImg.setBackgroundResource(R.mipmap.clothescircle);
            deliverTv.setText("投递纺织物" + record.getWeight() + "kg");
        }

        // Concatenating with "" turns the numbers into text, so a point value of 12 is shown as
        // "12".
        pointTv.setText(record.getPoint() + "");
        levelPoint.setText(record.getLevelPoint() + "");

        // The special-point row is made visible only for a value above zero. For zero or below it
        // keeps the layout's visibility and text.
        if (record.getSpecialPoint() > 0) {
            channelpointTv.setText(record.getSpecialPoint() + "");
            channelpointLl.setVisibility(View.VISIBLE);
        }
        // The response may arrive after the screen has closed, so Glide is used only while the
        // activity is still alive. When the activity is gone, the image is neither loaded nor
        // hidden.
        if (!AppUtils.isActivityDestroyed(this)) {
            if (!TextUtils.isEmpty(record.getActivityImgUrl())) {
                Glide.with(this).load(record.getActivityImgUrl()).into(tejiaImg);
            } else {
                tejiaImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据投递记录id请求投递详情
     */
    private void loadRecord(final String urlId) {
        //获取当前用户id
        String id = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // The request pairs the current user's id with the record id, and build() produces the
        // argument that queryShreddedDetail takes.
        RecordDetailRequest recordDetailRequest = new RecordDetailRequest(id, urlId);
        //获取PaperBankApi 的实例化
        ApiClient.getApi().queryShreddedDetail(recordDetailRequest.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointBean2>() {
                    @Override
                    public void onSuccess(PointBean2 p) {
                        // If the response carries no data, showRecord receives null and returns at
                        // once.
                        PointBean2.PointData data = p.getData();
                        showRecord(data);

                    }

                    @Override
                    public void showMessage(PointBean2 p) {
                        // Message handling is left entirely to BaseObserver's default behaviour.
                        super.showMessage(p);

                    }
                });


    }
}

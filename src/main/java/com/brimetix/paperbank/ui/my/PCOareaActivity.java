/*
 * Lets the user pick a province, then a city, then a district from lists fetched through the
 * presenter, and posts the combined choice on the default EventBus before closing. Each tap
 * records the name and code of the chosen row, asks loadRegions for that row's children by its
 * code, and moves the level flags one step; showData then swaps in the new list. The isLoading
 * flag keeps taps on the old list from counting as choices at the new level while the request is
 * out.
 */
package com.brimetix.paperbank.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.RegionAddress;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.RegionListResponse;
import com.brimetix.paperbank.ui.my.adapter.AreaAdapter;
import com.brimetix.paperbank.ui.my.presenter.AvatarPresenter;
import com.brimetix.paperbank.ui.my.view.SettingView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PCOareaActivity extends BaseMvpActivity<SettingView, AvatarPresenter> implements SettingView {
    @BindView(R.id.listview)
    ListView mListview;
    /**
     * Rows currently shown; replaced by each showData.
     */
    private List<RegionListResponse.Region> areas;
    private AreaAdapter adapter;
    /**
     * Exactly one of the three level flags is true at a time, starting at province.
     */
    boolean isProvinceLevel = true;
    boolean isCityLevel = false;
    boolean isDistrictLevel = false;
    // True while a child list is requested and has not yet replaced areas.
    boolean isLoading = false;
    String provinceName = "";
    String provinceCode = "";
    String cityName = "";
    String cityCode = "";
    String districtName = "";
    String districtCode = "";

    @Override
    public void showData(Object object, int id) {
        // Treats every reply as a RegionListResponse; the request id is not checked.
        areas = ((RegionListResponse) object).getData();
        adapter.setItems(areas);
        isLoading = false;
    }

    @Override
    public void showMessage(String msg, int id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcoarea);
        ButterKnife.bind(this);
        titleBar.setTitleText("选择地区");
        // The list has no rows to tap until the first showData fills areas, so item clicks cannot
        // reach a null list.
        getPresenter().loadRegions("0000");
        adapter = new AreaAdapter();
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Province -> city -> district; each pick loads the next level
                if (isLoading) {
                    return;
                }
                if (isProvinceLevel) {
                    provinceName = areas.get(position).getArea();
                    provinceCode = areas.get(position).getAdcode();
                    isLoading = true;
                    getPresenter().loadRegions(areas.get(position).getAdcode());
                    // The level moves on at tap time, before the child list arrives; isLoading
                    // covers the gap.
                    isProvinceLevel = false;
                    isCityLevel = true;
                    isDistrictLevel = false;
                } else if (isCityLevel) {
                    cityName = areas.get(position).getArea();
                    cityCode = areas.get(position).getAdcode();
                    isLoading = true;
                    getPresenter().loadRegions(areas.get(position).getAdcode());
                    isProvinceLevel = false;
                    isCityLevel = false;
                    isDistrictLevel = true;
                } else {
                    // A district tap ends the flow without another request.
                    districtName = areas.get(position).getArea();
                    districtCode = areas.get(position).getAdcode();
                    // Subscribers receive province, city and district names and codes in that
                    // order.
                    EventBus.getDefault().post(new RegionAddress(provinceName, provinceCode, cityName, cityCode, districtName, districtCode));
                    finish();
                }
            }
        });

    }

    @Override
    public AvatarPresenter createPresenter() {
        return new AvatarPresenter(lifecycleTransformer());
    }

    @Override
    public void showReply(Object object, int requestCode) {

    }

    @Override
    public void showReplyFailed(Object object, int requestCode) {

    }

    @Override
    public SettingView getMvpView() {
        return this;
    }


}

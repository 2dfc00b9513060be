/*
 * Hosts four order-list pages in a swipeable pager kept in step with a row of radio tabs, and
 * offers two public actions: a QR sign-off dialog and re-adding an order's goods to the cart.
 * initPages builds one NewExchangeRecoderFragment per tab, each told which list to show through a
 * "type" argument, and hands them to RecoderPagerAdapter through the shared fragments list. Tab
 * taps move the pager and page swipes check the matching tab, so either control drives the other.
 * Views must be bound before setupListeners and initPages run, as onCreate does.
 */
package com.brimetix.paperbank.ui.my;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.AddToCartResponse;
import com.brimetix.paperbank.request.CartRequest;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NewExchangeRecoderActivity extends BaseActivity {
    @BindView(R.id.recoder_radio_group)
    RadioGroup mRecoderRadioGroup;
    @BindView(R.id.radio_all)
    RadioButton mRadioAll;
    @BindView(R.id.radio_order)
    RadioButton mRadioOrder;
    @BindView(R.id.radio_send)
    RadioButton mRadioSend;
    @BindView(R.id.recoder_viewpager)
    ViewPager mRecoderViewpager;
    @BindView(R.id.radio_aly)
    RadioButton radioAly;
    /**
     * Pages in tab order; index i is both the pager position and the radio child index that
     * onPageSelected looks up. RecoderPagerAdapter also reads this list.
     */
    private List<Fragment> fragments;
    /**
     * Starting page from the "pos" intent extra, 0 when the extra is absent.
     */
    private int initialPosition;
    /**
     * Holds the most recently built QR dialog; the confirm button's listener reads this field at
     * click time.
     */
    private AlertDialog qrDialog;

    /**
     * Builds the four pages in the order all, aly, order, send, each a NewExchangeRecoderFragment
     * differing only in the "type" integer it receives, then attaches them and moves to the
     * requested page.
     */
    private void initPages() {

        fragments = new ArrayList<>();

        Fragment allfg = new NewExchangeRecoderFragment();
        Fragment alyfg = new NewExchangeRecoderFragment();
        Fragment orderfg = new NewExchangeRecoderFragment();
        Fragment sendfg = new NewExchangeRecoderFragment();

        Bundle allBundle = new Bundle();
        Bundle alyBundle = new Bundle();
        Bundle orderBundle = new Bundle();
        Bundle sendBundle = new Bundle();
        initialPosition = getIntent().getIntExtra("pos",0);

        // Type values per page are 4, 0, 1, 2 for positions 0 to 3; the fragment sends this number
        // as text in its list request, so the second page asks for type "0".
        allBundle.putInt("type", 4);
        allfg.setArguments(allBundle);
        alyBundle.putInt("type", 0);
        alyfg.setArguments(alyBundle);
        orderBundle.putInt("type", 1);
        orderfg.setArguments(orderBundle);
        sendBundle.putInt("type", 2);
        sendfg.setArguments(sendBundle);

        // Add order must match the radio buttons' child order in the group, since tab and page are
        // linked only by index.
        fragments.add(allfg);
        fragments.add(alyfg);
        fragments.add(orderfg);
        fragments.add(sendfg);

        RecoderPagerAdapter adapter = new RecoderPagerAdapter(getSupportFragmentManager());
        mRecoderViewpager.setAdapter(adapter);
        // A limit of 4 keeps all four pages alive once created, so switching tabs does not destroy
        // and rebuild a page's view.
        mRecoderViewpager.setOffscreenPageLimit(4);
        // The page listener is already attached, so moving to a non-zero position also checks the
        // matching tab through onPageSelected.
        mRecoderViewpager.setCurrentItem(initialPosition);
    }


    /**
     * Links the two controls both ways: a checked tab selects its page, and a selected page checks
     * its tab.
     */
    private void setupListeners() {
        mRecoderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Resets every tab to 12sp before enlarging the checked one to 14sp; every child
                // is cast to RadioButton, so the group must hold only radio buttons.
                int childCount = radioGroup.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    RadioButton childAt = (RadioButton) radioGroup.getChildAt(j);
                    childAt.setTextSize(12);
                }

                // Id-to-page mapping is all 0, aly 1, order 2, send 3; an unlisted id only resets
                // the text sizes.
                switch (i) {
                    case R.id.radio_all:
                        mRadioAll.setTextSize(14);
                        mRecoderViewpager.setCurrentItem(0);
                        break;
                    case R.id.radio_aly:
                        radioAly.setTextSize(14);
                        mRecoderViewpager.setCurrentItem(1);
                        break;
                    case R.id.radio_order:
                        mRadioOrder.setTextSize(14);
                        mRecoderViewpager.setCurrentItem(2);
                        break;
                    case R.id.radio_send:
                        mRadioSend.setTextSize(14);
                        mRecoderViewpager.setCurrentItem(3);
                        break;
                }
            }
        });

        mRecoderViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Finds the tab by child position, so page p checks the p-th child of the group;
                // that fires onCheckedChanged, which sets the same page and restyles the tabs.
                mRecoderRadioGroup.check(mRecoderRadioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Listeners are attached before the pages are built; see initPages.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ex_recoder_layout);
        ButterKnife.bind(this);
        titleBar.setTitleText("我的订单");

        setupListeners();

        initPages();


    }

    /**
     * 二维码对话框
     *
     * @param qrcode
     */
    public void showQrDialog(String orderId, String qrcode) {
        // The dialog shows the inflated QR layout; the hint line shows the sign-off code as text
        // beside the image.
        qrDialog = new AlertDialog.Builder(NewExchangeRecoderActivity.this).create();
        View view = LayoutInflater.from(NewExchangeRecoderActivity.this).inflate(R.layout.qralertlayout, null);
        ImageView qrView = view.findViewById(R.id.qrcode_img);
        TextView hintTv = view.findViewById(R.id.code_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        hintTv.setText("签收码:" + qrcode);
        // Encodes orderId and code as one JSON object, such as {"orderId":"A1","code":"123"}; a
        // JSONException is only printed, leaving whatever keys were already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("code", qrcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The launcher icon is drawn as a logo inside a 193 by 193 pixel QR image of the JSON
        // text.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap qrBitmap = CodeUtils.createImage(jsonObject.toString(), 193, 193, bitmap);
        qrView.setImageBitmap(qrBitmap);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrDialog.dismiss();
            }
        });
        // Cancel and outside-touch are turned off after show, so only the confirm button closes
        // the dialog; the transparent background set last replaces the rounded drawable set before
        // it.
        qrDialog.setView(view);
        qrDialog.getWindow().setBackgroundDrawableResource(R.drawable.radius_white_wechatalert);
        qrDialog.show();
        qrDialog.setCancelable(false);
        qrDialog.setCanceledOnTouchOutside(false);
        // 去除系统默认白框效果
        Objects.requireNonNull(qrDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 将该订单的商品加入购物车
     */
    public void addOrderToCart(String orderId) {
        // Sends the order id and the stored user id on an IO thread and handles the reply on the
        // main thread, toasting the server's message on success; other outcomes go to
        // BaseObserver's showMessage unchanged.
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getInstance().addShoppCart(new CartRequest(orderId, userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddToCartResponse>() {
                    @Override
                    public void onSuccess(AddToCartResponse addToCartResponse) {
                        AppUtils.showToast(NewExchangeRecoderActivity.this, addToCartResponse.message);
                    }

                    @Override
                    public void showMessage(AddToCartResponse addToCartResponse) {
                        super.showMessage(addToCartResponse);
                    }
                });
    }

    /**
     * Serves pages straight from the fragments list by index.
     */
    class RecoderPagerAdapter extends FragmentPagerAdapter {

        public RecoderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports 0 pages until initPages has created the list.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}

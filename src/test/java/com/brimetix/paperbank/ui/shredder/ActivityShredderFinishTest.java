/*
 * Tests the screen shown after a delivery finishes. deliverAndOpen records one delivery by polling
 * the shredding record until its state is 2, then opens the screen with the record and the parsed
 * scan data. The screen shows weight and points and the half-price progress, which adds today's
 * deliveries to the seeded weight. Below the target, half-price goods are refused with a toast;
 * once it is reached, a goods row opens its detail.
 */
package com.brimetix.paperbank.ui.shredder;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.bean.UserInfoResponse2;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.WeightRequest;
import com.brimetix.paperbank.ui.shop.ShopDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityShredderFinishTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        logIn();
    }

    /**
     * One delivery at machine 1, polled as ActivityShredderNew polls it, and the finish screen
     * opened with the extras ActivityShredderNew gives it.
     */
    private ActivityShredderFinish deliverAndOpen() {
        String scanned = scanData("860000000001", 39.9961, 116.4701);
        UserInfoResponse2 order = null;
        // Polls at most five times and stops once the record's state is 2. If that state never
        // comes, the last reply is used as it is.
        for (int i = 0; i < 5 && (order == null || order.getData().getState() != 2); i++) {
            order = ApiClient.getService().queryShreddingRecord(new WeightRequest("860000000001").build()).blockingFirst();
        }
        Intent intent = new Intent(app, ActivityShredderFinish.class)
                .putExtra("data", order.getData())
                .putExtra("ScanResultResponse", JSON.parseObject(scanned, ScanResultBean.class));
        return open(ActivityShredderFinish.class, intent);
    }

    @Test
    public void showsPointsEarnedAndHowFarTheHalfPriceTargetIs() {
        ActivityShredderFinish activity = deliverAndOpen();
        assertEquals("北京市朝阳区望京花园", text(activity, R.id.cabin_title));
        // One delivery weighs 2.50 kg. Its points are 25 + 1 + 0 = 26.
        assertEquals("2.50公斤", text(activity, R.id.weight_tv));
        assertEquals("25", text(activity, R.id.deliver_tv));
        assertEquals("1", text(activity, R.id.level_point_tv));
        assertEquals("0", text(activity, R.id.extra_tv));
        assertEquals("26", text(activity, R.id.toal_tv));
        // the activity banner (the seed's news of type "3"), one page
        assertEquals(1, ((ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        // Seeded 2.0 kg today plus this 2.5 kg: 0.5 kg short of the 5 kg half-price target.
        RecyclerView goods = activity.findViewById(R.id.recycler_view);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("再投0.5公斤即可购买（限购一款商品）", text(activity, R.id.need_point_tv));
        // Progress is (2.0 + 2.5) / 5.0 = 90.
        assertEquals(90, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
        // Below the target, a goods row only shows a toast.
        goods.getChildAt(0).performClick();
        assertEquals("距半价购仅差0.5公斤即可购买", ShadowToast.getTextOfLatestToast());

        // The confirm button closes the screen.
        activity.findViewById(R.id.confirm_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reachedTargetOpensTheHalfPriceGoods() {
        // Two deliveries give 2.0 + 2.5 + 2.5 = 7.0 kg, which passes the 5 kg target. The goods
        // row then opens the detail for g15.
        deliverAndOpen();
        ActivityShredderFinish activity = deliverAndOpen();
        assertEquals("今日目标已达成，快去选购吧～", text(activity, R.id.need_point_tv));
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g15", detail.getStringExtra("goodsId"));
    }
}

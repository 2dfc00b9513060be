package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.shop.ShoppingMallActivity;
import com.brimetix.paperbank.utils.UserPrefs;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCouponsActivityTest extends ServerTestBase {

    @Before
    public void logIn() {
        UserPrefs.setUserName(RuntimeEnvironment.application, "13800000001");
        UserPrefs.setUserId(RuntimeEnvironment.application, "1");
    }

    private static RecyclerView list(MyCouponsActivity activity, int page) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.recoder_viewpager + ":" + page);
        RecyclerView list = fragment.getView().findViewById(R.id.recycle_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void listsByTypeWithRefreshAndLoadMore() {
        for (int i = 0; i < 10; i++) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("userId", "1");
            coupon.addProperty("couponId", String.valueOf(20 + i));
            coupon.addProperty("type", 1);
            coupon.addProperty("title", "满10减1");
            coupon.addProperty("description", "全场通用");
            server.getStore().list("userCoupons").add(coupon);
        }
        // MyNewActivity's coupon entry starts it with no extras.
        MyCouponsActivity activity = Robolectric.buildActivity(MyCouponsActivity.class,
                new Intent(RuntimeEnvironment.application, MyCouponsActivity.class)).setup().get();
        idle();
        assertEquals(10, list(activity, 0).getAdapter().getItemCount());
        assertEquals(1, list(activity, 1).getAdapter().getItemCount());
        assertEquals(1, list(activity, 2).getAdapter().getItemCount());

        BGARefreshLayout refresh = (BGARefreshLayout) list(activity, 0).getParent();
        refresh.beginLoadingMore();
        idle();
        assertEquals(12, list(activity, 0).getAdapter().getItemCount());
        refresh.beginRefreshing();
        idle();
        assertEquals(10, list(activity, 0).getAdapter().getItemCount());

        list(activity, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ShoppingMallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The tab bar and the pager stay in step.
        activity.findViewById(R.id.radio_overdue_rb).performClick();
        ViewPager pager = activity.findViewById(R.id.recoder_viewpager);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_use_rb)).isChecked());
        list(activity, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("当前优惠券已过期", ShadowToast.getTextOfLatestToast());
    }
}

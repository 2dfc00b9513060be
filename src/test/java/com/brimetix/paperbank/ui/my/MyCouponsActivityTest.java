/*
 * Checks the coupon screen's three pager tabs, each a RecyclerView inside a BGARefreshLayout. Ten
 * usable coupons are seeded into the store before the screen opens, so the first tab starts with a
 * full first page. The test then exercises load-more and refresh on that tab. It confirms that a
 * usable coupon opens the shopping mall, that the radio tabs and the ViewPager follow each other
 * both ways, and that an overdue coupon only toasts.
 */
package com.brimetix.paperbank.ui.my;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.shop.ShoppingMallActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCouponsActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    /**
     * Returns the list of the given pager page, using the shared pageList lookup with this
     * screen's list id.
     */
    private static RecyclerView list(MyCouponsActivity activity, int page) {
        return pageList(activity, page, R.id.recycle_rv);
    }

    @Test
    public void listsByTypeWithRefreshAndLoadMore() {
        // Ten type-1 coupons with ids 20 to 29 fill the first tab's first page, which holds 10
        // rows.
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
        MyCouponsActivity activity = open(MyCouponsActivity.class);
        assertEquals(10, list(activity, 0).getAdapter().getItemCount());
        // Tabs 1 and 2 each show one coupon that comes only from the store's seed.
        assertEquals(1, list(activity, 1).getAdapter().getItemCount());
        assertEquals(1, list(activity, 2).getAdapter().getItemCount());

        BGARefreshLayout refresh = (BGARefreshLayout) list(activity, 0).getParent();
        // Loading more appends the next page, so the first tab reaches 12 rows. Refreshing
        // replaces everything with the first page of 10 again.
        refresh.beginLoadingMore();
        idle();
        assertEquals(12, list(activity, 0).getAdapter().getItemCount());
        refresh.beginRefreshing();
        idle();
        assertEquals(10, list(activity, 0).getAdapter().getItemCount());

        // Tapping a usable coupon starts ShoppingMallActivity rather than toasting.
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

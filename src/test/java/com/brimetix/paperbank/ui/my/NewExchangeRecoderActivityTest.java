/*
 * Checks the four-tab exchange order screen against seeded orders. A "pos" extra chooses the
 * starting tab, and the radio buttons stay in step with the ViewPager. The first tab supports
 * load-more and shows one action per row, which differs by order state: pay, show a pickup code,
 * or put goods back into the cart. The second test binds a single ViewHolder first to one order
 * and then to another. It uses shownButtons() to press only the visible button and proves that the
 * button acts on the order bound last.
 */
package com.brimetix.paperbank.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.stubserver.Store;
import com.brimetix.paperbank.ui.shop.PayOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewExchangeRecoderActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    /**
     * Returns the list of the given pager page through pageList, using this screen's list id.
     */
    private static RecyclerView list(NewExchangeRecoderActivity activity, int page) {
        return pageList(activity, page, R.id.recoder_fg_rcl);
    }

    /**
     * Each row's single action is the single_qrcode_tv view; its behaviour depends on the order
     * state.
     */
    private static TextView action(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.single_qrcode_tv);
    }

    @Test
    public void fourListsInStepWithTabsAndOrderActions() {
        // Ten orders with ids 210 to 219 and state "3", dated 10 to 19 February, fill the first
        // tab's first page.
        for (int day = 10; day < 20; day++) {
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsName", "抽纸");
            JsonArray list = new JsonArray();
            list.add(goods);
            JsonObject order = new JsonObject();
            order.addProperty("id", "2" + day);
            order.addProperty("userId", "1");
            order.addProperty("state", "3");
            order.addProperty("count", "1");
            order.addProperty("integral", "100");
            order.addProperty("exchangeTime", "2024-02-" + day + " 10:00:00");
            order.add("list", list);
            server.getStore().list("exchangeOrders").add(order);
        }
        // MyNewActivity's "待发货" entry.
        Intent intent = new Intent(RuntimeEnvironment.application, NewExchangeRecoderActivity.class).putExtra("pos", 2);
        NewExchangeRecoderActivity activity = open(NewExchangeRecoderActivity.class, intent);
        ViewPager pager = activity.findViewById(R.id.recoder_viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_order)).isChecked());
        activity.findViewById(R.id.radio_send).performClick();
        assertEquals(3, pager.getCurrentItem());

        assertEquals(10, list(activity, 0).getAdapter().getItemCount());
        assertEquals(1, list(activity, 1).getAdapter().getItemCount());
        // Tabs 1 to 3 each show one order, and those orders come from the store's seed.
        assertEquals(1, list(activity, 2).getAdapter().getItemCount());
        assertEquals(1, list(activity, 3).getAdapter().getItemCount());
        ((BGARefreshLayout) list(activity, 0).getParent()).beginLoadingMore();
        idle();
        // Load-more adds 4 rows, giving 14 in all. Row 0 is then the seed's order 101.
        assertEquals(14, list(activity, 0).getAdapter().getItemCount());

        // Unpaid: pay it.
        RecyclerView all = list(activity, 0);
        action(all, 0).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("101", pay.getStringExtra("orderId"));
        // Shipped: the acceptance code.
        action(all, 2).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        // The shipped order's dialog shows its pickup code, and confirm_tv closes the dialog.
        assertEquals("签收码:QS6624", ((TextView) qr.findViewById(R.id.code_tv)).getText().toString());
        qr.findViewById(R.id.confirm_tv).performClick();
        // Cancelled: its goods go back into the cart.
        action(all, 3).performClick();
        idle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The cancelled order's goods "g1" now sit in the cart under user "1".
        assertEquals("1", Store.find(server.getStore().list("shopCart"), "goodsId", "g1").get("userId").getAsString());
    }

    /** The buttons of the row that a person sees: the button and every view up to the row shown. */
    private static List<Button> shownButtons(View row) {
        List<Button> shown = new ArrayList<>();
        List<View> views = new ArrayList<>();
        views.add(row);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            // A hidden view is skipped along with its whole subtree, so a visible button inside a
            // hidden group is never counted.
            if (v.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Buttons are collected without looking inside them.
            if (v instanceof Button) {
                shown.add((Button) v);
            } else if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    views.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        return shown;
    }

    @Test
    public void recycledRowActsOnItsOwnOrder() {
        // A cancelled order of two goods, the newest: row 0 of "全部"; the seed's cancelled 104
        // (one goods, g1) is row 4.
        JsonArray goods = new JsonArray();
        for (String id : new String[]{"g7", "g12"}) {
            JsonObject g = new JsonObject();
            g.addProperty("goodsId", id);
            g.addProperty("goodsName", id);
            g.addProperty("goodsType", 1);
            g.addProperty("original", "");
            goods.add(g);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", "105");
        order.addProperty("userId", "1");
        order.addProperty("sn", "DD105");
        order.addProperty("state", "4");
        order.addProperty("count", "2");
        order.addProperty("integral", "700");
        order.addProperty("orderAmount", "0");
        order.addProperty("payType", "1");
        order.addProperty("overdueDate", "");
        order.addProperty("statusCode", "");
        order.addProperty("exchangeTime", "2024-03-22 10:00:00");
        order.add("list", goods);
        server.getStore().list("exchangeOrders").add(order);
        NewExchangeRecoderActivity activity = open(NewExchangeRecoderActivity.class);
        RecyclerView all = list(activity, 0);
        RecyclerView.Adapter adapter = all.getAdapter();
        // Five rows: the four seed orders plus order 105.
        assertEquals(5, adapter.getItemCount());

        // A row that showed the cancelled g1 order, reused for the two-goods one: its one
        // "加入购物车" puts that order's goods into the cart, not g1.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(all, adapter.getItemViewType(4));
        adapter.bindViewHolder(holder, 4);
        adapter.bindViewHolder(holder, 0);
        List<Button> actions = shownButtons(holder.itemView);
        // Only one button may be visible after the rebind. A leftover button from the first
        // binding would raise the count.
        assertEquals(1, actions.size());
        assertEquals("加入购物车", actions.get(0).getText().toString());
        actions.get(0).performClick();
        idle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertNotNull(Store.find(server.getStore().list("shopCart"), "goodsId", "g7"));
        assertNotNull(Store.find(server.getStore().list("shopCart"), "goodsId", "g12"));
        // g1 must be absent from the cart, which shows the click used the order bound last, not
        // the first one.
        assertNull(Store.find(server.getStore().list("shopCart"), "goodsId", "g1"));
    }
}

package com.brimetix.paperbank.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewExchangeRecoderActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    private static RecyclerView list(NewExchangeRecoderActivity activity, int page) {
        return pageList(activity, page, R.id.recoder_fg_rcl);
    }

    private static TextView action(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.single_qrcode_tv);
    }

    @Test
    public void fourListsInStepWithTabsAndOrderActions() {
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
        assertEquals(1, list(activity, 2).getAdapter().getItemCount());
        assertEquals(1, list(activity, 3).getAdapter().getItemCount());
        ((BGARefreshLayout) list(activity, 0).getParent()).beginLoadingMore();
        idle();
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
        assertEquals("签收码:QS6624", ((TextView) qr.findViewById(R.id.code_tv)).getText().toString());
        qr.findViewById(R.id.confirm_tv).performClick();
        // Cancelled: its goods go back into the cart.
        action(all, 3).performClick();
        idle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Store.find(server.getStore().list("shopCart"), "goodsId", "g1").get("userId").getAsString());
    }
}

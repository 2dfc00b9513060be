/*
 * Drives the reservation record screens against the server's store, logging in before each test.
 * The records screen holds one list fragment per tab. A pending booking is cancelled through the
 * cancel screen, and the test then checks both the stored order and a freshly opened records
 * screen. Other tests cover paging, replies that arrive after the screen is destroyed, and the
 * cancel screen's refusals.
 */
package com.brimetix.paperbank.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.stubserver.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReservationRecordActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    /** The records as the home screen's record link opens them. */
    private ReservationRecordActivity openRecords() {
        return open(ReservationRecordActivity.class);
    }

    /**
     * Takes the tab's fragment by its index in the fragment manager's list, so the tests rely on
     * the tabs being added in pager order, with index 3 being the tab the cancel radio button
     * selects.
     */
    private static ReservationRecordFragment tab(ReservationRecordActivity records, int index) {
        return (ReservationRecordFragment) records.getSupportFragmentManager().getFragments().get(index);
    }

    @Test
    public void listsByTypeAndCancelsABookingWithAReason() {
        ReservationRecordActivity records = openRecords();
        RecyclerView all = tab(records, 0).recyclerView;
        // Tab 0 holds 3 orders, and its row 0 is the pending booking R3 that the test later
        // cancels.
        assertEquals(3, all.getAdapter().getItemCount());
        View pending = row(all, 0);
        assertEquals("您已发起预约", text(pending, R.id.state_tv));
        assertEquals("预估重量:5-10公斤", text(pending, R.id.recover_weight_tv));
        assertEquals(1, tab(records, 1).recyclerView.getAdapter().getItemCount());
        assertEquals("完成回收", text(row(tab(records, 2).recyclerView, 0), R.id.state_tv));
        assertEquals(1, tab(records, 3).recyclerView.getAdapter().getItemCount());
        // Checking the cancel radio button moves the pager to position 3, the tab that later gains
        // the cancelled order.
        records.recoderRadioGroup.check(R.id.radio_cancel);
        assertEquals(3, records.recoderViewpager.getCurrentItem());

        // The pending row's cancel link starts the cancel screen with R3 as its "orderId" extra.
        tapLater(pending.findViewById(R.id.cancel_record_tv));
        Intent cancelIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("R3", cancelIntent.getStringExtra("orderId"));
        ReservationRecordCancelOrderActivity cancel = open(ReservationRecordCancelOrderActivity.class, cancelIntent);
        assertEquals(3, cancel.recyclerView.getAdapter().getItemCount());
        assertEquals("地址填错了", text(row(cancel.recyclerView, 1), R.id.name_tv));
        // The reason checked at position 1 is what the store later holds as cancelId "2", and the
        // typed text is saved as cancelReason next to it.
        row(cancel.recyclerView, 1).findViewById(R.id.ck_box).performClick();
        cancel.reasonEt.setText("填错了小区");
        tapLater(cancel.cancelOrderBtn);

        JsonObject order = Store.find(store().list("recoveryOrders"), "orderId", "R3");
        assertEquals(4, order.get("status").getAsInt());
        assertEquals("2", order.get("cancelId").getAsString());
        assertEquals("填错了小区", order.get("cancelReason").getAsString());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());

        // A new records screen reloads from the store: the cancelled order still heads tab 0, tab
        // 1 drops from 1 to 0 and tab 3 rises from 1 to 2.
        ReservationRecordActivity again = openRecords();
        assertEquals("您已取消", text(row(tab(again, 0).recyclerView, 0), R.id.state_tv));
        assertEquals(2, tab(again, 3).recyclerView.getAdapter().getItemCount());
        assertEquals(0, tab(again, 1).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pagesTenAtATime() {
        // Ten deep copies of the first stored order, given the ids P0 to P9, raise the list from 3
        // to 13 orders.
        for (int i = 0; i < 10; i++) {
            JsonObject order = store().list("recoveryOrders").get(0).getAsJsonObject().deepCopy();
            order.addProperty("orderId", "P" + i);
            store().list("recoveryOrders").add(order);
        }
        ReservationRecordFragment all = tab(openRecords(), 0);
        // The first request fills one page of 10, and loading more fetches the remaining 3, giving
        // 13.
        assertEquals(10, all.recyclerView.getAdapter().getItemCount());
        all.refresh.beginLoadingMore();
        idle();
        assertEquals(13, all.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileTheRecordsLoadDropsTheirReply() {
        // A TestScheduler stands in as the main thread, so work scheduled there waits until
        // triggerActions and the activity can be destroyed first.
        TestScheduler mainThread = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> mainThread);
        ActivityController<ReservationRecordActivity> records = Robolectric.buildActivity(ReservationRecordActivity.class).setup();
        records.pause().stop().destroy();
        // The replies reach the main thread after the tabs' views were unbound.
        mainThread.triggerActions();
        // The test passes only if delivering those replies after destroy throws nothing.
        assertTrue(records.get().isDestroyed());
    }

    @Test
    public void cancellingNeedsAReasonAndAnOpenOrder() {
        // R1 is stored with status 3, which the cancel screen refuses to cancel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationRecordCancelOrderActivity.class).putExtra("orderId", "R1");
        ReservationRecordCancelOrderActivity cancel = open(ReservationRecordCancelOrderActivity.class, intent);
        // With no reason typed, tapping cancel leaves the stored status at 3.
        tapLater(cancel.cancelOrderBtn);
        assertEquals(3, Store.find(store().list("recoveryOrders"), "orderId", "R1").get("status").getAsInt());
        cancel.reasonEt.setText("不想要了");
        tapLater(cancel.cancelOrderBtn);
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Store.find(store().list("recoveryOrders"), "orderId", "R1").get("status").getAsInt());
    }

    private Store store() {
        return server.getStore();
    }
}

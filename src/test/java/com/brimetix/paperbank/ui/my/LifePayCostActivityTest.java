/*
 * Buys a bill-payment card with points, checks the balance and refusal, then opens the purchase
 * records from the title bar. The first card costs 1000 points, so the user's 1280 drops to 280.
 * The second card then fails with a shortage toast and leaves the balance unchanged.
 */
package com.brimetix.paperbank.ui.my;

import android.support.v7.widget.RecyclerView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LifePayCostActivityTest extends ServerTestBase {

    @Test
    public void payForACardThenItsRecordIsListedAndADearerCardShowsTheShortage() {
        logIn();
        // The mall's "生活缴费" category and the my screen start it with no extras.
        LifePayCostActivity activity = open(LifePayCostActivity.class);
        RecyclerView cards = activity.findViewById(R.id.screen_life_pay_rv);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("10 元", text(row(cards, 0), R.id.cardnum_tv));
        assertEquals("售价: 1000 积分", text(row(cards, 0), R.id.integral_tv));

        row(cards, 0).performClick();
        tapLater(activity.findViewById(R.id.screen_life_pay_btn));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(280, server.getStore().userById("1").get("point").getAsInt());

        row(cards, 1).performClick();
        tapLater(activity.findViewById(R.id.screen_life_pay_btn));
        // The shortage is the price less the balance: 2720 + 280 means the second card costs 3000
        // points.
        assertEquals("积分不足，还需2720积分", ShadowToast.getTextOfLatestToast());
        assertEquals(280, server.getStore().userById("1").get("point").getAsInt());

        activity.findViewById(R.id.title_text_right).performClick();
        PayTopRecordActivity records = open(PayTopRecordActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.shop_recycle);
        // Three records are listed, and the top row shows an amount of 10.00 with a yuan sign.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("\uffe510.00", text(row(list, 0), R.id.money_tv));
    }
}

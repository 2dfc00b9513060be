/*
 * Tests the withdrawal screen for user 1, whose WeChat pay account the setup adds to the store as
 * type 2. The screen takes the balance from the point extra and computes the yuan limit from the
 * rate the server returns. It refuses amounts above that limit; after confirmation it takes the
 * points on the server and opens the success screen.
 */
package com.brimetix.paperbank.ui.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TixianActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
        // A type 2 WeChat account for user 1, listed as the screen's first choice.
        JsonObject wx = new JsonObject();
        wx.addProperty("id", "1");
        wx.addProperty("userId", "1");
        wx.addProperty("type", 2);
        wx.addProperty("name", "小王");
        wx.addProperty("account", "wx-openid-1");
        server.getStore().list("payAccounts").add(wx);
    }

    @Test
    public void withdrawToBoundWeChat() throws Exception {
        // MyActivity starts it with the balance it shows as "point".
        Intent intent = new Intent(RuntimeEnvironment.application, TixianActivity.class).putExtra("point", "1280");
        TixianActivity activity = open(TixianActivity.class, intent);
        EditText amount = activity.findViewById(R.id.screen_tixian_amount_edit);
        // 1280 points allow 12 yuan: at the default rate 100 points make one yuan, as the
        // deduction below confirms, and 12.8 is rounded down.
        assertEquals("可提：12元", amount.getHint().toString());
        RadioGroup accounts = activity.findViewById(R.id.screen_tixian_account_group);
        assertEquals("微信（小王）", ((TextView) accounts.getChildAt(0)).getText().toString());

        amount.setText("13");
        activity.findViewById(R.id.screen_tixian_submit_btn).performClick();
        // 13 exceeds the 12-yuan limit and is refused before any dialog.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());

        amount.setText("10");
        activity.findViewById(R.id.screen_tixian_submit_btn).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming in the alert dialog sends the withdrawal.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Ten yuan takes 1000 points: 1280 - 1000 = 280.
        assertEquals(280, server.getStore().userById("1").get("point").getAsInt());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TixianSuccActivity.class.getName(), next.getComponent().getClassName());
        TixianSuccActivity succ = Robolectric.buildActivity(TixianSuccActivity.class, next).setup().get();
        // The success text is the wechat_succ string formatted with the account's openid.
        assertEquals(succ.getString(R.string.wechat_succ, "wx-openid-1"),
                ((TextView) succ.findViewById(R.id.tixian_num)).getText().toString());
    }

    @Test
    public void limitUsesYuanSideOfRate() {
        // A rate of 100 points = 2 yuan: 1000 points allow 20 yuan.
        server.route("/biz/queryAppConstant", r -> {
            JsonObject rate = new JsonObject();
            rate.addProperty("top", "100");
            rate.addProperty("low", "2");
            return StubServer.ok(rate);
        });
        // The balance is set both in the store and in the extra, so the hint depends only on the
        // rate.
        server.getStore().userById("1").addProperty("point", 1000);
        Intent intent = new Intent(RuntimeEnvironment.application, TixianActivity.class).putExtra("point", "1000");
        TixianActivity activity = open(TixianActivity.class, intent);
        assertEquals("可提：20元", ((EditText) activity.findViewById(R.id.screen_tixian_amount_edit)).getHint().toString());
    }
}

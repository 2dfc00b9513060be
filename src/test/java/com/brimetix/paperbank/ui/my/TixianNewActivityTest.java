/*
 * Tests the newer wallet withdrawal screen, which reads the balance from the server and lets user
 * 1 bind a bank card, WeChat or Alipay before withdrawing. bindBankCard fills and submits the bind
 * dialog, submit enters an amount and taps withdraw, and allowNextToast clears the toast throttle
 * where toasts follow closely. Tests cover a bank card withdrawal through its confirm dialog to
 * the detail screen, the rate-based limit, WeChat binding and refused Alipay, an expired session,
 * and the checks on amount, account and balance.
 */
package com.brimetix.paperbank.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.stubserver.StubServer;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TixianNewActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    private TixianNewActivity open() {
        // MyNewActivity's wallet entry starts it with no extras.
        return open(TixianNewActivity.class);
    }

    /**
     * Opens the bind dialog, types the holder name and account number, and taps bind; idle lets
     * the bind request finish. After a refused bind the dialog is still there, and
     * amountAndAccountChecks dismisses it itself.
     */
    private void bindBankCard(TixianNewActivity activity, String name, String account) {
        activity.findViewById(R.id.bank_bind_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bind_name_edit)).setText(name);
        ((EditText) dialog.findViewById(R.id.bind_account_edit)).setText(account);
        dialog.findViewById(R.id.bind_tv).performClick();
        idle();
    }

    /**
     * Types the amount and taps withdraw, then idles so that any request and its reply are
     * handled.
     */
    private void submit(TixianNewActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.wallet_edit)).setText(amount);
        activity.findViewById(R.id.wallet_tixian).performClick();
        idle();
    }

    /** AppUtils.showToast drops a toast within 2 s (real time) of the last one. */
    private static void allowNextToast() {
        ReflectionHelpers.setStaticField(AppUtils.class, "lastToastSeconds", 0L);
    }

    @Test
    public void bindBankCardAndWithdraw() throws Exception {
        TixianNewActivity activity = open();
        // With no extras, the 1280-point balance and the 12-yuan hint come from the server.
        assertEquals("1280", ((TextView) activity.findViewById(R.id.wallet_points)).getText().toString());
        assertEquals("可提：12元", ((EditText) activity.findViewById(R.id.wallet_edit)).getHint().toString());

        bindBankCard(activity, "王小明", "6222020200998877");
        assertEquals("账号绑定成功", ShadowToast.getTextOfLatestToast());
        // The bound card number shows its first and last four digits with eight stars between
        // them.
        assertEquals("银行卡 (6222********8877)", ((TextView) activity.findViewById(R.id.bank_bind_title_tv)).getText().toString());

        // Tapping the bound card's row selects it as the withdrawal method; without it the
        // withdrawal asks for a method, as amountAndAccountChecks shows.
        activity.findViewById(R.id.bank_bind_rl).performClick();
        idle();
        submit(activity, "5");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // 5 yuan arrives as 4.75: 0.25, five percent, is deducted.
        assertEquals("到账: 4.75元", ((TextView) confirm.findViewById(R.id.withdrawalMoney_tv)).getText().toString());
        confirm.findViewById(R.id.dialog_sure).performClick();
        idle();

        // 5 yuan takes 500 points: 1280 - 500 = 780.
        assertEquals(780, server.getStore().userById("1").get("point").getAsInt());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawDepositDetailActivity.class.getName(), next.getComponent().getClassName());
        // After starting the detail screen, the wallet finishes.
        assertTrue(activity.isFinishing());

        WithdrawDepositDetailActivity detail = open(WithdrawDepositDetailActivity.class, next);
        assertEquals("500积分", ((TextView) detail.findViewById(R.id.withDrawPoint_tv)).getText().toString());
        // The detail screen shows the full card number, unmasked.
        assertEquals("银行卡 6222020200998877", ((TextView) detail.findViewById(R.id.withDrawWay_tv)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.statusone_ll).getVisibility());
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
        server.getStore().userById("1").addProperty("point", 1000);
        TixianNewActivity activity = open();
        // The screen takes the 1000 points from the store here, not from an extra.
        assertEquals("可提：20元", ((EditText) activity.findViewById(R.id.wallet_edit)).getHint().toString());
    }

    @Test
    public void bindWeChatAndAlipay() throws Exception {
        installWeChat();
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-1");
        profile.put("name", "小王");
        profile.put("profile_image_url", "");
        UMShareAPI.setSignInProfile(profile);
        TixianNewActivity activity = open();

        activity.findViewById(R.id.wx_bind_btn).performClick();
        idle();
        // Clearing the profile keeps it from answering any later sign-in.
        UMShareAPI.setSignInProfile(null);
        assertEquals("微信（小王）", ((TextView) activity.findViewById(R.id.wx_bind_title_tv)).getText().toString());
        // The binding stored one pay account holding the profile's openid.
        JsonObject account = server.getStore().list("payAccounts").get(0).getAsJsonObject();
        assertEquals("wx-openid-1", account.get("account").getAsString());

        allowNextToast();
        // Alipay's authorisation is refused by its stand-in: the app shows its failure path.
        activity.findViewById(R.id.ali_bind_btn).performClick();
        idle();
        // Polls up to 250 times with 20 ms sleeps, about five seconds, until the failure toast
        // appears.
        for (int i = 0; i < 250 && !"授权失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        // Only the WeChat account remains.
        assertEquals(1, server.getStore().list("payAccounts").size());
    }

    @Test
    public void expiredSessionSignsOut() {
        // With the session expired before opening, the screen's request comes back signed out: the
        // login screen is started from the application and the stored user id is cleared.
        server.expireSession("13800000001");
        TixianNewActivity activity = open();
        Intent next = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("", UserPrefs.getUserId(activity));
    }

    @Test
    public void amountAndAccountChecks() throws Exception {
        TixianNewActivity activity = open();
        // An empty amount is refused before any account check.
        submit(activity, "");
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        submit(activity, "5");
        // With no account bound, a valid amount is still refused.
        assertEquals("请先绑定微信、支付宝或银行卡", ShadowToast.getTextOfLatestToast());

        allowNextToast();
        // A seven-digit account fails the length check, and nothing is stored.
        bindBankCard(activity, "王小明", "6222020");
        assertEquals("银行账号大于10位", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getStore().list("payAccounts").size());
        // Dismisses the dialog left open by the refused bind before binding again.
        ShadowDialog.getLatestDialog().dismiss();
        bindBankCard(activity, "王小明", "6222020200998877");
        // The bind success toast was just shown and would otherwise drop the next one.
        allowNextToast();
        submit(activity, "5");
        assertEquals("请您选择一种提现方式", ShadowToast.getTextOfLatestToast());

        // More than the balance: the server refuses and its message is shown; nothing is taken.
        activity.findViewById(R.id.bank_bind_rl).performClick();
        idle();
        // 13 yuan needs 1300 points against a balance of 1280.
        submit(activity, "13");
        assertEquals("积分不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv)).getText().toString());
        // The balance is untouched.
        assertEquals(1280, server.getStore().userById("1").get("point").getAsInt());
        assertEquals(2, server.getStore().list("withdrawals").size());
    }
}

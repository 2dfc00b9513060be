/*
 * Drives the security center screen and the screens it opens as logged-in user 1, against the stub
 * server's store. Tests cover the WeChat binding, shown by the name's text colour and by the bound
 * flag in the store. They also bind a WeChat pay account and remove it through
 * RemoveTheBindingActivity, check a refused Alipay authorisation and change the phone number with
 * an SMS code. Results are read back from the store through payAccount, from UserPrefs and from
 * Robolectric's shadows.
 */
package com.brimetix.paperbank.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.utils.UserPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SafeCenterActivityTest extends ServerTestBase {
    /**
     * Application context, set before each test and used to resolve colours and to read UserPrefs.
     */
    private Context context;

    @Before
    public void loggedIn() {
        context = RuntimeEnvironment.getApplication();
        logIn();
    }

    private SafeCenterActivity open() {
        // MyNewActivity's security entry starts it with no extras.
        return open(SafeCenterActivity.class);
    }

    /** Taps the view; the app's click and toast throttles are static and run on real time. */
    private static void tap(Activity activity, int id) {
        tapLater(activity.findViewById(id));
    }

    /**
     * Scans the payAccounts list in order and returns the first account whose userId is 1 and
     * whose type matches, or null when none does. Tests use the null to show that nothing was
     * bound or that an account was removed.
     */
    private JsonObject payAccount(String type) {
        for (JsonElement e : server.getStore().list("payAccounts")) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(o.get("userId").getAsString()) && type.equals(o.get("type").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void wechatStateAndUnbindingIt() {
        server.getStore().userById("1").addProperty("weixinBound", 1);
        SafeCenterActivity activity = open();
        // The user name shows the logged-in number with its first three and last four digits kept
        // and the middle four masked.
        assertEquals("138****0001", activity.userNameTv.getText().toString());
        // Green name text stands for a bound WeChat, set up here by weixinBound 1.
        assertEquals(context.getResources().getColor(R.color.shop_green), activity.wechatNameTv.getCurrentTextColor());

        tap(activity, R.id.update_wechat_rl);
        // Unbinding asks first: confirming in the dialog does the unbinding, and idle lets the
        // reply reach the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        idle();

        assertEquals(context.getResources().getColor(R.color.text_grey), activity.wechatNameTv.getCurrentTextColor());
        // After unbinding, the store holds 2 in weixinBound and the name text has turned grey.
        assertEquals(2, server.getStore().userById("1").get("weixinBound").getAsInt());
    }

    /** WeChat is installed on the device and its sign-in answers with this user's profile. */
    private void signInToWechat() {
        installWeChat();
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-wang");
        profile.put("accessToken", "wx-token-wang");
        profile.put("name", "小王");
        profile.put("profile_image_url", "");
        // This profile's openid becomes the pay account number and its name the account name in
        // bindWechatAccountThenUnbindIt, and its accessToken is saved as wxAccessToken in
        // bindWechatSignIn.
        UMShareAPI.setSignInProfile(profile);
    }

    @Test
    public void bindWechatSignIn() {
        signInToWechat();
        SafeCenterActivity activity = open();
        // Before binding, the unbound state shows grey text.
        assertEquals(context.getResources().getColor(R.color.text_grey), activity.wechatNameTv.getCurrentTextColor());

        tap(activity, R.id.update_wechat_rl);

        JsonObject user = server.getStore().userById("1");
        // Tapping the WeChat row signs in, marks the user bound in the store and saves the access
        // token from the profile.
        assertEquals(1, user.get("weixinBound").getAsInt());
        assertEquals("wx-token-wang", user.get("wxAccessToken").getAsString());
        assertEquals(context.getResources().getColor(R.color.shop_green), activity.wechatNameTv.getCurrentTextColor());
    }

    @Test
    public void bindWechatAccountThenUnbindIt() {
        signInToWechat();
        SafeCenterActivity activity = open();

        // With no WeChat pay account yet, tapping the name creates one of type 2 from the profile.
        tap(activity, R.id.wx_name_tv);
        JsonObject bound = payAccount("2");
        assertEquals("wx-openid-wang", bound.get("account").getAsString());
        assertEquals("小王", bound.get("name").getAsString());

        // Once an account exists, the same tap opens the removal screen instead of binding again.
        tap(activity, R.id.wx_name_tv);
        Intent unbind = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveTheBindingActivity.class.getName(), unbind.getComponent().getClassName());
        RemoveTheBindingActivity remove = Robolectric.buildActivity(RemoveTheBindingActivity.class, unbind).setup().get();
        assertEquals("微信昵称: 小王", remove.nameTv.getText().toString());
        assertEquals("微信ID: wx-openid-wang", remove.accountTv.getText().toString());

        // Removing deletes the account from the store and finishes with result code 1 and the
        // removed type in the type extra.
        tap(remove, R.id.move_btn);
        assertNull(payAccount("2"));
        assertTrue(remove.isFinishing());
        assertEquals(1, shadowOf(remove).getResultCode());
        assertEquals(2, shadowOf(remove).getResultIntent().getIntExtra("type", 0));
    }

    @Test
    public void alipayAuthorisationRefused() throws InterruptedException {
        SafeCenterActivity activity = open();
        // Counts toasts before the tap so that the loop can wait for exactly one new one.
        int toasts = ShadowToast.shownToastCount();
        tap(activity, R.id.update_alipay_rl);
        // The Alipay stand-in answers on its own thread; its answer is handled on the main looper.
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(20);
            idle();
        }

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The refusal stores no type 1 account.
        assertNull(payAccount("1"));
        tap(activity, R.id.update_alipay_rl);
        // With nothing bound, a second tap on the Alipay row starts no activity either.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changePhoneWithItsCode() {
        SafeCenterActivity safeCenter = open();
        tap(safeCenter, R.id.update_phone_rl);
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class,
                shadowOf(safeCenter).getNextStartedActivity()).setup().get();
        // The change screen masks the current number the same way as the security center.
        assertEquals("当前手机号：138****0001", ((android.widget.TextView) activity.findViewById(R.id.screen_change_phone_current_tv)).getText().toString());

        ((EditText) activity.findViewById(R.id.screen_change_phone_edit)).setText("13900000009");
        tap(activity, R.id.screen_change_phone_send_tv);
        // server.smsCode then reads back the code sent to the new number, so the test types the
        // real one.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.screen_change_phone_code_edit)).setText(server.smsCode("13900000009"));
        tap(activity, R.id.screen_change_phone_confirm_btn);

        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Success moves both the login name in UserPrefs and the store's user 1 to the new number;
        // the old number no longer finds a user.
        assertEquals("13900000009", UserPrefs.getUserName(context));
        assertEquals("1", server.getStore().userByName("13900000009").get("id").getAsString());
        assertNull(server.getStore().userByName("13800000001"));
    }

    @Test
    public void changePhoneRefusals() {
        // Built directly from a bare intent, without passing through the security center.
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(context, ChangePhoneActivity.class)).setup().get();
        EditText phone = (EditText) activity.findViewById(R.id.screen_change_phone_edit);
        EditText code = (EditText) activity.findViewById(R.id.screen_change_phone_code_edit);

        // Ten digits fail the number check before any code is sent.
        phone.setText("1380000001");
        tap(activity, R.id.screen_change_phone_send_tv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The current number itself is refused.
        phone.setText("13800000001");
        tap(activity, R.id.screen_change_phone_send_tv);
        assertEquals("新手机号不能与当前手机号相同", ShadowToast.getTextOfLatestToast());

        phone.setText("13900000009");
        tap(activity, R.id.screen_change_phone_send_tv);
        // A code that was never sent is refused.
        code.setText("000000");
        tap(activity, R.id.screen_change_phone_confirm_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A number the store already holds for another user is refused even with its correct code.
        phone.setText("13800000002");
        tap(activity, R.id.screen_change_phone_send_tv);
        code.setText(server.smsCode("13800000002"));
        tap(activity, R.id.screen_change_phone_confirm_btn);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        // After the four refusals the screen stays open, and both the login name and the store are
        // unchanged.
        assertFalse(activity.isFinishing());
        assertEquals("13800000001", UserPrefs.getUserName(context));
        assertEquals("1", server.getStore().userByName("13800000001").get("id").getAsString());
    }

    @Test
    public void changePhoneBindsOnlyTheNumberTheCodeWentTo() {
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(context, ChangePhoneActivity.class)).setup().get();
        EditText phone = (EditText) activity.findViewById(R.id.screen_change_phone_edit);
        phone.setText("13900000008");
        tap(activity, R.id.screen_change_phone_send_tv);
        // Advancing the main looper sixty seconds ends the resend countdown started by the first
        // send, so the second send is not blocked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        // After the countdown the user asks a code for another number, types it in, then edits the number back.
        phone.setText("13900000009");
        tap(activity, R.id.screen_change_phone_send_tv);
        ((EditText) activity.findViewById(R.id.screen_change_phone_code_edit)).setText(server.smsCode("13900000009"));
        phone.setText("13900000008");
        // The code belongs to the second number, but the field holds the first number again at
        // confirm.
        tap(activity, R.id.screen_change_phone_confirm_btn);

        // The number in the field at confirm is not bound, the login name is unchanged and the
        // screen stays open.
        assertNull(server.getStore().userByName("13900000008"));
        assertEquals("13800000001", UserPrefs.getUserName(context));
        assertFalse(activity.isFinishing());
    }
}

/*
 * Covers signing in with WeChat when the account has no phone yet, then binding a phone with an
 * SMS code. The second sign-in with the same WeChat profile must go straight to the main screen as
 * the same user. The Before and After methods set and clear the profile that UMShareAPI returns.
 */
package com.brimetix.paperbank.ui.account;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.UserPrefs;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BindingPhoneFragmentTest extends LoginScreenTestBase {

    @Before
    public void weChatSignedIn() {
        installWeChat();
        // Only the access token and openid are supplied; the sign-in flow reads these two keys.
        Map<String, String> profile = new HashMap<>();
        profile.put("accessToken", "wx-access-token-1");
        profile.put("openid", "wx-openid-1");
        UMShareAPI.setSignInProfile(profile);
    }

    @After
    public void weChatSignedOut() {
        // The profile is static, so it is cleared to keep it from leaking into later tests.
        UMShareAPI.setSignInProfile(null);
    }

    private void signInWithWeChat() {
        launchLogin();
        // The agreement box must be ticked before the WeChat button starts the sign-in.
        check(R.id.cb);
        tap(R.id.login_wechat);
    }

    @Test
    public void weChatSignInThenBindingAPhoneOpensMain() {
        signInWithWeChat();
        assertTrue(shown() instanceof BindingPhoneFragment);
        type(R.id.phone_edit, "13900000005");
        type(R.id.edit_password, "wxpass1");
        tap(R.id.send_code_tv);
        assertEquals("验证码已发送", toast());
        // The code is read back from the server, which issued it when send_code_tv was tapped.
        type(R.id.code_et, server.smsCode("13900000005"));
        tap(R.id.login_btn);
        assertEquals(MainActivity.class.getName(), started());
        // The id is assigned by the server when the phone is bound, so it is read from the store
        // rather than hard-coded.
        String id = server.getStore().userByName("13900000005").get("id").getAsString();
        assertEquals(id, UserPrefs.getUserId(context));
        assertEquals("13900000005", UserPrefs.getUserName(context));

        // The bound WeChat account signs in straight to the main screen.
        signInWithWeChat();
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(id, UserPrefs.getUserId(context));
    }
}

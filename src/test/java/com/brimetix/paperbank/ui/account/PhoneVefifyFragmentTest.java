/*
 * Tests SMS-code login from the login screen: request a code, fail with a wrong one, then log in
 * with the server's code. Success opens MainActivity and saves seeded user 2.
 */
package com.brimetix.paperbank.ui.account;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PhoneVefifyFragmentTest extends LoginScreenTestBase {

    @Test
    public void smsCodeLoginOpensMain() {
        launchLogin();
        tap(R.id.sms_tv);
        assertTrue(shown() instanceof PhoneVefifyFragment);
        type(R.id.screen_sms_phone_edit, "13800000002");
        tap(R.id.screen_sms_send_tv);
        assertEquals("验证码已发送", toast());
        // Read now, since the code the server issued for this phone is used after the failed try.
        String code = server.smsCode("13800000002");

        type(R.id.screen_sms_code_edit, "135791");
        // Ticked once; the box stays ticked for the second attempt.
        check(R.id.screen_sms_agree_cb);
        tap(R.id.screen_sms_login_btn);
        assertEquals("验证码错误", toast());
        assertNull(started());

        // Only the code changes between the two taps.
        type(R.id.screen_sms_code_edit, code);
        tap(R.id.screen_sms_login_btn);
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("13800000002", UserPrefs.getUserName(context));
        assertEquals("2", UserPrefs.getUserId(context));
    }
}

/*
 * Tests the forgotten-password screen opened from the login fragment. A wrong SMS code must leave
 * the password unchanged. The right code must replace it, so only the new password logs in
 * afterwards. The second test checks that the send-code button is not left disabled mid-countdown
 * after the activity pauses and resumes.
 */
package com.brimetix.paperbank.ui.account;

import android.content.Intent;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FragmentForgetTest extends LoginScreenTestBase {

    /**
     * Assumes FragmentLogin is shown; it fills the login form and ticks the agreement before
     * tapping.
     */
    private void login(String password) {
        type(R.id.edit_username, "13800000002");
        type(R.id.edit_password, password);
        check(R.id.cb);
        tap(R.id.login_btn);
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        launchLogin();
        tap(R.id.login_forget_psw);
        assertTrue(shown() instanceof FragmentForget);
        type(R.id.forget_user_edit, "13800000002");
        tap(R.id.forget_sendmessage_btn);
        assertEquals("发送成功", toast());

        // A wrong code changes nothing.
        type(R.id.forget_mobmessage_edit, "135791");
        // The new password typed here stays in the field for the retry with the correct code.
        type(R.id.forget_psw_edit, "paper999");
        tap(R.id.login_btn);
        assertEquals("验证码错误", toast());
        assertTrue(shown() instanceof FragmentForget);

        // Only the code changes between the two attempts.
        type(R.id.forget_mobmessage_edit, server.smsCode("13800000002"));
        tap(R.id.login_btn);
        assertEquals("密码修改成功", toast());
        assertTrue(shown() instanceof FragmentLogin);

        // The old password is refused and no screen starts, proving the store was updated.
        login("paper888");
        assertEquals("密码错误", toast());
        assertNull(started());
        login("paper999");
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void sendCodeButtonIsReadyAgainAfterAPause() {
        // The controller is kept, unlike in launchLogin, so the activity's pause and resume can be
        // driven.
        ActivityController<ActivityLogin> login = Robolectric.buildActivity(ActivityLogin.class,
                new Intent(context, ActivityLogin.class)).setup();
        activity = login.get();
        tap(R.id.login_forget_psw);
        type(R.id.forget_user_edit, "13800000002");
        tap(R.id.forget_sendmessage_btn);
        // Mid-countdown the user leaves the screen and comes back.
        login.pause().resume();

        // After the resume the button must be enabled again and show its original label, not a
        // countdown.
        TextView send = shown().getView().findViewById(R.id.forget_sendmessage_btn);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }
}

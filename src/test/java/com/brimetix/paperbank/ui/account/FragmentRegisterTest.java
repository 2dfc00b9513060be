/*
 * Tests registration from the login screen's register fragment. register drives the whole form:
 * phone, SMS code from the server, password and agreement. A new phone is stored, opens
 * MainActivity and can then log in with its password. A phone already in the store gets the
 * server's message and saves nothing. The last test checks that the send-code button recovers
 * after a pause and resume.
 */
package com.brimetix.paperbank.ui.account;

import android.content.Intent;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FragmentRegisterTest extends LoginScreenTestBase {

    /**
     * Doesn't check the send-code toast; the code is read from the server right after the tap.
     */
    private void register(String phone, String password) {
        launchLogin();
        tap(R.id.login_register);
        assertTrue(shown() instanceof FragmentRegister);
        type(R.id.register_user_edit, phone);
        tap(R.id.register_sendmessage_btn);
        type(R.id.register_mobmessage_edit, server.smsCode(phone));
        type(R.id.register_psw_edit, password);
        check(R.id.cb);
        tap(R.id.login_btn);
    }

    @Test
    public void newUserRegistersAndCanLogInAfterwards() {
        register("13900000003", "newpass1");
        assertEquals(MainActivity.class.getName(), started());
        // The server's store holds the new user, whose id is assigned there and read back below.
        assertNotNull(server.getStore().userByName("13900000003"));
        String id = server.getStore().userByName("13900000003").get("id").getAsString();
        assertEquals(id, UserPrefs.getUserId(context));
        assertEquals("13900000003", UserPrefs.getUserName(context));

        // A fresh login screen, to prove the stored password works through the normal login path.
        launchLogin();
        type(R.id.edit_username, "13900000003");
        type(R.id.edit_password, "newpass1");
        check(R.id.cb);
        tap(R.id.login_btn);
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(id, UserPrefs.getUserId(context));
    }

    @Test
    public void existingPhoneGetsTheServersMessage() {
        // 13800000001 is a seeded user, so the server refuses the registration.
        register("13800000001", "another1");
        assertEquals("该手机号已注册", toast());
        assertNull(started());
        // No id is saved when the server refuses.
        assertEquals("", UserPrefs.getUserId(context));
    }

    @Test
    public void sendCodeButtonIsReadyAgainAfterAPause() {
        // The controller is kept so pause and resume can be driven on the same activity.
        ActivityController<ActivityLogin> login = Robolectric.buildActivity(ActivityLogin.class,
                new Intent(context, ActivityLogin.class)).setup();
        activity = login.get();
        tap(R.id.login_register);
        type(R.id.register_user_edit, "13900000003");
        tap(R.id.register_sendmessage_btn);
        // Mid-countdown the user leaves the screen and comes back.
        login.pause().resume();

        // The button must be usable again with its original label after returning mid-countdown.
        TextView send = shown().getView().findViewById(R.id.register_sendmessage_btn);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }
}

/*
 * Checks the change-password screen for a logged-in user. A successful change clears the saved
 * user name and starts login, where only the new password then works. Input checks produce their
 * own toasts before anything is saved, so none of the rejected cases touch the stored password. A
 * wrong old password gets its own toast and keeps the saved user name.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModifyPasswordActivityTest extends ServerTestBase {
    private Context context;

    @Before
    public void loggedIn() {
        context = RuntimeEnvironment.getApplication();
        logIn();
    }

    /**
     * Builds the screen through its full lifecycle with an explicit intent and no extras.
     */
    private ModifyPasswordActivity open() {
        return Robolectric.buildActivity(ModifyPasswordActivity.class,
                new Intent(context, ModifyPasswordActivity.class)).setup().get();
    }

    private static void submit(ModifyPasswordActivity activity, String old, String fresh, String again) {
        activity.mOldPassword.setText(old);
        activity.mNewPassword.setText(fresh);
        activity.mNewPasswordAgain.setText(again);
        // Toasts closer than two seconds apart are dropped by AppUtils.showToast.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastToastSeconds", 0L);
        activity.mCompleteBtn.performClick();
        idle();
    }

    @Test
    public void newPasswordWorksAtNextLogin() {
        ModifyPasswordActivity activity = open();
        submit(activity, "abc123", "paper2024", "paper2024");

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The saved user name is cleared to an empty string once the change succeeds.
        assertEquals("", UserPrefs.getUserName(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());

        ActivityLogin login = open(ActivityLogin.class, next);
        ((EditText) login.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
        ReflectionHelpers.setStaticField(AppUtils.class, "lastToastSeconds", 0L);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        idle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.edit_password)).setText("paper2024");
        login.findViewById(R.id.login_btn).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksComeBeforeTheServer() {
        ModifyPasswordActivity activity = open();
        // Each row gives the old, new and confirm inputs and the expected toast. A blank new
        // password counts as empty, and 5 and 13 characters fall outside 6 to 12. " abc123 "
        // passes the match with the confirm "abc123" and then equals the old password, so
        // surrounding spaces are ignored before those comparisons.
        String[][] cases = {
                {"", "paper2024", "paper2024", "旧密码不能为空"},
                {"abc123", " ", "paper2024", "新密码不能为空"},
                {"abc123", "paper2024", "", "确认密码不能为空"},
                {"abc123", "pap24", "pap24", "请设置6到12位密码"},
                {"abc123", "paper20242025", "paper20242025", "请设置6到12位密码"},
                {"abc123", "paper2024", "paper2025", "设置密码不一致"},
                {"abc123", " abc123 ", "abc123", "新密码与原密码一致"},
        };
        for (String[] c : cases) {
            submit(activity, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case finishes the screen or changes the stored password.
        assertFalse(activity.isFinishing());
        assertEquals("abc123", server.getStore().userByName("13800000001").get("userPassword").getAsString());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        ModifyPasswordActivity activity = open();
        submit(activity, "abc124", "paper2024", "paper2024");

        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The user name stays saved after the refusal.
        assertEquals("13800000001", UserPrefs.getUserName(context));
        assertEquals("abc123", server.getStore().userByName("13800000001").get("userPassword").getAsString());
    }
}

/*
 * Tests password login on FragmentLogin. A valid login saves name, id and token, opens
 * MainActivity and finishes the login screen. The second test walks the form's checks in the order
 * they fire, then a wrong password that the server rejects.
 */
package com.brimetix.paperbank.ui.account;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FragmentLoginTest extends LoginScreenTestBase {

    @Test
    public void passwordLoginOpensMain() {
        launchLogin();
        assertTrue(shown() instanceof FragmentLogin);
        type(R.id.edit_username, "13800000001");
        type(R.id.edit_password, "abc123");
        check(R.id.cb);
        tap(R.id.login_btn);
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("13800000001", UserPrefs.getUserName(context));
        // Seeded user 13800000001 has id "1" on the test server.
        assertEquals("1", UserPrefs.getUserId(context));
        assertFalse(UserPrefs.getSecurityToken(context).isEmpty());
        // The login screen finishes itself after starting MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inputChecksAndWrongPassword() {
        launchLogin();
        // Ten digits, one short of a phone number, fails the first check before the password is
        // looked at.
        type(R.id.edit_username, "1380000000");
        tap(R.id.login_btn);
        assertEquals("请输入正确的手机号", toast());
        type(R.id.edit_username, "13800000001");
        tap(R.id.login_btn);
        assertEquals("请输入密码", toast());
        // Five characters is refused locally; the six-character "abc123" passes, leaving only the
        // unticked agreement.
        type(R.id.edit_password, "abc12");
        tap(R.id.login_btn);
        assertEquals("请输入正确的密码", toast());
        type(R.id.edit_password, "abc123");
        tap(R.id.login_btn);
        assertEquals("请阅读协议后同意并勾选", toast());
        assertNull(started());

        // All local checks now pass, so "abc124" reaches the server and is refused there.
        check(R.id.cb);
        type(R.id.edit_password, "abc124");
        tap(R.id.login_btn);
        assertEquals("密码错误", toast());
        assertNull(started());
        // A refused login stores no token.
        assertEquals("", UserPrefs.getSecurityToken(context));
    }
}

/*
 * Checks how BaseObserver routes each reply to one of its callbacks, using a real ApiService
 * against the test server. outcome subscribes a recording observer that notes each callback it
 * receives. The first test drives the server through success, a rejected password, an expired
 * session and a stopped server. The second leaves every callback to BaseObserver and checks the
 * sign-out that the expired-session reply triggers: toast, cleared preferences and a fresh login
 * task.
 */
package com.brimetix.paperbank.http;

import android.app.Application;
import android.content.Intent;

import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.ui.account.LoginScreenTestBase;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** On the login screens' test clock, so the app's toast throttle doesn't drop the 700 toast. */
public class BaseObserverTest extends LoginScreenTestBase {

    /**
     * The Robolectric application, used to read UserPrefs and to see which activities the default
     * sign-out starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the observer did with the reply: "success", "message: ...", "logout" or the error type. */
    private static <T extends BaseResponse> List<String> outcome(Observable<T> request) {
        // Callback names are appended in the order they arrive. The list is read as soon as
        // subscribe returns, so the assertions hold only if the reply is delivered within that
        // call.
        final List<String> seen = new ArrayList<>();
        request.subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T response) {
                seen.add("success");
            }

            @Override
            public void showMessage(T response) {
                seen.add("message: " + response.message);
            }

            @Override
            public void logout() {
                seen.add("logout");
            }

            @Override
            public void handleError(ErrorType errorType) {
                seen.add(errorType.name());
            }
        });
        return seen;
    }

    @Test
    public void replyCodesChooseTheCallback() {
        ApiService api = ApiClient.getApi();
        // Seeded credentials reach onSuccess. The same phone with a wrong password reaches
        // showMessage carrying the server's text.
        assertEquals("[success]", outcome(api.auth("13800000001", "abc123")).toString());
        assertEquals("[message: 密码错误]", outcome(api.auth("13800000001", "abc124")).toString());
        // Once the session has expired, a user request reaches logout instead of onSuccess or
        // showMessage.
        server.expireSession("13800000001");
        assertEquals("[logout]", outcome(api.getUser(new NicknameRequest("13800000001").build())).toString());
        // With the server stopped, the request fails before any reply and is reported as a
        // connection error.
        server.stop();
        assertEquals("[CONNECT_ERROR]", outcome(api.auth("13800000001", "abc123")).toString());
    }

    @Test
    public void code700SignsOutAndOpensLoginInANewTask() {
        logIn("13800000002", "2");
        UserPrefs.setSecurityToken(app, "token-2");
        server.expireSession("13800000002");
        // No method is overridden, so BaseObserver's own handling of the expired session runs.
        ApiClient.getApi().getUser(new NicknameRequest("13800000002").build())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                });
        // Runs the posted toast and activity start before the checks.
        idle();
        assertEquals("token过期，请重新登陆", ShadowToast.getTextOfLatestToast());
        // Name, id and token are all reset to empty strings, not just the token.
        assertEquals("", UserPrefs.getUserName(app));
        assertEquals("", UserPrefs.getUserId(app));
        assertEquals("", UserPrefs.getSecurityToken(app));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Only one screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

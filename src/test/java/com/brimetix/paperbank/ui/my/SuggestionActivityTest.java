/*
 * Submits feedback from the suggestion screen as logged-in user 1 and reads what the stub server
 * stored. send fills both fields, clears the toast throttle and taps submit, so each call shows
 * its own toast. The tests check one accepted submission and two refused ones.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Context;
import android.content.Intent;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SuggestionActivityTest extends ServerTestBase {
    private Context context;

    @Before
    public void loggedIn() {
        context = RuntimeEnvironment.getApplication();
        logIn();
    }

    private SuggestionActivity open() {
        return Robolectric.buildActivity(SuggestionActivity.class, new Intent(context, SuggestionActivity.class)).setup().get();
    }

    private static void send(SuggestionActivity activity, String text, String email) {
        activity.mEtSuggestion.setText(text);
        activity.mEtEmail.setText(email);
        // Toasts closer than two seconds apart are dropped by AppUtils.showToast.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastToastSeconds", 0L);
        activity.mCommit.performClick();
        // idle lets the submission reach the stub server and its reply come back before the
        // assertions run.
        idle();
    }

    @Test
    public void sentFeedbackReachesTheServer() {
        SuggestionActivity activity = open();
        // The paper machine option is sent as type 2.
        activity.mRadioGroup.check(R.id.rb_paper_machine);
        send(activity, "  回收机经常满仓，希望多清运  ", "wang@example.com");

        assertEquals("意见提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JsonArray feedbacks = server.getStore().list("feedbacks");
        assertEquals(1, feedbacks.size());
        JsonObject feedback = feedbacks.get(0).getAsJsonObject();
        assertEquals("1", feedback.get("userId").getAsString());
        assertEquals("2", feedback.get("type").getAsString());
        // The stored content has its leading and trailing spaces trimmed, and the stored version
        // is the app's version name.
        assertEquals("回收机经常满仓，希望多清运", feedback.get("content").getAsString());
        assertEquals("wang@example.com", feedback.get("email").getAsString());
        assertEquals("1.0", feedback.get("version").getAsString());
    }

    @Test
    public void lengthAndEmailChecks() {
        SuggestionActivity activity = open();
        // Trimmed, the text has two characters, below the five required, so it is refused even
        // with a valid email.
        send(activity, "  好用  ", "wang@example.com");
        assertEquals("请填写相关意见，字数不少于5个！", ShadowToast.getTextOfLatestToast());
        // An email of a single space counts as empty.
        send(activity, "希望增加回收点", " ");
        assertEquals("请填写您的邮箱！", ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        // Neither refusal stores feedback or closes the screen.
        assertEquals(0, server.getStore().list("feedbacks").size());
    }
}

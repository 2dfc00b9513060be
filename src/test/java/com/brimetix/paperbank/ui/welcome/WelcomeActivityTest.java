package com.brimetix.paperbank.ui.welcome;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.brimetix.paperbank.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

public class WelcomeActivityTest extends ServerTestBase {

    @Test
    public void firstLaunchShowsAgreement() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brimetix.paperbank", WelcomeActivity.class.getName());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}

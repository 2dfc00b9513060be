/*
 * Tests the smart-service help screen: three help rows whose answers expand on tap, the
 * customer-service link to SuggestionActivity, and the call button. The call button asks for
 * confirmation and then starts a call intent to the service number.
 */
package com.brimetix.paperbank.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.my.SuggestionActivity;
import com.brimetix.paperbank.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MySmartServiceActivityTest extends ServerTestBase {

    @Test
    public void helpEntriesOpenAndServiceLinksLeadOn() {
        // Granted first so the call is started directly after confirmation, without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // as the home screen's service button opens it
        MySmartServiceActivity service = open(MySmartServiceActivity.class);
        assertEquals(3, service.recyclerView.getAdapter().getItemCount());
        View first = row(service.recyclerView, 0);
        // Each answer starts hidden.
        assertEquals(View.GONE, first.findViewById(R.id.content_tv).getVisibility());
        tapLater(first);
        // The row is looked up again after the tap instead of reusing first.
        assertEquals(View.VISIBLE, row(service.recyclerView, 0).findViewById(R.id.content_tv).getVisibility());

        tapLater(service.kefuTv);
        assertEquals(SuggestionActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());

        tapLater(service.callTv);
        // Tapping call shows a confirmation dialog first; the call starts only after its confirm
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapLater(dialog.findViewById(R.id.sure));
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + Constants.SERVICE_PHONE, call.getDataString());
    }
}

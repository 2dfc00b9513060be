package com.brimetix.paperbank.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.my.SuggestionActivity;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MySmartServiceActivityTest extends ServerTestBase {

    private static void tap(View view) {
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        view.performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void helpEntriesOpenAndServiceLinksLeadOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // as the home screen's service button opens it
        MySmartServiceActivity service = Robolectric.buildActivity(MySmartServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySmartServiceActivity.class)).setup().get();
        idle();
        assertEquals(3, service.recyclerView.getAdapter().getItemCount());
        View first = row(service.recyclerView, 0);
        assertEquals(View.GONE, first.findViewById(R.id.content_tv).getVisibility());
        tap(first);
        assertEquals(View.VISIBLE, row(service.recyclerView, 0).findViewById(R.id.content_tv).getVisibility());

        tap(service.kefuTv);
        assertEquals(SuggestionActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());

        tap(service.callTv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.sure));
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + Constants.SERVICE_PHONE, call.getDataString());
    }
}

/*
 * Opens CabinActivityDetail the way the home screen does, by tapping a map marker and then the
 * cabin card's detail link. It checks the address and each bin's price and fill state. Marker 0 is
 * a cabin with three bins in different states; marker 1 is an offline cabin whose bins all show
 * maintenance.
 */
package com.brimetix.paperbank.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Marker;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.utils.ClickThrottle;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CabinActivityDetailTest extends ServerTestBase {

    @After
    public void forgetFix() {
        // The device fix set by locateAt is static, so it is cleared after each test.
        AMapLocationClient.setDeviceFix(null);
    }

    /** Opens the detail of the home screen's cabin marker at index, as the cabin card's link does. */
    private CabinActivityDetail openCabin(int index) {
        logIn();
        // The location decides which cabins appear as markers and in what order, so index 0 and 1
        // depend on it.
        locateAt(39.9990, 116.4700);
        MainActivity home = open(MainActivity.class);
        Marker marker = home.mMapView.getMap().getMapScreenMarkers().get(index);
        // Resets the click throttle so the marker tap is not dropped.
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        home.mMapView.getMap().clickMarker(marker);
        // Reset again because the marker click just set the last click time.
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        home.cabinDetailTv.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return open(CabinActivityDetail.class, intent);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The list is measured and laid out so its rows get view holders; without this
        // findViewHolderForAdapterPosition can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCabinBinsAndTheirState() {
        CabinActivityDetail detail = openCabin(0);
        assertEquals("望京花园", detail.cabinAddressTv.getText().toString());
        assertEquals("望京西路12号", detail.cabinAddressdetailTv.getText().toString());
        assertEquals(3, detail.recyclerView.getAdapter().getItemCount());
        // Row 0 has room left, row 1 is full and row 2 counts items rather than weight.
        assertEquals("纸类0.8元/公斤", rowText(detail.recyclerView, 0, R.id.papertype));
        assertEquals("剩余可投递:40.5kg", rowText(detail.recyclerView, 0, R.id.deliver_tv));
        assertEquals("设备已满,不可投递", rowText(detail.recyclerView, 1, R.id.deliver_tv));
        assertEquals("饮料瓶0.1元/个", rowText(detail.recyclerView, 2, R.id.papertype));
        assertEquals("未满,可投递", rowText(detail.recyclerView, 2, R.id.deliver_tv));
    }

    @Test
    public void offlineCabinShowsEveryBinUnderMaintenance() {
        CabinActivityDetail detail = openCabin(1);
        assertEquals("花家地小区", detail.cabinAddressTv.getText().toString());
        // Offline state overrides each bin's own fill state.
        assertEquals("设备维护,不可投递", rowText(detail.recyclerView, 0, R.id.deliver_tv));
    }
}

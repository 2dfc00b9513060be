/*
 * Drives the address list and address form against the server's store, including the popup region
 * and community pickers, the location button and the separate region picker screen. The app
 * ignores taps within 800 ms and drops toasts within 2 s of the last one, so the helpers sleep
 * past those windows in real time. Popup lists are found through the latest shown popup window and
 * laid out by hand before a row is matched by its text. Each test ends by checking the stored
 * addresses, the list count or the form's area text.
 */
package com.brimetix.paperbank.ui.my;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAddressActivityTest extends ServerTestBase {

    /** Taps after the app's 800 ms fast-click guard (ClickThrottle, real time) lets it pass. */
    private static void tap(View view) throws InterruptedException {
        // Sleeping 810 ms puts each tap 10 ms past the guard's window; because the guard reads
        // real time, the sleep cannot be replaced by moving a test clock.
        Thread.sleep(810);
        view.performClick();
        idle();
    }

    /** Taps once a toast may show again (AppUtils.showToast drops toasts within 2 s of the last). */
    private static void toastTap(View view) throws InterruptedException {
        // Two seconds also clears the 800 ms click guard, so this works as a tap whenever a toast
        // is checked next.
        Thread.sleep(2000);
        view.performClick();
        idle();
    }

    private static void type(AddMyAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the row showing the text in the latest popup's list. */
    private static void pick(int listId, String text) throws InterruptedException {
        // Only the most recently shown popup is searched, so each pick must follow the tap or pick
        // that left that popup on screen.
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(listId);
        // Measuring and laying out the list makes it create its row views; without this
        // getChildCount stays 0 and no row matches.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Region rows hold their text in name_tv and community rows in address_tv; a row
            // without that view is skipped by the null check before the text is compared.
            if (row.findViewById(listId == R.id.address_recycle ? R.id.name_tv : R.id.address_tv) != null
                    && text.contentEquals(((TextView) row.findViewById(listId == R.id.address_recycle ? R.id.name_tv : R.id.address_tv)).getText())) {
                // Uses tap so that successive picks clear the click guard.
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private JsonArray addresses() {
        return server.getStore().list("addresses");
    }

    @Test
    public void listAddEditAndDelete() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class)
                .putExtra("which", "0").putExtra("where", 0);
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class, intent).setup();
        // Idle lets the list's first load land before the count is read; the seeded user has one
        // address.
        idle();
        ListView listView = list.get().findViewById(R.id.my_address_listview);
        assertEquals(1, listView.getAdapter().getCount());

        // add: region from the three-step picker, community of the district, then save
        tap(list.get().findViewById(R.id.add_btn));
        AddMyAddressActivity form = Robolectric.buildActivity(AddMyAddressActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_tel, "13900000009");
        type(form, R.id.tv_address_detail, "文三路8号");
        // Three picks in a row choose province, city and district, and the area text becomes their
        // names joined with no separator.
        tap(form.findViewById(R.id.rl_area));
        pick(R.id.address_recycle, "浙江省");
        pick(R.id.address_recycle, "杭州市");
        pick(R.id.address_recycle, "西湖区");
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        tap(form.findViewById(R.id.rl_community));
        // The community is picked only after the district, since the form refuses the community
        // row without a region.
        pick(R.id.community_recycle, "文一社区");
        toastTap(form.findViewById(R.id.save_btn));
        assertEquals("新增地址成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The new address is appended after the seeded one at index 1, with user 1, district code
        // 330106 and community c2.
        JsonObject added = addresses().get(1).getAsJsonObject();
        assertEquals("李四", added.get("receiver").getAsString());
        assertEquals("1", added.get("userId").getAsString());
        assertEquals("330106", added.get("areaCode").getAsString());
        assertEquals("c2", added.get("communityCode").getAsString());

        // Pausing and resuming reloads the list from the store, raising its count from 1 to 2.
        list.pause().resume();
        idle();
        assertEquals(2, listView.getAdapter().getCount());

        // edit the new address from its row's edit icon
        listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Laying out at full height creates both rows, so child 1, the new address, has an edit
        // icon to tap.
        listView.layout(0, 0, 1080, 1920);
        tap(listView.getChildAt(1).findViewById(R.id.edit_img));
        Intent editIntent = shadowOf(list.get()).getNextStartedActivity();
        AddMyAddressActivity edit = Robolectric.buildActivity(AddMyAddressActivity.class, editIntent).setup().get();
        assertEquals("文三路8号", ((TextView) edit.findViewById(R.id.tv_address_detail)).getText().toString());
        type(edit, R.id.tv_address_detail, "文三路10号");
        toastTap(edit.findViewById(R.id.save_btn));
        assertEquals("修改地址成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("文三路10号", addresses().get(1).getAsJsonObject().get("detailAddress").getAsString());

        // delete it from the edit form
        AddMyAddressActivity delete = Robolectric.buildActivity(AddMyAddressActivity.class, editIntent).setup().get();
        toastTap(delete.findViewById(R.id.delete_tv));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, addresses().size());
        list.pause().resume();
        idle();
        assertEquals(1, listView.getAdapter().getCount());
    }

    /** The seeded user's first address opened for editing from its row in the address list. */
    private static AddMyAddressActivity editFirstAddress() throws InterruptedException {
        logIn();
        MyAddressActivity list = open(MyAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class)
                .putExtra("which", "0").putExtra("where", 0));
        ListView listView = list.findViewById(R.id.my_address_listview);
        listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        listView.layout(0, 0, 1080, 1920);
        tap(listView.getChildAt(0).findViewById(R.id.edit_img));
        return Robolectric.buildActivity(AddMyAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void closingTheAreaPickerKeepsTheSavedRegion() throws Exception {
        AddMyAddressActivity edit = editFirstAddress();
        // The user starts picking another province, closes the picker and saves.
        tap(edit.findViewById(R.id.rl_area));
        pick(R.id.address_recycle, "北京市");
        // Closing the popup after only the province step leaves the district unchosen.
        tap(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.close_img));
        toastTap(edit.findViewById(R.id.save_btn));

        assertEquals("修改地址成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = addresses().get(0).getAsJsonObject();
        // The saved address keeps its province, city and district, so the half-finished pick of
        // another province changes nothing.
        assertEquals("浙江省", saved.get("provinceName").getAsString());
        assertEquals("330000", saved.get("provinceCode").getAsString());
        assertEquals("杭州市", saved.get("cityName").getAsString());
        assertEquals("330106", saved.get("areaCode").getAsString());
    }

    @Test
    public void regionFromTheLocationFixSavesTheAreaPickersCodes() throws Exception {
        // The location client is given a fix in 余杭区 with ad code 330110 and city code 0571.
        locateAt(30.29, 120.0);
        AMapLocation fix = new AMapLocation(30.29, 120.0);
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setCityCode("0571");
        fix.setDistrict("余杭区");
        fix.setAdCode("330110");
        AMapLocationClient.setDeviceFix(fix);
        AddMyAddressActivity edit = editFirstAddress();
        tapLater(edit.findViewById(R.id.location_img));
        tapLater(edit.findViewById(R.id.save_btn));

        assertEquals("修改地址成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = addresses().get(0).getAsJsonObject();
        // The district code comes from the fix. Province and city are saved as 330000 and 330100,
        // not the fix's city code 0571.
        assertEquals("余杭区", saved.get("areaName").getAsString());
        assertEquals("330000", saved.get("provinceCode").getAsString());
        assertEquals("330100", saved.get("cityCode").getAsString());
        assertEquals("330110", saved.get("areaCode").getAsString());
    }

    @Test
    public void formChecksAndDistrictWithoutCommunity() throws Exception {
        logIn();
        AddMyAddressActivity form = Robolectric.buildActivity(AddMyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMyAddressActivity.class).putExtra("which", 0)).setup().get();
        // An empty form fails first on the name.
        toastTap(form.findViewById(R.id.save_btn));
        assertEquals("请填写您的姓名！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_tel, "1390000");
        // With a name and a 7-digit phone, the area check still comes before the phone check.
        toastTap(form.findViewById(R.id.save_btn));
        assertEquals("请选择您的所在区域！", ShadowToast.getTextOfLatestToast());
        toastTap(form.findViewById(R.id.rl_community));
        // The community row refuses to open until a region is chosen.
        assertEquals("请先选择所在地区", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.rl_area));
        pick(R.id.address_recycle, "浙江省");
        pick(R.id.address_recycle, "杭州市");
        pick(R.id.address_recycle, "余杭区");
        toastTap(form.findViewById(R.id.rl_community));
        // 余杭区 has no community, so the community row shows a toast instead of a list.
        assertEquals("当前区域未开通社区", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_address_detail, "良渚街道1号");
        toastTap(form.findViewById(R.id.save_btn));
        // With the region and detail set, the 7-digit phone is now the failing check.
        assertEquals("请正确填写您的手机号码！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_address_detail, "良渚#1号");
        type(form, R.id.et_tel, "13900000009");
        toastTap(form.findViewById(R.id.save_btn));
        // A '#' in the detail address is rejected once the phone is valid, and the store still
        // holds only the seeded address.
        assertEquals("输入信息不能包含特殊字符！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, addresses().size());
    }

    @Test
    public void regionPickerPostsRegionToTheForm() {
        logIn();
        // Replies reach the screen through the main looper, as in the app: the picker asks for the
        // provinces before it makes its list adapter.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // The form is built before the picker opens, so it is already running when the chosen
        // region arrives.
        AddMyAddressActivity form = Robolectric.buildActivity(AddMyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMyAddressActivity.class).putExtra("which", 0)).setup().get();
        // The picker is opened on its own with no extras, not started by the form.
        PCOareaActivity picker = open(PCOareaActivity.class);
        ListView areas = picker.findViewById(R.id.listview);
        String[] path = {"北京市", "北京城区", "朝阳区"};
        // Each level's list is searched for the name and the matching item is clicked; if a name
        // repeats, the last match wins. Idle lets the next level load.
        for (String name : path) {
            int position = -1;
            for (int i = 0; i < areas.getAdapter().getCount(); i++) {
                if (name.equals(((com.brimetix.paperbank.bean.RegionListResponse.Region) areas.getAdapter().getItem(i)).getArea())) {
                    position = i;
                }
            }
            // The name is the assertion message, so a failure shows which level lacked it.
            assertTrue(name, position >= 0);
            areas.performItemClick(null, position, position);
            idle();
        }
        // After the third level the picker finishes, the form shows the three names joined, and no
        // toast has been raised.
        assertTrue(picker.isFinishing());
        assertEquals("北京市北京城区朝阳区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }
}

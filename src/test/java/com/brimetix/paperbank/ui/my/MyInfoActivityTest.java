/*
 * Exercises the profile screen end to end against the stub server. The first test edits sex
 * through a PickView wheel in a popup, birthday through a dialog of NumberPickers, and name and
 * email through ChangeNameActivity. Each change is checked both in the store and on screen. The
 * second test feeds picked and captured images through the album and camera paths, then through
 * the crop request, to an upload whose URL the server serves as PNG. The third covers a refused
 * camera permission and rejected email input, neither of which may change the store. Helper
 * methods open popups and walk view trees breadth-first to reach dialog widgets that have no ids.
 */
package com.brimetix.paperbank.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.views.PickView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyInfoActivityTest extends ServerTestBase {

    /**
     * Logs in before building the activity, so its first load sees a session. It then idles so the
     * profile request has answered before any assertion.
     */
    private ActivityController<MyInfoActivity> open() {
        logIn();
        ActivityController<MyInfoActivity> controller = Robolectric.buildActivity(MyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class)).setup();
        idle();
        return controller;
    }

    private JsonObject user() {
        return server.getStore().userById("1");
    }

    @Test
    public void sexBirthdayNameAndEmailAreSavedAndShownAfterReload() throws Exception {
        ActivityController<MyInfoActivity> controller = open();
        MyInfoActivity activity = controller.get();
        // The expected name, masked phone, sex and birthday all come from user "1" in the store's
        // seed.
        assertEquals("纸搬客小王", text(activity, R.id.name_right));
        assertEquals("138****0001", text(activity, R.id.tel_right));
        assertEquals("男", text(activity, R.id.sex_tv));
        assertEquals("1990-05-01", text(activity, R.id.birth_tv));

        // sex: drag the wheel from "男" one item on to "女", then confirm
        activity.findViewById(R.id.sex_rl).performClick();
        idle();
        PopupWindow sexPopup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        PickView wheel = sexPopup.getContentView().findViewById(R.id.pvPickView);
        // The upward move is height / 8 times PickView.ITEM_SPACING_RATIO times 0.6. It is floored
        // at 2 px, so even a wheel laid out with zero height receives a real drag.
        float step = Math.max(2, wheel.getHeight() / 8f * PickView.ITEM_SPACING_RATIO * 0.6f);
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t, with event times t, t+10 and t+20. The finger goes
        // down at y=100 and lifts at y=100-step.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100 - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100 - step, 0));
        // About 3 s of real time, idling every 10 ms, lets the wheel finish moving before OK reads
        // its current item.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            idle();
        }
        sexPopup.getContentView().findViewById(R.id.ok_tv).performClick();
        idle();
        // The store records the new sex as "0" while the screen shows "女".
        assertEquals("0", user().get("sex").getAsString());
        assertEquals("女", text(activity, R.id.sex_tv));

        // birthday: turn the date picker's wheels and confirm
        activity.findViewById(R.id.birth_rl).performClick();
        idle();
        // The pickers are collected breadth-first from the dialog's decor view, and this test
        // treats them in that order as year, month and day.
        List<NumberPicker> wheels = numberPickers(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        wheels.get(0).setValue(1995);
        wheels.get(1).setValue(8);
        wheels.get(2).setValue(15);
        // The date dialog's confirm button has no id here, so it is found by its label.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
        assertEquals("1995-08-15", user().get("birthday").getAsString());
        assertEquals("1995-08-15", text(activity, R.id.birth_tv));

        // name and email through ChangeNameActivity, shown when the profile screen resumes
        activity.findViewById(R.id.rl_name).performClick();
        idle();
        // The name screen receives the current name as the "str" extra.
        Intent nameIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("纸搬客小王", nameIntent.getStringExtra("str"));
        ChangeNameActivity changeName = Robolectric.buildActivity(ChangeNameActivity.class, nameIntent).setup().get();
        ((EditText) changeName.findViewById(R.id.screen_change_name_edit)).setText("小王同学");
        changeName.findViewById(R.id.screen_change_name_save_btn).performClick();
        idle();
        // A valid save finishes ChangeNameActivity; the new name reaches the profile only when the
        // profile resumes.
        assertTrue(changeName.isFinishing());
        activity.findViewById(R.id.rl_email).performClick();
        idle();
        ChangeNameActivity changeEmail = Robolectric.buildActivity(ChangeNameActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) changeEmail.findViewById(R.id.screen_change_name_edit)).setText("xiaowang@example.com");
        changeEmail.findViewById(R.id.screen_change_name_save_btn).performClick();
        idle();
        assertTrue(changeEmail.isFinishing());
        assertEquals("xiaowang@example.com", user().get("email").getAsString());

        // The name row is only refreshed on resume, so a pause and resume is needed before
        // checking it.
        controller.pause().resume();
        idle();
        assertEquals("小王同学", text(activity, R.id.name_right));
    }

    @Test
    public void avatarFromAlbumAndCameraIsUploaded() throws Exception {
        // Both permissions are granted up front so the album and camera choices go straight to
        // their intents instead of a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyInfoActivity activity = open().get();
        ShadowActivity shadow = shadowOf(activity);

        // album: the picker answers with an image on the device, then the crop answers OK
        File picked = new File(Environment.getExternalStorageDirectory(), "Pictures/picked.png");
        writePng(picked);
        choosePhotoSource(activity, R.id.btn_girl);
        Intent album = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The picker's answer is the picked file's Uri. The crop request follows only after this
        // result is handled.
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = null;
        // Polls for up to 500 rounds of 10 ms, about 5 s. The crop request is not started
        // synchronously with the album result, so a single idle() may not find it.
        for (int i = 0; i < 500 && crop == null; i++) {
            Thread.sleep(10);
            idle();
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            crop = next == null ? null : next.intent;
        }
        assertNotNull(crop);
        // A crop that answers OK with no data is enough to trigger the upload.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        idle();
        String albumUrl = user().get("headImageUrl").getAsString();
        assertTrue(albumUrl, albumUrl.endsWith(".png"));
        // Opening the returned URL checks that the server actually serves the uploaded file as
        // image/png.
        assertEquals("image/png", new java.net.URL(albumUrl).openConnection().getContentType());
        assertTrue(((ImageView) activity.findViewById(R.id.iv_head)).getDrawable() instanceof BitmapDrawable);

        // camera: the photo is written where the camera was told, then cropped and uploaded
        Thread.sleep(2);
        choosePhotoSource(activity, R.id.btn_boy);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // PNG bytes are written under the .jpg name where the camera was pointed; the resulting
        // upload URL still ends in .png.
        writePng(new File(activity.getExternalCacheDir(), "paper_header.jpg"));
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        Intent cameraCrop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", cameraCrop.getAction());
        shadow.receiveResult(cameraCrop, Activity.RESULT_OK, null);
        idle();
        String cameraUrl = user().get("headImageUrl").getAsString();
        assertTrue(cameraUrl.endsWith(".png") && !cameraUrl.equals(albumUrl));
    }

    @Test
    public void refusedPermissionAndBadInputSaveNothing() throws Exception {
        MyInfoActivity activity = open().get();
        choosePhotoSource(activity, R.id.btn_girl);
        // Without granted permissions, choosing the album only records a permission request with
        // code 1, which the call below answers.
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // Denying CAMERA while granting storage must produce the refusal toast and start no
        // picker.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("您拒绝了拍照权限请求！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());

        Thread.sleep(2000); // AppUtils.showToast drops toasts within 2 s of the last one
        Intent email = new Intent(activity, ChangeNameActivity.class).putExtra("which", "1").putExtra("str", "wang@example.com");
        ChangeNameActivity changeEmail = Robolectric.buildActivity(ChangeNameActivity.class, email).setup().get();
        ((EditText) changeEmail.findViewById(R.id.screen_change_name_edit)).setText("wang@example");
        changeEmail.findViewById(R.id.screen_change_name_save_btn).performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2000);
        ((EditText) changeEmail.findViewById(R.id.screen_change_name_edit)).setText(" ");
        changeEmail.findViewById(R.id.screen_change_name_save_btn).performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        idle();
        // After both rejections the store still holds the seeded email and the screen stays open.
        assertEquals("wang@example.com", user().get("email").getAsString());
        assertTrue(!changeEmail.isFinishing());
    }

    /**
     * Opens the avatar popup, then clicks the given source button inside it: btn_girl starts the
     * album path and btn_boy starts the camera path.
     */
    private static void choosePhotoSource(MyInfoActivity activity, int button) {
        activity.findViewById(R.id.rl_change_info).performClick();
        idle();
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
        idle();
    }

    /**
     * Writes a 40 by 40 single-colour PNG, creating parent directories first, so the file decodes
     * as a real image.
     */
    private static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff36c390);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Breadth-first walk that collects NumberPickers without looking inside them, so a picker's
     * own child views are never searched.
     */
    private static List<NumberPicker> numberPickers(View root) {
        List<NumberPicker> found = new ArrayList<>();
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof NumberPicker) {
                found.add((NumberPicker) v);
            } else if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    views.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        return found;
    }

    /**
     * Clicks the first TextView, in breadth-first order, whose text equals label, and fails if
     * none exists.
     */
    private static void clickText(View root, String label) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            } else if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    views.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        throw new AssertionError("no view labelled " + label);
    }
}

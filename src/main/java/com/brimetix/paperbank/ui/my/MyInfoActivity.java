/*
 * Lets the user view and edit profile fields. All server work is handed to a WalletPresenter, and
 * the answers come back through showReply and showReplyFailed, keyed by request code. onResume
 * calls initialize, whose reply stores userInfo and fills the rows; the sex and birthday pickers
 * call updateUserField, whose reply triggers a reload. Changing the avatar runs a chain of steps:
 * popup choice, permission request, camera or picker intent, square crop, then a scaled bitmap
 * encoded as base64 PNG and passed to uploadAvatar. imagePath, photoUri, pickChoice and headBitmap
 * carry state between these asynchronous steps.
 */
package com.brimetix.paperbank.ui.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.ui.my.presenter.WalletPresenter;
import com.brimetix.paperbank.ui.my.view.CouponView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ImageUtils;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.views.GenderPopup;
import com.brimetix.paperbank.views.PickView;
import com.brimetix.paperbank.views.picker.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Profile screen: avatar from camera or album with a square crop, plus sex, birthday, name and
 * email. Field edits go through updateUserField(field, value), and the avatar is uploaded through
 * uploadAvatar(filename, base64).
 */
public class MyInfoActivity extends BaseMvpActivity<CouponView, WalletPresenter> implements CouponView {

    /**
     * Result codes for startActivityForResult, checked in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    /**
     * Permission request codes are matched by PermissionGen's callbacks, apart from the activity
     * result codes, so reusing the value 1 does not clash.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_ALBUM_PERMISSION = 2;
    /**
     * Distinct from 1 and 2 so onActivityResult can tell the crop result from camera and album
     * results.
     */
    private static final int REQUEST_CROP = 3;
    /**
     * 姓名
     */
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.name_right)
    TextView mNameRight;
    /**
     * 邮箱
     */
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.email_right)
    TextView mEmailRight;
    /**
     * 联系方式
     */
    @BindView(R.id.rl_tel)
    RelativeLayout mRlTel;
    @BindView(R.id.tel_right)
    TextView mTelRight;
    /**
     * 地址
     */
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.address_right)
    TextView mAddressRight;
    /**
     * 头像
     */
    @BindView(R.id.rl_change_info)
    RelativeLayout mRlChangeInfo;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.birth_rl)
    RelativeLayout birthRl;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.sex_rl)
    RelativeLayout sexRl;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    private GenderPopup photoPopup;
    /**
     * Set only in the camera branch, and read when the camera result comes back.
     */
    private Uri photoUri;

    /**
     * Path of the image being worked on. The camera flow sets it to the capture file, and the
     * album flow sets it first to the picked image and then to the crop output. REQUEST_CROP
     * decodes whatever it holds then.
     */
    private String imagePath;
    private String imageBase64;
    /**
     * The popup button id saved before asking for permission, so the success callback knows
     * whether to start the camera or the picker.
     */
    private int pickChoice;
    // 保存个人信息实体类
    private UserInfoResponse userInfo;
    /**
     * Held until the upload reply so that showReply code 1 can show the same bitmap that was sent.
     */
    private Bitmap headBitmap;

    /**
     * Set only by the picker's select listener and kept across popup openings; if it has never
     * been set, OK sends no update.
     */
    private String selectedSex;

    // 时间选择器
    private DatePickerDialog birthPicker;
    // 性别选择器
    private PopupWindow sexPopup;
    /**
     * Builds a new popup each time it is opened, with picker order 男 (male), 女 (female), 未知
     * (unknown) at indices 0 to 2.
     */
    private void showSexPicker(){
        View rootView = View.inflate(this, R.layout.sexpick_layout, null);
        sexPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // 对窗体设置动画效果
        sexPopup.setAnimationStyle(R.style.popwin_anim_style);
        sexPopup.setTouchable(true);
        sexPopup.setOutsideTouchable(true);
        PickView datePv = (PickView) rootView.findViewById(R.id.pvPickView);
        TextView okBtn = (TextView) rootView.findViewById(R.id.ok_tv);
        ArrayList<String> contentList = new ArrayList<>();
        contentList.add("男");
        contentList.add("女");
        contentList.add("未知");
        datePv.setData(contentList);
        // Uses userInfo when it has been loaded by the getUserInfo call in onResume.
        String sex = userInfo != null ? userInfo.getData().getSex() : null;
        if (!TextUtils.isEmpty(sex)){
            // Maps the server's sex code to a picker index: "1" to 0, "0" to 1 and "3" to 2. Any
            // other code leaves the picker's default row.
            switch (sex){
                case "0":
                    // These calls come before the select listener is attached, so they cannot set
                    // selectedSex.
                    datePv.setSelected(1);
                    break;
                case "1":
                    datePv.setSelected(0);
                    break;
                case "3":
                    datePv.setSelected(2);
                    break;
            }
        }
        datePv.setOnSelectListener(new PickView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedSex = text;
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPopup.dismiss();
                // Reverse mapping for the update: 男 sends "1", 女 sends "0", and anything else
                // sends "3".
                if (!TextUtils.isEmpty(selectedSex)){
                    if ("男".equals(selectedSex)){
                        getPresenter().updateUserField("sex", "1");
                    }else if("女".equals(selectedSex)){
                        getPresenter().updateUserField("sex", "0");
                    }else{
                        getPresenter().updateUserField("sex", "3");
                    }
                }
            }
        });
        sexPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showBirthPicker(){
        // The dialog is created once in onCreate; its listener is attached again on every opening.
        birthPicker.show();
        birthPicker.setCyclic(false);
        birthPicker.setCancelable(true);
        birthPicker.setDatePickerListener(new DatePickerDialog.DatePickerListener() {
            @Override
            public void onDateSelected(Date date) {
                // Birthday is sent as a four-digit year, two-digit month and two-digit day joined
                // by hyphens.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String sDate = format.format(date);
                if (!TextUtils.isEmpty(sDate)){
                    // 发送请求修改生日
                    getPresenter().updateUserField("birthday", sDate);
                }
            }

            @Override
            public void onDateTextSelected(String date) {

            }
        });
    }

    @PermissionFail(requestCode = REQUEST_CAMERA_PERMISSION)
    public void onCameraPermissionDenied() {
        AppUtils.showToast(this, "您拒绝了拍照权限请求！");
    }

    @PermissionSuccess(requestCode = REQUEST_CAMERA_PERMISSION)
    public void onPhotoPermissionGranted() {
        switch (pickChoice) {
            case R.id.btn_boy:
                photoPopup.dismiss();
                LogUtils.logWarning("开始拍照");
                // A fixed name in the external cache, so each capture replaces the last. Deleting
                // and re-creating the file leaves an empty file for the camera to write into.
                File outputImage = new File(getExternalCacheDir(), "paper_header.jpg");
                try {
                    if (outputImage.exists()) {
                        outputImage.delete();
                    }
                    outputImage.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    photoUri = FileProvider.getUriForFile(this, "com.brimetix.paperbank.fileprovider", outputImage);
                }else{
                    photoUri = Uri.fromFile(outputImage);
                }
                imagePath = outputImage.getAbsolutePath();
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); //指定图片输出地址
                startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
                break;
            case R.id.btn_girl:
                photoPopup.dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // 指定只显示图片
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM); // 打开相册
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no step of the avatar chain runs after a
        // cancel.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA: // 相机
                    LogUtils.logInfo("uri++", photoUri.toString().trim());
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    Uri imageUri;
                    Uri outputUri;
                    // The camera image is handed to the crop app as input, and the output goes to
                    // the same file, so imagePath still points at the cropped result when
                    // REQUEST_CROP arrives.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        imageUri = FileProvider.getUriForFile(MyInfoActivity.this, "com.brimetix.paperbank.fileprovider", new File(imagePath));
                        outputUri = Uri.fromFile(new File(imagePath));
                    } else {
                        imageUri = Uri.fromFile(new File(imagePath));
                        outputUri = Uri.fromFile(new File(imagePath));
                    }
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("crop", "true");
                    // Asks for a 1:1 crop scaled to 600 by 600 pixels.
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 600);
                    intent.putExtra("outputY", 600);
                    intent.putExtra("scale", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    startActivityForResult(intent, REQUEST_CROP);
                    break;
                case REQUEST_ALBUM:  // 相册
                    // The picked image's file path is resolved from the returned Intent, with a
                    // separate helper for each API range.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 4.4及以上系统使用这个方法处理图片
                        imagePath = ImageUtils.getImagePathOnKitKat(MyInfoActivity.this, data);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        imagePath = ImageUtils.getImagePathBeforeKitKat(MyInfoActivity.this, data);
                    }
                    BitmapFactory.decodeFile(imagePath);
                    // 在新线程中准备裁剪请求
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent("com.android.camera.action.CROP");
                            intent.setDataAndType(ImageUtils.getUriForFile(MyInfoActivity.this, new File(imagePath)), "image/*");
                            intent.putExtra("crop", "true");
                            intent.putExtra("aspectX", 1);
                            intent.putExtra("aspectY", 1);
                            intent.putExtra("outputX", 600); // 返回图片的大小
                            intent.putExtra("outputY", 600);
                            intent.putExtra("scale", true);
                            // Crop output goes to a file in the external cache, and imagePath is
                            // pointed at it so REQUEST_CROP reads the result from imagePath.
                            File cropFile = new File(getExternalCacheDir(), "paper_header_crop.jpg");
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
                            imagePath = cropFile.getAbsolutePath();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {// 回到主线程
                                    startActivityForResult(intent, REQUEST_CROP);
                                }
                            });
                        }
                    }).start();
                    break;
                case REQUEST_CROP: // 裁剪的结果
                    // Decodes the crop output scaled to 120 by 120; a null bitmap means nothing
                    // could be read, and then nothing is uploaded.
                    headBitmap = AppUtils.decodeScaledBitmap(imagePath, 120.0, 120.0); // 返回压缩后的图片
                    if (headBitmap == null) {
                        break;
                    }
                    // 把裁剪完的图片转换为base64字符串传递
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // 压缩至指定流中
                    headBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    // 转换成base64字符串
                    imageBase64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
                    LogUtils.logWarning("mImgByteString1--" + imageBase64);
                    // A millisecond timestamp plus ".png" gives each upload its own file name.
                    String time = String.valueOf(System.currentTimeMillis());
                    String filename = time + ".png";
                    // 上传剪裁后的图片
                    getPresenter().uploadAvatar(filename, imageBase64);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        titleBar.setTitleText("个人信息");
        // 初始化时间选择器
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The birthday range runs from 100 years before the current year up to the current year;
        // with a current year Y, picks span Y-100 to Y.
        birthPicker = new DatePickerDialog
                (this, DatePickerDialog.DatePickerType.YEAR_MONTH_DAY, currentYear-100, currentYear);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destory 窗体
        if (sexPopup != null){
            sexPopup.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess or @PermissionFail
        // method whose requestCode matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched on every resume, so edits made in ChangeNameActivity show up on
        // return.
        getPresenter().initialize();
        MobclickAgent.onEvent(BaseActivity.instance, "4_0_3");
    }

    @OnClick({R.id.rl_name, R.id.rl_email, R.id.rl_address, R.id.rl_change_info, R.id.birth_rl, R.id.sex_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                Intent intent = new Intent(MyInfoActivity.this, ChangeNameActivity.class);
                // "which" picks the field to edit ("0" name, "1" email). "str" carries the current
                // value only once the profile has loaded.
                intent.putExtra("which", "0");
                if (userInfo != null){
                    intent.putExtra("str", userInfo.getData().getNickName());
                }
                startActivity(intent);
                break;
            case R.id.rl_email:
                Intent intent2 = new Intent(MyInfoActivity.this, ChangeNameActivity.class);
                intent2.putExtra("which", "1");
                if (userInfo != null){
                    intent2.putExtra("str", userInfo.getData().getEmail());
                }
                startActivity(intent2);
                break;
            case R.id.rl_address:
                Intent intentAddress = new Intent(this, MyAddressActivity.class);
                intentAddress.putExtra("which", "0");
                intentAddress.putExtra("where", 0);
                startActivity(intentAddress);
                break;
            case R.id.rl_change_info:
                // The popup's two buttons mean take a photo (btn_boy) and choose from the album
                // (btn_girl); both go through the same permission request.
                photoPopup = new GenderPopup(MyInfoActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_boy:
                                requestPhotoPermission(R.id.btn_boy);
                                break;
                            case R.id.btn_girl:
                                requestPhotoPermission(R.id.btn_girl);
                                break;
                        }
                    }
                }, "拍照", "从相册中选取");
                photoPopup.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.sex_rl:
                // 修改性别
                showSexPicker();
                break;
            case R.id.birth_rl:
                // 修改生日
                showBirthPicker();
                break;
        }
    }

    private void requestPhotoPermission(int choiceViewId) {
        // Saved first, because the permission result arrives later in a separate callback that
        // reads it.
        pickChoice = choiceViewId;
        PermissionGen.needPermission(this, REQUEST_CAMERA_PERMISSION, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter(lifecycleTransformer());
    }

    @Override
    public void showReply(Object data, int requestCode) {
        // Request codes: 0 is profile data, 1 is avatar upload, 2 is a field update that needs a
        // reload.
        switch (requestCode) {
            case 0: // 用户详情
                userInfo = (UserInfoResponse) data;
                showUserInfo(userInfo);
                break;
            case 1: // 头像上传成功
                // Shows the locally kept bitmap rather than loading it again from the server.
                mIvHead.setImageBitmap(headBitmap);
                break;
            case 2:
                getPresenter().initialize(); // 重新获取用户详情
                break;
        }

    }

    private void showUserInfo(UserInfoResponse userInfo) {
        UserInfoResponse.UserInfo data = userInfo.getData();
        if (!AppUtils.isActivityDestroyed(this)) {
            // The avatar loads only for a non-empty URL, and only while the activity is alive; the
            // default head drawable covers loading and errors.
            if (!data.getHeadImageUrl().equals("")) {
                Picasso.with(this).load(data.getHeadImageUrl()).placeholder(R.drawable.head).error(R.drawable.head).into(mIvHead);
            }
        }
        if (!data.getNickName().equals("")) {
            mNameRight.setText(data.getNickName());
        }
        if (!data.getUserName().equals("")) {
            String temp = data.getUserName();
            // Masks the middle of the user name, keeping the first 3 characters and everything
            // from index 7 on. For example, "12345678901" becomes "123****8901".
            String phoneNum = temp.substring(0, 3) + "****" + temp.substring(7, temp.length());
            mTelRight.setText(phoneNum);
        }
        // 加载生日
        if (TextUtils.isEmpty(userInfo.getData().getBirthday())){
            birthTv.setTextColor(Color.parseColor("#38DD8F"));
            birthTv.setText("未填写");
        }else{
            birthTv.setTextColor(Color.parseColor("#737373"));
            birthTv.setText(userInfo.getData().getBirthday());
        }
        // 加载性别
        if (TextUtils.isEmpty(userInfo.getData().getSex())) {
            sexTv.setTextColor(Color.parseColor("#38DD8F"));
            sexTv.setText("未填写");
        } else {
            sexTv.setTextColor(Color.parseColor("#737373"));
            // Shows the code as text: "0" is 女, "1" is 男 and "3" is 未知. Any other code changes
            // only the colour and keeps the old text.
            switch (userInfo.getData().getSex()) {
                case "0":
                    sexTv.setText("女");
                    break;
                case "1":
                    sexTv.setText("男");
                    break;
                case "3":
                    sexTv.setText("未知");
                    break;
            }
        }

    }

    @Override
    public void showReplyFailed(Object data, int requestCode) {
        // Only a failed avatar upload shows a toast; other failed requests show nothing here.
        if (requestCode == 1) {
            // 修改头像失败
            AppUtils.showToast(this, "头像上传失败");
        }
    }

    @Override
    public CouponView getMvpView() {
        return this;
    }
}

/*
 * Home screen with three image buttons. Shop and person open their activities directly. Scan first
 * asks PermissionGen for camera and storage permission under request code 101. The system's answer
 * arrives in onRequestPermissionsResult, which hands it to PermissionGen. PermissionGen then calls
 * the success or failure method annotated for 101, so the QR capture screen opens only after the
 * request is granted.
 */
package com.brimetix.paperbank.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.ui.my.MyNewActivity;
import com.brimetix.paperbank.ui.qrscan.MipcaActivityCapture;
import com.brimetix.paperbank.ui.shop.ShoppingMallActivity;
import com.brimetix.paperbank.utils.AppUtils;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class MainActivityNew extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.main_shop)
    ImageView mShopImg;
    @BindView(R.id.main_scan)
    ImageView mScanImg;
    @BindView(R.id.main_person)
    ImageView mPersonImg;


    private void requestCameraPermission() {
        // Code 101 links this request to the annotated success and failure handlers below; all
        // three must use the same number.
        PermissionGen.needPermission(this, 101,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
        );
    }

    private void initListeners() {
        // Called from onCreate after ButterKnife.bind, because the image fields are null before
        // binding.
        titleBar.show();
        mPersonImg.setOnClickListener(this);
        mScanImg.setOnClickListener(this);
        mShopImg.setOnClickListener(this);
    }

    @PermissionFail(requestCode = 101)
    public void onCameraPermissionDenied() {
        // Runs when the code-101 request is not granted; the scan screen is then not opened.
        AppUtils.showToast(this, "打开相机权限失败，将会影响您部分功能的使用");
    }

    @PermissionSuccess(requestCode = 101)
    public void onCameraPermissionGranted() {
        // Runs only through PermissionGen after the code-101 request is granted, never directly
        // from the click.
        Intent mIntent = new Intent(this, MipcaActivityCapture.class);
        startActivity(mIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_shop:
                startActivity(new Intent(this, ShoppingMallActivity.class));
                break;
            case R.id.main_scan:
                requestCameraPermission();
                break;
            case R.id.main_person:
                startActivity(new Intent(this, MyNewActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        ButterKnife.bind(this);
        initListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forward neither annotated handler runs, so tapping scan would show no
        // result.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}

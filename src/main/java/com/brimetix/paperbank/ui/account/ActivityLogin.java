/*
 * Hosts the login screen: on creation it resets LoginState, inflates a layout whose login_frame
 * container receives a FragmentLogin with a slide animation, and forwards every activity result to
 * the Umeng share SDK.
 */
package com.brimetix.paperbank.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

public class ActivityLogin extends BaseActivity {
    public static final String LOGIN_FLAG = "Login_Flag";

    private FragmentTransaction transaction;

    @BindView(R.id.login_frame)
    FrameLayout mLoginFrame;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI after the normal handling, so authorization screens
        // started through that SDK can report back to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        ButterKnife.bind(this);

        LoginState.reset();

        //切换至登录fragment
        transaction = getSupportFragmentManager().beginTransaction();
        FragmentLogin loginFragment = new FragmentLogin();
        // commitAllowingStateLoss does not throw if the activity state has already been saved; in
        // that case the replacement is simply not recorded in the saved state.
        transaction.setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in).replace(R.id.login_frame, loginFragment).commitAllowingStateLoss();
    }
}

/*
 * Runs the launch screen: it gates entry on a stored agreement flag, may show a splash ad, then
 * routes to the guide, login or main screen. Without the flag, onCreate shows the agreement
 * dialog, whose confirm stores the flag, initialises SDKs and calls navigateNext. With the flag,
 * onCreate loads a splash ad whose error, timeout, skip and time-over callbacks call navigateNext.
 * navigateNext picks the guide when the installed version code exceeds the stored one; otherwise
 * fetchUserThenStart picks main or login. The chosen destination goes into nextState, and
 * countDownTimer's finish posts it to NextStepHandler, which starts that screen and finishes this
 * one.
 */
package com.brimetix.paperbank.ui.welcome;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.SdkInitializer;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public class WelcomeActivity extends RxAppCompatActivity {

    /**
     * Load timeout handed to loadSplashAd; if the ad SDK reports no ad within it, onTimeout goes
     * straight to navigateNext.
     */
    private static final int SPLASH_TIMEOUT_MS = 3500;
    /**
     * These codes are shared by nextState and Message.what: NextStepHandler maps 0 to login, 1 to
     * main and 2 to the guide.
     */
    private static final int STATE_LOGIN = 0;
    private static final int STATE_MAIN = 1;
    private static final int STATE_GUIDE = 2;

    public static final String VERSION_CODE_KEY = "versionCode";
    private TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
    private String adCodeId = "YOUR_SPLASH_AD_CODE_ID";
    /**
     * Static so the static NextStepHandler can read it when it builds the guide intent; it holds
     * the installed version code only once navigateNext has run.
     */
    private static int appVersionCode;
    private PackageManager packageManager;
    /**
     * Set in onStop and cleared in onResume, so each return after a stop with the agreement
     * accepted runs navigateNext once.
     */
    private boolean stopped;

    /**
     * Filled by ButterKnife.bind in onCreate, which runs before loadSplashAd, so the ad callbacks
     * find it bound.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Serves as a roughly 100 ms delay, not a visible countdown, so its ticks are ignored. Callers
     * set nextState before start() because onFinish reads it only when the timer ends.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(100, 1) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Posts the value nextState holds at finish time; if nothing has been assigned, it is
            // 0, which is STATE_LOGIN.
            handler.sendEmptyMessage(nextState);
        }
    };

    /**
     * Built during field initialisation on the main thread, so the no-argument Handler constructor
     * binds it to the main looper and handleMessage runs there.
     */
    private NextStepHandler handler = new NextStepHandler(this);

    private int nextState;
    private AlertDialog.Builder builder;
    private AlertDialog.Builder declineDialogBuilder;

    /**
     * Static, and it reaches the activity only through a WeakReference, so a queued message does
     * not keep a finished activity from being collected.
     */
    private static class NextStepHandler extends Handler {
        WeakReference<WelcomeActivity> activityRef;

        public NextStepHandler(WelcomeActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final WelcomeActivity activity = activityRef.get();
            Intent intent = new Intent();
            if (msg.what == STATE_MAIN) {
                intent.setClass(activity, MainActivity.class);
            } else if (msg.what == STATE_LOGIN) {
                intent.setClass(activity, ActivityLogin.class);
            } else if (msg.what == STATE_GUIDE) {
                intent.setClass(activity, GuideActivity.class);
                // Only the guide receives the installed version code; this class reads the stored
                // version code but never writes it.
                intent.putExtra(VERSION_CODE_KEY, appVersionCode);
            }
            activity.startActivity(intent);
            // Finishing takes the welcome screen off the back stack, so pressing back in the
            // target does not return here.
            activity.finish();
        }
    }

    /**
     * Shown after the agreement is declined: cancel closes it and finishes the activity, and
     * confirm reopens the agreement dialog. Back and outside touches are disabled, so the user
     * must press one of the two buttons.
     */
    private void showDeclineConfirmDialog() {
        declineDialogBuilder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alert_priagreement_layout, null);

        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel_tv);
        TextView tv_confirm = (TextView) view.findViewById(R.id.confirm_tv);

        declineDialogBuilder.setView(view);
        declineDialogBuilder.setCancelable(false);
        declineDialogBuilder.create();

        final AlertDialog dialog1 = declineDialogBuilder.show();
        dialog1.setCanceledOnTouchOutside(false);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                finish();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                showAgreementDialog();
            }
        });

    }

    /**
     * Builds the non-cancelable agreement dialog. The two link texts open pages over it without
     * dismissing it, cancel swaps it for the decline dialog, and confirm records consent and
     * continues.
     */
    private void showAgreementDialog() {
        builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alert_agreement_alert_layout, null);

        TextView tv_user_agreement = (TextView) view.findViewById(R.id.user_agreement_tv);
        TextView tv_priva_agreement = (TextView) view.findViewById(R.id.priva_agreement);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel_tv);
        TextView tv_confirm = (TextView) view.findViewById(R.id.confirm_tv);

        builder.setView(view);
        builder.setCancelable(false);
        builder.create();

        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);

        tv_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebPage(1);
            }
        });
        tv_priva_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebPage(2);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showDeclineConfirmDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored first, so onResume and later launches treat the agreement as accepted and
                // skip this dialog.
                UserPrefs.setAcceptAgreement(WelcomeActivity.this, true);
                //用户隐私授权
                UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
                // In this class, SDK setup and push start run only on this confirm path, after the
                // privacy grant has been submitted.
                SdkInitializer sdkInitializer = new SdkInitializer();
                sdkInitializer.init(getApplicationContext());
                PushAgent.getInstance(WelcomeActivity.this).onAppStart();
                dialog.dismiss();
                // Calls navigateNext directly, so the launch on which consent is given shows no
                // splash ad.
                navigateNext();
            }
        });

    }

    /**
     * Chooses the next screen from version codes. Example: installed 12 and stored 11 gives
     * STATE_GUIDE after the short timer, while installed 12 and stored 12 goes to
     * fetchUserThenStart. If the package lookup throws, only the stack trace is printed and no
     * navigation is scheduled.
     */
    private void navigateNext() {
        packageManager = getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            appVersionCode = info.versionCode;
            int currentVersion = UserPrefs.getVersionCode(this);
            if (appVersionCode > currentVersion) {
                nextState = STATE_GUIDE;
                countDownTimer.start();
            } else {
                fetchUserThenStart();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a splash ad the size of the whole display in pixels, with the same width and height
     * for the express and image formats.
     */
    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int i, String s) {
                navigateNext();
            }

            @MainThread
            @Override
            public void onTimeout() {
                navigateNext();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    return;
                }
                View view = ttSplashAd.getSplashView();
                // The ad is shown only if it has a view, the container is bound and the activity
                // is not finishing; otherwise navigation starts at once.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把图片广告放到mSplashContainer中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                } else {
                    navigateNext();
                }
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    // Skip and time-over are handled the same way: the container is emptied and
                    // hidden, then navigateNext runs.
                    @Override
                    public void onAdSkip() {
                        // 点击了广告的跳过按钮
                        mSplashContainer.removeAllViews();
                        mSplashContainer.setVisibility(View.GONE);
                        navigateNext();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // 倒计时结束
                        mSplashContainer.removeAllViews();
                        mSplashContainer.setVisibility(View.GONE);
                        navigateNext();
                    }
                });
            }
        }, SPLASH_TIMEOUT_MS);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // The stored flag picks the branch: accepted goes to the splash ad, and anything else
        // shows the agreement dialog.
        boolean accept = UserPrefs.isAcceptAgreement(this);
        if (accept) {
            loadSplashAd();
        } else {
            showAgreementDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from posting a navigation message after the activity
        // is gone.
        countDownTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean accept = UserPrefs.isAcceptAgreement(this);
        // Because stopped is false at creation, the first resume after onCreate does nothing. Only
        // a return after onStop with the agreement accepted runs navigateNext again, for example
        // when the user comes back from another activity opened on top.
        if (stopped && accept) {
            stopped = false;
            navigateNext();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    /**
     * An empty stored nickname goes to login with no network call. Otherwise the user is requested
     * on the io scheduler and handled on the main thread. bindToLifecycle disposes the request at
     * the lifecycle event opposite the one current when it subscribed. Success stores the returned
     * id and goes to main; each of the other three callbacks goes to login.
     */
    public void fetchUserThenStart() {
        String nickname = UserPrefs.getUserName(WelcomeActivity.this);
        if (TextUtils.isEmpty(nickname)) {
            nextState = STATE_LOGIN;
            countDownTimer.start();
            return;
        }
        ApiClient.getApi().getUser(
                new NicknameRequest(nickname).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse result) {
                        String userId = result.getData().getId();
                        UserPrefs.setUserId(WelcomeActivity.this, userId);
                        nextState = STATE_MAIN;
                        countDownTimer.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        nextState = STATE_LOGIN;
                        countDownTimer.start();
                    }

                    @Override
                    public void showMessage(UserInfoResponse message) {
                        nextState = STATE_LOGIN;
                        countDownTimer.start();
                    }

                    @Override
                    public void logout() {
                        nextState = STATE_LOGIN;
                        countDownTimer.start();
                    }
                });
    }


    /**
     * Flag 1 opens the user agreement page and any other value opens the privacy policy page. This
     * activity and its dialog stay underneath, and onStop sets stopped meanwhile.
     */
    private void openWebPage(int flag) {
        Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
        if (1 == flag) {
            intent.putExtra("title", "纸搬客用户协议");
            intent.putExtra("url", "https://203.0.113.10/img/forApp/registerAgreement.html");
        } else {
            intent.putExtra("title", "纸搬客隐私政策");
            intent.putExtra("url", "https://203.0.113.10/img/forApp/agreement/privacyProcol.html");
        }
        startActivity(intent);
    }
}

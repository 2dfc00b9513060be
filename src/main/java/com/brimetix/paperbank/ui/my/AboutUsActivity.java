/*
 * Fills a static screen in onCreate and, on a row tap, starts WebViewActivity with a title and
 * page address chosen by the tapped row's id. All three rows share one click handler. The version
 * label is set once, as "V" followed by AppUtils.getVersionName, so a version name 2.1.0 reads
 * V2.1.0.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.utils.AppUtils;

/**
 * About screen: the app's name and version, and rows that open the company introduction, the user
 * agreement and the privacy policy in WebViewActivity. Started with no extras.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_about_us);
        titleBar.setTitleText("关于我们");
        TextView versionTv = (TextView) findViewById(R.id.screen_about_version_tv);
        versionTv.setText("V" + AppUtils.getVersionName(this));
        findViewById(R.id.screen_about_intro_rl).setOnClickListener(this);
        findViewById(R.id.screen_about_agreement_rl).setOnClickListener(this);
        findViewById(R.id.screen_about_privacy_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the id is checked, and each case then adds its own "title"
        // and "url" extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        switch (v.getId()) {
            case R.id.screen_about_intro_rl:
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", "https://203.0.113.10/img/forApp/companyIntroduction.html");
                break;
            case R.id.screen_about_agreement_rl:
                intent.putExtra("title", "纸搬客用户协议");
                intent.putExtra("url", "https://203.0.113.10/img/forApp/registerAgreement.html");
                break;
            case R.id.screen_about_privacy_rl:
                intent.putExtra("title", "纸搬客隐私政策");
                intent.putExtra("url", "https://203.0.113.10/img/forApp/agreement/privacyProcol.html");
                break;
            // Only the three rows are wired to this listener. The default return keeps any other
            // id from starting a page with no url extra.
            default:
                return;
        }
        startActivity(intent);
    }
}

/*
 * Shows the number of points passed in the launching Intent and closes the screen when tv_go_on is
 * tapped.
 */
package com.brimetix.paperbank.ui.shop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;

public class ExchangeSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_jifen)
    TextView mTvJifen;
    @BindView(R.id.tv_go_on)
    TextView mTvGoOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_success);
        ButterKnife.bind(this);
        titleBar.setTitleText("兑换成功");

        // Defaults to 0 when the "points" extra is absent; adding "" turns the number into text,
        // because setText(int) would treat it as a string resource id.
        int points = getIntent().getIntExtra("points", 0);
        mTvJifen.setText(points + "");
    }

    @OnClick(R.id.tv_go_on)
    public void onViewClicked() {
        finish();
    }
}

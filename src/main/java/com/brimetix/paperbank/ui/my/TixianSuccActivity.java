/*
 * Confirmation screen shown after a withdrawal. It picks a message by the "type" extra, formats
 * that message with the "account" extra, and closes when the complete text is tapped.
 */
package com.brimetix.paperbank.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;

public class TixianSuccActivity extends BaseActivity {

  @BindView(R.id.tixian_num)
  TextView mTixianNum;
  @BindView(R.id.tixian_succ_complete)
  TextView mComplete;
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tixian_succ_layout);
    ButterKnife.bind(this);
    titleBar.setTitleText("");
    // type defaults to -1 when the extra is absent. Any value other than 1, 2 or 3 leaves
    // mTixianNum with its layout text.
    int type = getIntent().getIntExtra("type",-1);
    String account = getIntent().getStringExtra("account");
    switch (type){
      case 1:
        // Type 1 uses alipay_succ, type 2 uses wechat_succ and type 3 uses bank_succ, each
        // formatted with the account string.
        mTixianNum.setText(getString(R.string.alipay_succ,account));
        break;
      case 2:
        mTixianNum.setText(getString(R.string.wechat_succ,account));
        break;
      case 3:
        mTixianNum.setText(getString(R.string.bank_succ,account));
        break;
    }

  }

  /**
   * finish ends this screen and returns to whatever activity launched it.
   */
  @OnClick(R.id.tixian_succ_complete) public void onViewClicked() {
    finish();
  }
}

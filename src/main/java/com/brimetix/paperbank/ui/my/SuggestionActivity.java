/*
 * Collects a feedback message and an email, then submits them through the presenter together with
 * a category code, the user id and the app version. The radio group updates suggestionType as the
 * user changes category. onViewClicked validates the input and calls submitFeedback. The presenter
 * answers through showData, where tag 1 shows a success toast and closes the screen. The other
 * view callbacks do nothing.
 */
package com.brimetix.paperbank.ui.my;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.ui.my.presenter.TransferPresenter;
import com.brimetix.paperbank.ui.my.view.HistoryView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.ClearEditText;
import com.brimetix.paperbank.views.ProgressButton;

public class SuggestionActivity extends BaseMvpActivity<HistoryView, TransferPresenter> implements HistoryView, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.et_email)
    ClearEditText mEtEmail;
    @BindView(R.id.et_suggestion)
    EditText mEtSuggestion;
    @BindView(R.id.suggestion_commit)
    ProgressButton mCommit;
    /**
     * Stays "1", the code mapped to rb_app, until the user checks another radio button.
     */
    String suggestionType = "1";

    @Override
    public void showData(Object object, int tag) {
        if (tag == 1) {
            AppUtils.showToast(SuggestionActivity.this, "意见提交成功！");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        titleBar.setTitleText("意见反馈");
    }

    @Override
    public TransferPresenter createPresenter() {
        return new TransferPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object o, int requestCode) {

    }

    @Override
    public void showReply(Object o, int requestCode) {

    }

    @Override
    public HistoryView getMvpView() {
        return this;
    }

    @Override
    public void showMessage(String message, int tag) {

    }


    @OnClick(R.id.suggestion_commit)
    public void onViewClicked() {
        String suggestionMessage = mEtSuggestion.getText().toString().trim();
        String email = mEtEmail.getText().toString().trim();
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // If getDeviceInfo throws NameNotFoundException, the stack trace is printed and submission
        // goes on with versionName empty.
        String versionName = "";
        try {
            versionName = AppUtils.getDeviceInfo(SuggestionActivity.this,4);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The trimmed message needs at least 5 characters, so "good" (4) is rejected. The
        // equals("") test is already covered by the length check.
        if (suggestionMessage.equals("") || suggestionMessage.length() < 5) {
            AppUtils.showToast(SuggestionActivity.this, "请填写相关意见，字数不少于5个！");
            return;
        }
        // The email is only checked for being non-empty; its format is not validated.
        if (TextUtils.isEmpty(email)) {
            AppUtils.showToast(SuggestionActivity.this, "请填写您的邮箱！");
            return;
        }

        getPresenter().submitFeedback(suggestionType, suggestionMessage, userId, versionName,email);
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the three radio ids to the codes "1", "2" and "3". Any other id keeps the previous
        // code.
        switch (checkedId) {
            case R.id.rb_app:
                suggestionType = "1";
                break;
            case R.id.rb_paper_machine:
                suggestionType = "2";
                break;
            case R.id.rb_other:
                suggestionType = "3";
                break;
            default:
                break;
        }
    }
}

/*
 * A RelativeLayout acting as a button: it inflates progress_btn_layout into itself and labels its
 * text view from the first ProgressButton styleable attribute. While loading, it swaps that text
 * for a progress bar.
 */
package com.brimetix.paperbank.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.utils.LogUtils;

public class ProgressButton extends RelativeLayout {

    private TextView textView;
    private ProgressBar progressBar;
    private String text;

    public ProgressButton(Context context) {
        this(context, null);
    }

    private void bindViews(View view) {
        textView = view.findViewById(R.id.btn_tv);
        progressBar = view.findViewById(R.id.btn_pro);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View contentView = LayoutInflater.from(context).inflate(R.layout.progress_btn_layout, this);
        bindViews(contentView);
        // Index 0 is the first attribute of the ProgressButton styleable; getString returns null
        // when XML does not set it.
        TypedArray tya = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton,defStyleAttr,0);
        //获取属性值
        text = tya.getString(0);
        LogUtils.logInfo("mstring",text);
        setmBtnTv(text);
        //获得属性值后,需要释放对象
        tya.recycle();
    }

    public void showLoading() {
        textView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        // A disabled view does not deliver clicks to its OnClickListener, so repeated taps are
        // ignored until hideLoading enables it again.
        setEnabled(false);
    }

    public void hideLoading() {
        textView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        setEnabled(true);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setmBtnTv(String str){
        textView.setText(str);
    }
}

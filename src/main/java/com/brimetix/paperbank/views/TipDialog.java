/*
 * Builds a dialog in code: a vertical column, centred horizontally, holding an image, a message
 * line and a tappable text button, then makes that column the whole content. The button forwards
 * taps to the listener set with setListener. The dialog never dismisses itself, so onConfirm must
 * call dismiss to close it.
 */
package com.brimetix.paperbank.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A picture, an optional message and one button. The button reads confirmText, or "确定" when
 * that is empty, and reports to the listener, which decides whether the dialog closes.
 */
public class TipDialog extends Dialog {

    /**
     * Read at tap time, so it can be set after the dialog is built or shown; while it is null the
     * button does nothing.
     */
    private TipDialogListener listener;

    public interface TipDialogListener {
        void onConfirm();
    }

    public TipDialog(Context context, int themeResId, String content, String confirmText, int imageResId) {
        super(context, themeResId);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels: at density 2 it is 32 px, and the message and button use half of it (16
        // px) vertically.
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageResId);
        root.addView(imageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(0, padding / 2, 0, 0);
        contentView.setText(content);
        // GONE rather than just empty text, so a null or empty message leaves no gap, including
        // its top padding.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        root.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirmView = new TextView(context);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirmView.setTextColor(Color.parseColor("#2EB057"));
        confirmView.setPadding(padding, padding / 2, padding, padding / 2);
        confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        root.addView(confirmView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows a confirm or notice dialog whose layout is picked by type. onCreate reads type once and
 * inflates one of four layouts for types 1 to 5 (types 1 and 2 share one). It then fills the
 * layout from the stored strings and wires each button to the DialogListener. Set type, texts,
 * textSize and the listener before the first show, because later changes to title, content or
 * reward text only update fields. Clicks report through onConfirm with a null text or through
 * onCancel, and no button handler here dismisses the dialog.
 */
package com.brimetix.paperbank.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetix.paperbank.R;

public class CommonDialog extends Dialog {
    Context context;
    public DialogListener listener;
    /**
     * Picks the layout in onCreate; values 1 to 5 are handled, and any other value leaves the
     * dialog without a content view.
     */
    private int type = 1;
    private String leftText;
    private String rewardContent;
    private String rightText;
    private String content;
    private View lineView;
    private View separator;
    private View blankView;
    private View topDivider;
    private String title;
    private TextView cancelButton;
    private TextView okButton;
    private TextView hintText;
    private Bitmap bitmap;
    private TextView titleText;
    private ImageView iconView;
    private EditText inputEdit;
    /**
     * Zero means type 3 keeps the text size from its layout; any other value replaces it.
     */
    private float textSize = 0;

    /**
     * Leaves rewardContent null, so type 5 would get a null reward text with this form.
     */
    public CommonDialog(Context context, int themeResId,String content,String leftText,String rightText,String title) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.title = title;
    }

    /**
     * Same as the form above plus rewardContent, which only type 5 shows; rewardContent comes
     * second, before leftText.
     */
    public CommonDialog(Context context, int themeResId,String content,String rewardContent,String leftText,String rightText,String title) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.rewardContent =rewardContent;
        this.title = title;
    }

    /**
     * Uses the default dialog theme and leaves every text null, so types 1 and 2 show the
     * placeholder unless setContent is called before the first show.
     */
    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every handler here calls the listener without a null check, so set it before any button can
     * be clicked; onConfirm always receives null as text.
     */
    public interface DialogListener {
        void onConfirm(CommonDialog dialog, String text);

        void onCancel(CommonDialog dialog);
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    /**
     * Takes effect only if called before the first show, since onCreate reads type once when the
     * dialog is created.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Relabels okButton at once, so okButton must already be bound, by onCreate for types 1 and 2
     * or by setOkButton; types 4 and 5 read only the field, in onCreate.
     */
    public void setLeftText(String leftText){
        this.leftText =leftText;
        okButton.setText(leftText);
    }

    /**
     * Relabels cancelButton at once, with the same precondition as setLeftText; type 4 reads the
     * field for its right-hand view.
     */
    public void setRightText(String rightText){
        this.rightText =rightText;
        cancelButton.setText(rightText);
    }

    public void setOkButton(Button okButton) {
        this.okButton = okButton;
    }

    public void setCancelButton(Button cancelButton) {
        this.cancelButton = cancelButton;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public TextView getOkButton() {
        return okButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public int getType() {
        return type;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void updateWindowHeight() {
        // 获取屏幕宽度及屏幕信息（结果未使用）
        ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Only stores the string; types 1, 2 and 4 read it in onCreate, so a change after the first
     * show is not displayed.
     */
    public void setDialogTitle(String title){
        this.title = title;
    }

    public String getDialogTitle(){
        return this.title;
    }

    public String getRewardContent() {
        return rewardContent;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateWindowHeight();
        // Type 1: two buttons. content goes to text_title, title to the hint view, leftText to
        // btn_ok and rightText to btn_cancel.
        if (type == 1) {
            setContentView(R.layout.fragment_del);
            hintText =  findViewById(R.id.hint);
            titleText =  findViewById(R.id.text_title);
            okButton =  findViewById(R.id.btn_ok);
            cancelButton =  findViewById(R.id.btn_cancel);
            topDivider =  findViewById(R.id.view1);
            blankView =  findViewById(R.id.blank_view);
            lineView =  findViewById(R.id.line);
            separator =  findViewById(R.id.view);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm(CommonDialog.this,null);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancel(CommonDialog.this);
                }
            });
            // Only type 1 hides this divider; type 2 keeps the layout's own visibility for it.
            topDivider.setVisibility(View.GONE);
            // With no content, only the title view gets the fixed placeholder; the hint and button
            // labels keep the layout's defaults even when texts were given.
            if (content != null) {
                titleText.setText(content);
                hintText.setText(title);
                okButton.setText(leftText);
                cancelButton.setText(rightText);
            } else {
                titleText.setText("未知");
            }
        }
        
        
        else if (type == 2) {
            // Type 2: same layout and bindings as type 1, then restyled as a single-button notice.
            setContentView(R.layout.fragment_del);
            hintText =  findViewById(R.id.hint);
            titleText =  findViewById(R.id.text_title);
            okButton =  findViewById(R.id.btn_ok);
            cancelButton =  findViewById(R.id.btn_cancel);
            topDivider =  findViewById(R.id.view1);
            blankView =  findViewById(R.id.blank_view);
            lineView =  findViewById(R.id.line);
            separator =  findViewById(R.id.view);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm(CommonDialog.this,null);

                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancel(CommonDialog.this);
                }
            });
            // Gives the remaining button a filled background and white text, shows blank_view and
            // hides the line, the separator and the cancel button, so onCancel is never reached
            // from this type.
            okButton.setBackgroundResource(R.drawable.evaluate_ok_btn);
            okButton.setTextColor(Color.parseColor("#ffffff"));
            blankView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);

            // rightText is not used here because the cancel button is hidden.
            if (content != null) {
                titleText.setText(content);
                okButton.setText(leftText);

                hintText.setText(title);
            } else {
                titleText.setText("未知");
            }
        } else if (type == 3) {
            // Type 3: only the content and optional textSize are set; both button labels come from
            // the layout.
            setContentView(R.layout.delete_order_dialog);
            TextView textView =  findViewById(R.id.delete_dialog_content);
            TextView cancleView =  findViewById(R.id.cancle);
            TextView surelView =  findViewById(R.id.sure);
            if (textSize != 0){
                textView.setTextSize(textSize);
            }
            textView.setText(content);
            surelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm(CommonDialog.this,null);

                }
            });

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancel(CommonDialog.this);
                }
            });
        } else if (type == 4) {
            // Type 4: the view labelled with leftText calls onConfirm and the one labelled with
            // rightText calls onCancel. This matches types 1 and 2, where leftText labels the
            // confirm button.
            setContentView(R.layout.think_dialog);
            TextView alertTv =  findViewById(R.id.dialog_title);
            TextView contentTv =  findViewById(R.id.dialog_content);
            TextView cancleView =  findViewById(R.id.cancle);
            TextView surelView =  findViewById(R.id.sure);

            alertTv.setText(title);
            contentTv.setText(content);
            cancleView.setText(leftText);
            surelView.setText(rightText);

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm(CommonDialog.this,null);
                }
            });

            surelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancel(CommonDialog.this);
                }
            });

        }else if (type == 5){
            // Type 5: one button labelled with leftText under rewardContent; it only calls
            // onConfirm, so this type gives no cancel callback.
            setContentView(R.layout.reward_dialog_layout);
            TextView rewardContentTv =  findViewById(R.id.reward_content);
            TextView rewardButton =  findViewById(R.id.reward_get);

            rewardContentTv.setText(rewardContent);
            rewardButton.setText(leftText);

            rewardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm(CommonDialog.this,null);
                }
            });
        }
    }
}

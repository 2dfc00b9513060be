/*
 * Builds a full-screen popup from alert_dialog with two choice buttons and a cancel button. Both
 * choices forward clicks to the caller's listener, cancel dismisses, and a touch released above
 * the pop_layout panel also dismisses. Nothing here shows the popup or closes it after a choice.
 */
package com.brimetix.paperbank.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimetix.paperbank.R;

public class GenderPopup extends PopupWindow{

    private TextView firstButton;
    private TextView secondButton;
    private TextView cancelButton;
    private View rootView;
    /**
     * firstLabel and secondLabel label the two choice buttons. Both share itemOnClick, which tells them apart
     * by btn_boy or btn_girl.
     */
    public GenderPopup(Context context, View.OnClickListener itemOnClick, String firstLabel, String secondLabel){
        super(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.alert_dialog,null);
        firstButton = rootView.findViewById(R.id.btn_boy);
        firstButton.setText(firstLabel);
        secondButton = rootView.findViewById(R.id.btn_girl);
        secondButton.setText(secondLabel);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        // 取消按钮
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置按钮监听
        secondButton.setOnClickListener(itemOnClick);
        firstButton.setOnClickListener(itemOnClick);
        this.setContentView(rootView);
        // Filling the parent lets the dim background cover the screen and lets taps outside the
        // panel land on rootView.
        this.setWidth( ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight( ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // ARGB fill with alpha 0xB0, dimming whatever lies behind the panel.
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));


        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Top edge of the panel in rootView's coordinates. With a top of 900, a release at
                // y 400 dismisses and one at y 1000 does not. Returning true consumes every touch
                // that reaches rootView.
                int height = rootView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height)
                        dismiss();
                }
                return true;
            }
        });
    }
}

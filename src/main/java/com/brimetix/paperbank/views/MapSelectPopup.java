/*
 * Builds a full-screen popup from pop_map_select_layout with three choice items and a cancel item.
 * The three choices share the caller's listener, cancel dismisses, and a touch released above
 * map_top also dismisses.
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

public class MapSelectPopup extends PopupWindow{

    private TextView aliItem;
    private TextView baiduItem;
    private TextView tencentItem;
    private TextView cancelItem;
    private View rootView;
    public MapSelectPopup(Context context, View.OnClickListener itemOnClick){
        super(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.pop_map_select_layout,null);
        aliItem = rootView.findViewById(R.id.map_ali);
        baiduItem = rootView.findViewById(R.id.map_baidu);
        tencentItem = rootView.findViewById(R.id.map_tencent);
        cancelItem = rootView.findViewById(R.id.map_cancel);
        // 取消按钮
        cancelItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置按钮监听
        aliItem.setOnClickListener(itemOnClick);
        // All three items report to one listener, which must tell them apart by the ids map_ali,
        // map_baidu and map_tencent and must close the popup itself.
        baiduItem.setOnClickListener(itemOnClick);
        tencentItem.setOnClickListener(itemOnClick);
        this.setContentView(rootView);
        this.setWidth( ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight( ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // A lighter dim than GenderPopup: alpha 0x30 instead of 0xB0.
        this.setBackgroundDrawable(new ColorDrawable(0x30000000));

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release whose y lies above map_top's top edge counts as a tap outside the
                // panel and dismisses; returning true consumes every touch on rootView.
                int height = rootView.findViewById(R.id.map_top).getTop();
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

/*
 * Connects the picture, name, time range and state views of a message row to
 * MyMessageAdapterNew.ViewHolder and releases them on unbind. The holder is an inner class of the
 * adapter. unbind may run only once: target is nulled before the fields, and a repeat call throws
 * IllegalStateException.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyMessageAdapterNew$ViewHolder_ViewBinding implements Unbinder {
    private MyMessageAdapterNew.ViewHolder target;

    @UiThread
    public MyMessageAdapterNew$ViewHolder_ViewBinding(MyMessageAdapterNew.ViewHolder target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source,R.id.iv_pic,"field 'ivPic'",android.widget.ImageView.class);
        target.tvActivityName = Utils.findRequiredViewAsType(source,R.id.tv_activity_name,"field 'tvActivityName'",android.widget.TextView.class);
        target.tvActivityTime = Utils.findRequiredViewAsType(source,R.id.tv_activity_time,"field 'tvActivityTime'",android.widget.TextView.class);
        // tvIsGoing is looked up as a TextView because the adapter both sets its text and enables
        // or disables it according to the state.
        target.tvIsGoing = Utils.findRequiredViewAsType(source,R.id.tv_is_going,"field 'tvIsGoing'",android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageAdapterNew.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvActivityName = null;
        target.tvActivityTime = null;
        target.tvIsGoing = null;
    }
}

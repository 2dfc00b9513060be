/*
 * Connects the three views of a badge row to MyBadgeAdapter.ViewHolder by resource id and releases
 * them on unbind. The constructor fills the fields. unbind clears them and may run only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyBadgeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyBadgeAdapter.ViewHolder target;

    @UiThread
    public MyBadgeAdapter$ViewHolder_ViewBinding(MyBadgeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup casts the view to the named class. The quoted string names the field in the
        // error raised when the view is missing.
        target.headImg = Utils.findRequiredViewAsType(source,R.id.head_img,"field 'headImg'",android.widget.ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source,R.id.title_tv,"field 'titleTv'",android.widget.TextView.class);
        target.istakeTv = Utils.findRequiredViewAsType(source,R.id.istake_tv,"field 'istakeTv'",android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBadgeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.titleTv = null;
        target.istakeTv = null;
    }
}

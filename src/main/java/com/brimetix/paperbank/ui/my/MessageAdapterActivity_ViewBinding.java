/*
 * Assigns MessageAdapterActivity's list, refresh layout and empty-view fields from its layout,
 * using the window's decor view as root when only the activity is given. A missing or mistyped id
 * throws an exception naming the field, and unbind nulls the three fields again.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class MessageAdapterActivity_ViewBinding implements Unbinder {
    private MessageAdapterActivity target;

    @UiThread
    public MessageAdapterActivity_ViewBinding(MessageAdapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageAdapterActivity_ViewBinding(MessageAdapterActivity target, View source) {
        this.target = target;

        // Each lookup is required, so message_adapter_layout must hold all three views with these
        // types.
        target.mMsgRcl = Utils.findRequiredViewAsType(source, R.id.message_adapter_recycle, "field 'mMsgRcl'", RecyclerView.class);
        target.mMsgRefresh = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'mMsgRefresh'", BGARefreshLayout.class);
        target.mMsgNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'mMsgNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapterActivity target = this.target;
        // target is cleared before the fields, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgRcl = null;
        target.mMsgRefresh = null;
        target.mMsgNull = null;
    }
}

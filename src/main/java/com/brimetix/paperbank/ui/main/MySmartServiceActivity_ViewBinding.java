/*
 * Connects MySmartServiceActivity's fields to the views in its layout and sends clicks on both
 * text buttons to onViewClicked. unbind undoes this, and it may run only once.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MySmartServiceActivity_ViewBinding implements Unbinder {
    private MySmartServiceActivity target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View kefuView;
    private View callView;

    @UiThread
    public MySmartServiceActivity_ViewBinding(MySmartServiceActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySmartServiceActivity_ViewBinding(final MySmartServiceActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws an IllegalStateException that names the field, so
        // the layout must contain these ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.kefu_tv, "field 'kefuTv' and method 'onViewClicked'");
        target.kefuTv = Utils.castView(view, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
        kefuView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one is handled; onViewClicked adds its own throttle on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onViewClicked'");
        target.callTv = Utils.castView(view, R.id.call_tv, "field 'callTv'", TextView.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        MySmartServiceActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.kefuTv = null;
        target.callTv = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        kefuView.setOnClickListener(null);
        kefuView = null;
        callView.setOnClickListener(null);
        callView = null;

    }
}

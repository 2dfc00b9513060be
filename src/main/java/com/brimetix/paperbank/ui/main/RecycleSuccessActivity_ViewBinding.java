/*
 * Connects RecycleSuccessActivity's record label and goods grid to the layout, and sends label
 * clicks to onViewClicked. unbind clears them and may run only once.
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

public class RecycleSuccessActivity_ViewBinding implements Unbinder {
    private RecycleSuccessActivity target;

    /**
     * Kept so that unbind can detach the label's click listener.
     */
    private View recordView;

    @UiThread
    public RecycleSuccessActivity_ViewBinding(RecycleSuccessActivity target) {
        // The window's decor view is the lookup root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecycleSuccessActivity_ViewBinding(final RecycleSuccessActivity target, View source) {
        this.target = target;

        View viw;
        // Throws an IllegalStateException naming the field and method if record_tv is missing or
        // is not a TextView.
        viw =Utils.findRequiredView(source,R.id.record_tv,"field 'recordTv' and method 'onViewClicked'");
        target.recordTv = Utils.castView(viw,R.id.record_tv,"field 'recordTv'",TextView.class);
        recordView =viw;
        viw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.mShopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'mShopRecycle'", RecyclerView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        RecycleSuccessActivity target = this.target;
        // A second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recordTv = null;
        target.mShopRecycle = null;

        // Detaching the listener drops the anonymous listener that holds the activity.
        recordView.setOnClickListener(null);
        recordView = null;

   }
}

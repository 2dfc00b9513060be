/*
 * Connects MembersActivity's annotated view fields to the views in its layout and routes taps on
 * hygz_tv to onViewClicked; ButterKnife.bind on the activity creates it, and unbind undoes the
 * work. Lookups use the window's decor view as root, and each required lookup throws an exception
 * naming the field when the id is missing or the view has another type.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MembersActivity_ViewBinding implements Unbinder {
    private MembersActivity target;

    @UiThread
    public MembersActivity_ViewBinding(MembersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembersActivity_ViewBinding(final MembersActivity target, View source) {
        this.target = target;

        target.viewPaper = Utils.findRequiredViewAsType(source, R.id.view_paper, "field 'viewPaper'", ViewPager.class);
        target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
        target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
        target.threeTv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'threeTv'", TextView.class);
        target.fourTv = Utils.findRequiredViewAsType(source, R.id.four_tv, "field 'fourTv'", TextView.class);
        target.fiveTv = Utils.findRequiredViewAsType(source, R.id.five_tv, "field 'fiveTv'", TextView.class);
        target.additionalProfitTv = Utils.findRequiredViewAsType(source, R.id.additionalProfit_tv, "field 'additionalProfitTv'", TextView.class);
        // The description names both the field and the click method, so an error for a missing
        // hygz_tv view points to both.
        View view = Utils.findRequiredView(source, R.id.hygz_tv, "field 'hygzTv' and method 'onViewClicked'");
        target.hygzTv = Utils.castView(view, R.id.hygz_tv, "field 'hygzTv'", TextView.class);
        // The clicked view is kept because unbind must remove its listener after the target
        // reference is cleared.
        view2 = view;
        // DebouncingOnClickListener passes one click to doClick and ignores further clicks until
        // it re-enables itself on a later main-thread message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    private View view2;

    @Override
    @CallSuper
    public void unbind() {
        MembersActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPaper = null;
        target.oneTv = null;
        target.twoTv = null;
        target.threeTv = null;
        target.fourTv = null;
        target.fiveTv = null;
        target.additionalProfitTv = null;
        target.hygzTv = null;

        // Removing the listener drops its hold on the activity, which the anonymous listener
        // captured as target.
        view2.setOnClickListener(null);
        view2 = null;
    }
}

/*
 * Connects PaperRecordingActivity's calendar and five text fields to the layout. The month label's
 * clicks go to onViewClicked, which opens the month picker. unbind clears everything and may run
 * only once.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.CustomCalendar;

public class PaperRecordingActivity_ViewBinding implements Unbinder {
    private PaperRecordingActivity target;

    /**
     * Only the month label has a listener, so it is the only view kept for unbind to detach.
     */
    private View tmonthView;

    @UiThread
    public PaperRecordingActivity_ViewBinding(PaperRecordingActivity target) {
        // Uses the window's decor view as the lookup root, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperRecordingActivity_ViewBinding(final PaperRecordingActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the field if the id is
        // missing or the view has the wrong type, so the layout must contain all six ids.
        target.mCal = Utils.findRequiredViewAsType(source, R.id.cal, "field 'mCal'", CustomCalendar.class);
        target.mTvWeightAll = Utils.findRequiredViewAsType(source, R.id.tv_weight_all, "field 'mTvWeightAll'", TextView.class);
        target.mTvJifenAll = Utils.findRequiredViewAsType(source, R.id.tv_jifen_all, "field 'mTvJifenAll'", TextView.class);
        // Looked up as a plain view first because it serves both as a typed field and as the host
        // of the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_time_month, "field 'mTvTimeMonth' and method 'onViewClicked'");
        target.mTvTimeMonth = Utils.castView(view, R.id.tv_time_month, "field 'mTvTimeMonth'", TextView.class);
        tmonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvWeightMonth = Utils.findRequiredViewAsType(source, R.id.tv_weight_month, "field 'mTvWeightMonth'", TextView.class);
        target.mTvJifenMonth = Utils.findRequiredViewAsType(source, R.id.tv_jifen_month, "field 'mTvJifenMonth'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PaperRecordingActivity target = this.target;
        // A second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mCal = null;
        target.mTvWeightAll = null;
        target.mTvJifenAll = null;
        target.mTvTimeMonth = null;
        target.mTvWeightMonth = null;
        target.mTvJifenMonth = null;

        // Detaching the listener drops the anonymous listener that refers to the activity.
        tmonthView.setOnClickListener(null);
        tmonthView = null;

    }
}

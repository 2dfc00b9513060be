/*
 * ButterKnife binding for MipcaActivityCapture. The constructor finds the four views by id and
 * writes them into the activity's fields. It also puts debounced click listeners on the close,
 * input and flash views, and each listener calls onViewClicked. unbind undoes all of this once.
 */
package com.brimetix.paperbank.ui.qrscan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MipcaActivityCapture_ViewBinding implements Unbinder {
    private MipcaActivityCapture target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View viewMipcaColse;
    private View viewInputImg;
    private View viewFlashLight;

    @UiThread
    public MipcaActivityCapture_ViewBinding(MipcaActivityCapture target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MipcaActivityCapture_ViewBinding(final MipcaActivityCapture target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the description names the field and method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.mipca_colse, "field 'mipcaColse' and method 'onViewClicked'");
        target.mipcaColse = Utils.castView(view, R.id.mipca_colse, "field 'mipcaColse'", ImageView.class);
        viewMipcaColse = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_img, "field 'inputImg' and method 'onViewClicked'");
        target.inputImg = Utils.castView(view, R.id.input_img, "field 'inputImg'", TextView.class);
        viewInputImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.flash_light, "field 'flashLight' and method 'onViewClicked'");
        target.flashLight = Utils.castView(view, R.id.flash_light, "field 'flashLight'", TextView.class);
        viewFlashLight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The container has no click handler, so no view reference is kept for it.
        target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MipcaActivityCapture target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mipcaColse = null;
        target.inputImg = null;
        target.flashLight = null;
        target.flMyContainer = null;

        // Removing the listeners drops their references to the activity.
        viewMipcaColse.setOnClickListener(null);
        viewMipcaColse = null;
        viewInputImg.setOnClickListener(null);
        viewInputImg = null;
        viewFlashLight.setOnClickListener(null);
        viewFlashLight = null;
    }
}

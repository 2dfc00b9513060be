/*
 * Connects RembersFragment's annotated view fields to views inside the fragment's inflated layout
 * and clears them again on unbind. ButterKnife.bind(this, view) in the fragment constructs it, and
 * the returned Unbinder is what the fragment keeps for onDestroyView.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class RembersFragment_ViewBinding implements Unbinder {
    private RembersFragment target;

    @UiThread
    public RembersFragment_ViewBinding(RembersFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, so the
        // layout must contain all eight views.
        target.dqqyRl = Utils.findRequiredViewAsType(source, R.id.dqqy_rl, "field 'dqqyRl'", RelativeLayout.class);
        target.expectLevelTv = Utils.findRequiredViewAsType(source, R.id.expectLevel_tv, "field 'expectLevelTv'", TextView.class);
        target.expectLevelImg = Utils.findRequiredViewAsType(source, R.id.expectLevel_img, "field 'expectLevelImg'", ImageView.class);
        target.currentProfitTv = Utils.findRequiredViewAsType(source, R.id.currentProfit_tv, "field 'currentProfitTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.needEnergyTv = Utils.findRequiredViewAsType(source, R.id.needEnergy_tv, "field 'needEnergyTv'", TextView.class);
        target.bgRl = Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'bgRl'", RelativeLayout.class);
        target.validDateTv = Utils.findRequiredViewAsType(source, R.id.validDate_tv, "field 'validDateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RembersFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the check above and
        // throws instead of silently repeating.
        this.target = null;

        target.dqqyRl = null;
        target.expectLevelTv = null;
        target.expectLevelImg = null;
        target.currentProfitTv = null;
        target.progressBar = null;
        target.needEnergyTv = null;
        target.bgRl = null;
        target.validDateTv = null;
    }
}

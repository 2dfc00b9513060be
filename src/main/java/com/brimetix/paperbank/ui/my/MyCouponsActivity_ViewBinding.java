/*
 * Binds MyCouponsActivity's three radio buttons, its radio group and its pager to views found
 * under a root, which defaults to the window's decor view. No click listeners are attached here,
 * because tab and page changes are wired in the activity's initViews, so unbind only sets fields
 * to null. Each lookup fails on a missing id. unbind throws IllegalStateException if it is called
 * after target has been cleared.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyCouponsActivity_ViewBinding implements Unbinder {
  private MyCouponsActivity target;

  @UiThread
  public MyCouponsActivity_ViewBinding(MyCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponsActivity_ViewBinding(MyCouponsActivity target, View source) {
    this.target = target;

    target.radioNoRb = Utils.findRequiredViewAsType(source, R.id.radio_no_rb, "field 'radioNoRb'", RadioButton.class);
    target.radioUseRb = Utils.findRequiredViewAsType(source, R.id.radio_use_rb, "field 'radioUseRb'", RadioButton.class);
    target.radioOverdueRb = Utils.findRequiredViewAsType(source, R.id.radio_overdue_rb, "field 'radioOverdueRb'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recoderViewpager = Utils.findRequiredViewAsType(source, R.id.recoder_viewpager, "field 'recoderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above instead of touching
    // fields that are already null.
    this.target = null;

    target.radioNoRb = null;
    target.radioUseRb = null;
    target.radioOverdueRb = null;
    target.radioGroup = null;
    target.recoderViewpager = null;
  }
}

/*
 * Looks up the six views the activity's annotated fields name, assigns them, and later clears
 * them. The one-argument constructor searches the activity's whole window from its decor view; the
 * two-argument one searches under a given root. Each binding can be unbound once.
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

public class NewExchangeRecoderActivity_ViewBinding implements Unbinder {
  private NewExchangeRecoderActivity target;

  @UiThread
  public NewExchangeRecoderActivity_ViewBinding(NewExchangeRecoderActivity target) {
    // Searching from the decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExchangeRecoderActivity_ViewBinding(NewExchangeRecoderActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mRecoderRadioGroup = Utils.findRequiredViewAsType(source, R.id.recoder_radio_group, "field 'mRecoderRadioGroup'", RadioGroup.class);
    target.mRadioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'mRadioAll'", RadioButton.class);
    target.mRadioOrder = Utils.findRequiredViewAsType(source, R.id.radio_order, "field 'mRadioOrder'", RadioButton.class);
    target.mRadioSend = Utils.findRequiredViewAsType(source, R.id.radio_send, "field 'mRadioSend'", RadioButton.class);
    target.mRecoderViewpager = Utils.findRequiredViewAsType(source, R.id.recoder_viewpager, "field 'mRecoderViewpager'", ViewPager.class);
    target.radioAly = Utils.findRequiredViewAsType(source, R.id.radio_aly, "field 'radioAly'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExchangeRecoderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecoderRadioGroup = null;
    target.mRadioAll = null;
    target.mRadioOrder = null;
    target.mRadioSend = null;
    target.mRecoderViewpager = null;
    target.radioAly = null;
  }
}

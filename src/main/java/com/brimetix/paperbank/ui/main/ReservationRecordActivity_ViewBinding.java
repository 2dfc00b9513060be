/*
 * Binds the record activity's six view fields by id and clears them again. Each lookup throws an
 * exception naming the field if the view is missing or of another type. unbind nulls every field
 * so the activity stops holding its views, and a second unbind throws because target is already
 * null.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ReservationRecordActivity_ViewBinding implements Unbinder {
  private ReservationRecordActivity target;

  @UiThread
  public ReservationRecordActivity_ViewBinding(ReservationRecordActivity target) {
    // Looks the views up under the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationRecordActivity_ViewBinding(ReservationRecordActivity target, View source) {
    this.target = target;

    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'radioAll'", RadioButton.class);
    target.radioRecycle = Utils.findRequiredViewAsType(source, R.id.radio_recycle, "field 'radioRecycle'", RadioButton.class);
    target.radioComplete = Utils.findRequiredViewAsType(source, R.id.radio_complete, "field 'radioComplete'", RadioButton.class);
    target.radioCancel = Utils.findRequiredViewAsType(source, R.id.radio_cancel, "field 'radioCancel'", RadioButton.class);
    target.recoderRadioGroup = Utils.findRequiredViewAsType(source, R.id.recoder_radio_group, "field 'recoderRadioGroup'", RadioGroup.class);
    target.recoderViewpager = Utils.findRequiredViewAsType(source, R.id.recoder_viewpager, "field 'recoderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationRecordActivity target = this.target;
    // Clearing target before the fields makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioAll = null;
    target.radioRecycle = null;
    target.radioComplete = null;
    target.radioCancel = null;
    target.recoderRadioGroup = null;
    target.recoderViewpager = null;
  }
}

/*
 * Wires ActivityInputImei's fields and click handling, as ButterKnife.bind does. The constructor
 * finds each required view under the root, casts it to its field type and stores it on the
 * activity. It also gives the three clickable views listeners that forward to target.onClick.
 * Those views are kept in fields so unbind can detach the listeners later.
 */
package com.brimetix.paperbank.ui.shredder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.ClearEditText;

public class ActivityInputImei_ViewBinding implements Unbinder {
  private ActivityInputImei target;

  private View viewInputImeiRel;

  private View viewInputImeiClose;

  private View viewCustomTel;

  @UiThread
  public ActivityInputImei_ViewBinding(ActivityInputImei target) {
    // The one-argument form searches the window's decor view, so it only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInputImei_ViewBinding(final ActivityInputImei target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.mInputImeiEdit = Utils.findRequiredViewAsType(source, R.id.input_imei_edit, "field 'mInputImeiEdit'", ClearEditText.class);
    target.mInputImeiTv = Utils.findRequiredViewAsType(source, R.id.input_imei_tv, "field 'mInputImeiTv'", TextView.class);
    target.mInputImeiPro = Utils.findRequiredViewAsType(source, R.id.input_imei_pro, "field 'mInputImeiPro'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.input_imei_rel, "field 'mInputImeiRel' and method 'onClick'");
    target.mInputImeiRel = Utils.castView(view, R.id.input_imei_rel, "field 'mInputImeiRel'", RelativeLayout.class);
    viewInputImeiRel = view;
    // The debouncing listener ignores further clicks until the main thread has posted its reset,
    // so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_imei_close, "field 'mInputImeiClose' and method 'onClick'");
    target.mInputImeiClose = Utils.castView(view, R.id.input_imei_close, "field 'mInputImeiClose'", ImageView.class);
    viewInputImeiClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_tel, "field 'mCustomTel' and method 'onClick'");
    target.mCustomTel = Utils.castView(view, R.id.custom_tel, "field 'mCustomTel'", TextView.class);
    viewCustomTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInputImei target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fields are nulled and listeners removed so the views no longer hold the activity after
    // unbinding.
    this.target = null;

    target.mInputImeiEdit = null;
    target.mInputImeiTv = null;
    target.mInputImeiPro = null;
    target.mInputImeiRel = null;
    target.mInputImeiClose = null;
    target.mCustomTel = null;

    viewInputImeiRel.setOnClickListener(null);
    viewInputImeiRel = null;
    viewInputImeiClose.setOnClickListener(null);
    viewInputImeiClose = null;
    viewCustomTel.setOnClickListener(null);
    viewCustomTel = null;
  }
}

/*
 * Wires ActivityScanResult's ten view fields and its click handling, as ButterKnife.bind does. The
 * constructor looks up each required view under the root and stores it on the activity. The
 * button, repair link and close icon get listeners that forward to target.onClick, and those three
 * views are also kept here. unbind then nulls the activity's fields and detaches the listeners
 * from the kept views.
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

public class ActivityScanResult_ViewBinding implements Unbinder {
  private ActivityScanResult target;

  private View viewScanResultBtn;

  private View viewScanResultRepaire;

  private View viewScanResultClose;

  @UiThread
  public ActivityScanResult_ViewBinding(ActivityScanResult target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityScanResult_ViewBinding(final ActivityScanResult target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message, so a layout mismatch fails at bind time.
    target.mScanResultImg = Utils.findRequiredViewAsType(source, R.id.scan_result_img, "field 'mScanResultImg'", ImageView.class);
    target.mScanResultTv = Utils.findRequiredViewAsType(source, R.id.scan_result_tv, "field 'mScanResultTv'", TextView.class);
    target.mScanResultNumberTv = Utils.findRequiredViewAsType(source, R.id.scan_result_number_tv, "field 'mScanResultNumberTv'", TextView.class);
    // The divider field is a plain View, so it is found without a type cast.
    target.mScanResultDivider = Utils.findRequiredView(source, R.id.scan_result_divider, "field 'mScanResultDivider'");
    target.mScanResultAddress = Utils.findRequiredViewAsType(source, R.id.scan_result_address, "field 'mScanResultAddress'", TextView.class);
    // A view bound to both a field and onClick is looked up once, then cast. The description
    // string names both so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.scan_result_btn, "field 'mScanResultBtn' and method 'onClick'");
    target.mScanResultBtn = Utils.castView(view, R.id.scan_result_btn, "field 'mScanResultBtn'", RelativeLayout.class);
    viewScanResultBtn = view;
    // The debouncing listener drops further clicks until the main thread posts its reset, so one
    // quick double tap cannot start shredding twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_result_repaire, "field 'mScanResultRepaire' and method 'onClick'");
    target.mScanResultRepaire = Utils.castView(view, R.id.scan_result_repaire, "field 'mScanResultRepaire'", TextView.class);
    viewScanResultRepaire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScanResultBtnTv = Utils.findRequiredViewAsType(source, R.id.scan_result_btn_tv, "field 'mScanResultBtnTv'", TextView.class);
    target.mScanResultBtnPro = Utils.findRequiredViewAsType(source, R.id.scan_result_btn_pro, "field 'mScanResultBtnPro'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.scan_result_close, "field 'mScanResultClose' and method 'onClick'");
    target.mScanResultClose = Utils.castView(view, R.id.scan_result_close, "field 'mScanResultClose'", ImageView.class);
    viewScanResultClose = view;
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
    ActivityScanResult target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners stops the views and the binding from keeping
    // the finished activity reachable.
    target.mScanResultImg = null;
    target.mScanResultTv = null;
    target.mScanResultNumberTv = null;
    target.mScanResultDivider = null;
    target.mScanResultAddress = null;
    target.mScanResultBtn = null;
    target.mScanResultRepaire = null;
    target.mScanResultBtnTv = null;
    target.mScanResultBtnPro = null;
    target.mScanResultClose = null;

    viewScanResultBtn.setOnClickListener(null);
    viewScanResultBtn = null;
    viewScanResultRepaire.setOnClickListener(null);
    viewScanResultRepaire = null;
    viewScanResultClose.setOnClickListener(null);
    viewScanResultClose = null;
  }
}

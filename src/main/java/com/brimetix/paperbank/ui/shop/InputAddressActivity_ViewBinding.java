/*
 * Connects InputAddressActivity's annotated view fields to views in a given root. Clicks on the
 * area row and the submit button are routed to onViewClicked. The constructors fill the fields;
 * unbind clears them and detaches both click listeners, after which the binding can't be used
 * again.
 */
package com.brimetix.paperbank.ui.shop;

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

public class InputAddressActivity_ViewBinding implements Unbinder {
  private InputAddressActivity target;

  private View rlAreaView;
  private View nextSkipView;

  @UiThread
  public InputAddressActivity_ViewBinding(InputAddressActivity activity) {
    // With only the activity given, the window's decor view is the root searched for each id.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InputAddressActivity_ViewBinding(final InputAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than on first use.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", ClearEditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    // The view is fetched once, cast to the field type and kept in rlAreaView, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
    target.mRlArea = Utils.castView(view, R.id.rl_area, "field 'mRlArea'", RelativeLayout.class);
    rlAreaView = view;
    // The debouncing listener ignores a click that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_skip, "field 'mTvNextSkip' and method 'onViewClicked'");
    target.mTvNextSkip = Utils.castView(view, R.id.tv_next_skip, "field 'mTvNextSkip'", RelativeLayout.class);
    nextSkipView = view;
    // The submit button gets the same debounce, on top of the disable done in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNextSkipTv = Utils.findRequiredViewAsType(source, R.id.tv_next_skip_tv, "field 'mNextSkipTv'", TextView.class);
    target.mNextSkipPro = Utils.findRequiredViewAsType(source, R.id.tv_next_skip_pro, "field 'mNextSkipPro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAddressActivity target = this.target;
    // A second unbind throws instead of running on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvName = null;
    target.mTvJifen = null;
    target.mEtName = null;
    target.mEtTel = null;
    target.mTvArea = null;
    target.mRlArea = null;
    target.mTvAddressDetail = null;
    target.mTvNextSkip = null;
    target.mNextSkipTv = null;
    target.mNextSkipPro = null;

    // Listeners are removed so the views no longer hold the activity.
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    nextSkipView.setOnClickListener(null);
    nextSkipView = null;
  }
}

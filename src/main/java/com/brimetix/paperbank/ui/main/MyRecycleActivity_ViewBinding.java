/*
 * Binds the views of MyRecycleActivity by id and routes taps on the address row, the confirm
 * button, both weight buttons and the title's right text to onViewClicked. The constructor fills
 * the activity's fields and keeps each clickable view. unbind later uses those saved views to
 * clear the fields and detach the listeners.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.banner.Banner;

public class MyRecycleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyRecycleActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View addressRlView;

  private View confirmBtnView;

  private View weightLowBtnView;

  private View weightHeightBtnView;

  private View titleTextRightView;

  @UiThread
  public MyRecycleActivity_ViewBinding(MyRecycleActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecycleActivity_ViewBinding(final MyRecycleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // layout and field must agree.
    target.infoNametv = Utils.findRequiredViewAsType(source, R.id.infoNametv, "field 'infoNametv'", TextView.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.addressName_tv, "field 'addressNameTv'", TextView.class);
    target.addDresstipTv = Utils.findRequiredViewAsType(source, R.id.add_dresstip_tv, "field 'addDresstipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onViewClicked'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    // DebouncingOnClickListener ignores a click that follows another click too closely, before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.toalTv = Utils.findRequiredViewAsType(source, R.id.toal_tv, "field 'toalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmRl = Utils.findRequiredViewAsType(source, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
    target.bnBanner = Utils.findRequiredViewAsType(source, R.id.bn_banner, "field 'bnBanner'", Banner.class);
    target.addressimg = Utils.findRequiredViewAsType(source, R.id.addressimg, "field 'addressimg'", ImageView.class);
    target.addressshowLl = Utils.findRequiredViewAsType(source, R.id.addressshow_ll, "field 'addressshowLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.weight_low_btn, "field 'weightLowBtn' and method 'onViewClicked'");
    target.weightLowBtn = Utils.castView(view, R.id.weight_low_btn, "field 'weightLowBtn'", Button.class);
    weightLowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_height_btn, "field 'weightHeightBtn' and method 'onViewClicked'");
    target.weightHeightBtn = Utils.castView(view, R.id.weight_height_btn, "field 'weightHeightBtn'", Button.class);
    weightHeightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", TextView.class);
    target.priceTipTv = Utils.findRequiredViewAsType(source, R.id.price_tip_tv, "field 'priceTipTv'", TextView.class);
    // The title's right text has no field in the activity, only the click route, so only its view
    // is saved here.
    view = Utils.findRequiredView(source, R.id.title_text_right, "method 'onViewClicked'");
    titleTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecycleActivity target = this.target;
    // A second unbind call fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoNametv = null;
    target.addressNameTv = null;
    target.addDresstipTv = null;
    target.addressRl = null;
    target.remarkEt = null;
    target.toalTv = null;
    target.confirmBtn = null;
    target.confirmRl = null;
    target.nestedSv = null;
    target.bnBanner = null;
    target.addressimg = null;
    target.addressshowLl = null;
    target.weightLowBtn = null;
    target.weightHeightBtn = null;
    target.jiantou = null;
    target.priceTipTv = null;

    // Removing listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    weightLowBtnView.setOnClickListener(null);
    weightLowBtnView = null;
    weightHeightBtnView.setOnClickListener(null);
    weightHeightBtnView = null;
    titleTextRightView.setOnClickListener(null);
    titleTextRightView = null;
  }
}

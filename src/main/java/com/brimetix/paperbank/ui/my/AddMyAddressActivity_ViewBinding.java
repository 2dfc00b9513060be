/*
 * Looks up each of AddMyAddressActivity's form views in a source view, casts it to its expected
 * type and writes it into the activity's fields. Taps on the four clickable views are routed to
 * the activity's click method through one debounced listener. unbind must run once: it nulls the
 * activity's view fields and detaches the listeners, and a second call throws. The one-argument
 * constructor uses the window's decor view as the source, so the activity's layout must already be
 * set.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.ClearEditText;

/**
 * Binds AddMyAddressActivity's form. The area, community, delete and location views share click,
 * which switches on the clicked view's id.
 */
public class AddMyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as already cleared.
   */
  private AddMyAddressActivity target;

  /**
   * The clickable views are also kept here, not only in the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View areaView;
  private View communityView;
  private View deleteView;
  private View locationView;

  @UiThread
  public AddMyAddressActivity_ViewBinding(AddMyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyAddressActivity_ViewBinding(final AddMyAddressActivity target, View source) {
    this.target = target;

    // One debouncing listener is shared by all four clickable views, so rapid repeat taps are
    // dropped. The activity tells the views apart by id inside click.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", ClearEditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    // findRequiredView throws if the id is not found in source. The description string names the
    // field and method in that error.
    areaView = Utils.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'click'");
    target.mRlArea = Utils.castView(areaView, R.id.rl_area, "field 'mRlArea'", RelativeLayout.class);
    areaView.setOnClickListener(click);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", ClearEditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    communityView = Utils.findRequiredView(source, R.id.rl_community, "field 'rlCommunity' and method 'click'");
    target.rlCommunity = Utils.castView(communityView, R.id.rl_community, "field 'rlCommunity'", RelativeLayout.class);
    communityView.setOnClickListener(click);
    deleteView = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'click'");
    target.deleteTv = Utils.castView(deleteView, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteView.setOnClickListener(click);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    locationView = Utils.findRequiredView(source, R.id.location_img, "field 'locationImg' and method 'click'");
    target.locationImg = Utils.castView(locationView, R.id.location_img, "field 'locationImg'", ImageView.class);
    locationView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be nulled
    // through it.
    AddMyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtTel = null;
    target.mTvArea = null;
    target.mRlArea = null;
    target.mTvAddressDetail = null;
    target.saveBtn = null;
    target.tvCommunity = null;
    target.rlCommunity = null;
    target.deleteTv = null;
    target.addressRl = null;
    target.locationImg = null;

    areaView.setOnClickListener(null);
    areaView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}

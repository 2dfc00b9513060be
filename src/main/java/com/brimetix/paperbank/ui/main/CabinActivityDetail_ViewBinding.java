/*
 * Fills CabinActivityDetail's five view fields by looking up each id in a source view, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as source, so the
 * layout must already be set. findRequiredViewAsType throws if an id is absent or has the wrong
 * view type. unbind works once, because the first call clears target.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class CabinActivityDetail_ViewBinding implements Unbinder {
  private CabinActivityDetail target;

  @UiThread
  public CabinActivityDetail_ViewBinding(CabinActivityDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabinActivityDetail_ViewBinding(CabinActivityDetail target, View source) {
    this.target = target;

    target.cabinImg = Utils.findRequiredViewAsType(source, R.id.cabin_img, "field 'cabinImg'", ImageView.class);
    target.cabinAddressTv = Utils.findRequiredViewAsType(source, R.id.cabin_address_tv, "field 'cabinAddressTv'", TextView.class);
    target.cabinAddressdetailTv = Utils.findRequiredViewAsType(source, R.id.cabin_addressdetail_tv, "field 'cabinAddressdetailTv'", TextView.class);
    target.cabintDistanceTv = Utils.findRequiredViewAsType(source, R.id.cabint_distance_tv, "field 'cabintDistanceTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CabinActivityDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any later unbind.
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbinding.
    target.cabinImg = null;
    target.cabinAddressTv = null;
    target.cabinAddressdetailTv = null;
    target.cabintDistanceTv = null;
    target.recyclerView = null;
  }
}

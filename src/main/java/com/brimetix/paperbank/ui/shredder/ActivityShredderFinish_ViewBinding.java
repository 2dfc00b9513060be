/*
 * Binds the activity's annotated view fields to the layout views with matching IDs. It also makes
 * a confirm-button click call onViewClicked, and unbind later undoes all of this. The constructor
 * looks up each view, casts it to the field's type and stores it on the target. unbind nulls every
 * field and removes the button listener, and it may run once only.
 */
package com.brimetix.paperbank.ui.shredder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.banner.Banner;

public class ActivityShredderFinish_ViewBinding implements Unbinder {
  private ActivityShredderFinish target;

  private View viewConfirmBtn;

  @UiThread
  public ActivityShredderFinish_ViewBinding(ActivityShredderFinish target) {
    // The window's decor view is used as the root for all the ID lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShredderFinish_ViewBinding(final ActivityShredderFinish target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the ID is missing from the layout
    // or the view has the wrong type.
    target.cabinimg = Utils.findRequiredViewAsType(source, R.id.cabinimg, "field 'cabinimg'", ImageView.class);
    target.cabinTitle = Utils.findRequiredViewAsType(source, R.id.cabin_title, "field 'cabinTitle'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    target.toudititle = Utils.findRequiredViewAsType(source, R.id.toudititle, "field 'toudititle'", TextView.class);
    // The view is also kept in viewConfirmBtn so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    viewConfirmBtn = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so
    // onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.deliverTv = Utils.findRequiredViewAsType(source, R.id.deliver_tv, "field 'deliverTv'", TextView.class);
    target.levelPointTv = Utils.findRequiredViewAsType(source, R.id.level_point_tv, "field 'levelPointTv'", TextView.class);
    target.extraTv = Utils.findRequiredViewAsType(source, R.id.extra_tv, "field 'extraTv'", TextView.class);
    target.toalTv = Utils.findRequiredViewAsType(source, R.id.toal_tv, "field 'toalTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.needPointTv = Utils.findRequiredViewAsType(source, R.id.need_point_tv, "field 'needPointTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShredderFinish target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cabinimg = null;
    target.cabinTitle = null;
    target.addressTv = null;
    target.weightTv = null;
    target.toudititle = null;
    target.confirmBtn = null;
    target.deliverTv = null;
    target.levelPointTv = null;
    target.extraTv = null;
    target.toalTv = null;
    target.banner = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.needPointTv = null;

    // Removing the listener stops the button from keeping the activity reachable after unbinding.
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}

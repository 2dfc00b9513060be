/*
 * Connects PointDetailActivity's four view fields by id and makes taps on the date text call
 * onViewClicked, which opens the month picker. The date view is kept in its own field because
 * unbind needs it to remove the click listener after the activity's fields have been set to null.
 * Unbinding a second time throws IllegalStateException.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  /**
   * Kept apart from target.tixianRecoderDate, which unbind sets to null before it removes the
   * listener.
   */
  private View tixianRecoderDateView;

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetailActivity_ViewBinding(final PointDetailActivity target, View source) {
    this.target = target;

    target.mPointDetailRecycle = Utils.findRequiredViewAsType(source, R.id.point_detail_recycle, "field 'mPointDetailRecycle'", RecyclerView.class);
    target.mPointDetailRefresh = Utils.findRequiredViewAsType(source, R.id.point_detail_refresh, "field 'mPointDetailRefresh'", BGARefreshLayout.class);
    View view;
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tixian_recoder_date, "field 'tixianRecoderDate' and method 'onViewClicked'");
    target.tixianRecoderDate = Utils.castView(view, R.id.tixian_recoder_date, "field 'tixianRecoderDate'", TextView.class);
    tixianRecoderDateView = view;
    // The debouncing listener ignores clicks that follow one another too closely, so a fast double
    // tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tixianRecoderDesc = Utils.findRequiredViewAsType(source, R.id.tixian_recoder_desc, "field 'tixianRecoderDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointDetailRecycle = null;
    target.mPointDetailRefresh = null;
    target.tixianRecoderDate = null;
    target.tixianRecoderDesc = null;

    // Removing the listener stops the view from calling back into the activity after unbind.
    tixianRecoderDateView.setOnClickListener(null);
    tixianRecoderDateView = null;
  }
}

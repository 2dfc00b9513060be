/*
 * Binds the four view fields of TixianRecoderActivity and sends clicks on the date text to its
 * onClick method. unbind clears the fields and the listener, and it may be called only once.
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

import com.brimetix.paperbank.R;

public class TixianRecoderActivity_ViewBinding implements Unbinder {
  private TixianRecoderActivity target;

  private View dateView;

  @UiThread
  public TixianRecoderActivity_ViewBinding(TixianRecoderActivity target) {
    // The decor view is used as the root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianRecoderActivity_ViewBinding(final TixianRecoderActivity target, View source) {
    this.target = target;

    View view;
    // A missing tixian_recoder_date throws, and the message names both mDateTv and onClick.
    view = Utils.findRequiredView(source, R.id.tixian_recoder_date, "field 'mDateTv' and method 'onClick'");
    target.mDateTv = Utils.castView(view, R.id.tixian_recoder_date, "field 'mDateTv'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick's switch on the view id matches
        // tixian_recoder_date.
        target.onClick(p0);
      }
    });
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tixian_recoder_desc, "field 'mDescTv'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.tixian_recoder_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mMonthNull = Utils.findRequiredViewAsType(source, R.id.tixian_recoder_month_null, "field 'mMonthNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianRecoderActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mDescTv = null;
    target.mRecycleView = null;
    target.mMonthNull = null;

    // The listener captures target, so removing it stops the date view from keeping the activity
    // reachable.
    dateView.setOnClickListener(null);
    dateView = null;
  }
}

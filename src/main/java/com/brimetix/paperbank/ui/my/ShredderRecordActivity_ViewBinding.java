/*
 * Connects a ShredderRecordActivity to its layout. It stores the RecyclerView, the refresh layout
 * and two labels in the activity's fields. Only the month label is clickable, and its debounced
 * click calls the no-argument onViewClicked, which opens the month picker. That label's view is
 * also kept here so unbind can remove its listener after nulling the four fields. A second unbind
 * throws.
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

public class ShredderRecordActivity_ViewBinding implements Unbinder {
  private ShredderRecordActivity target;

  private View tixianRecoderDateView;

  @UiThread
  public ShredderRecordActivity_ViewBinding(ShredderRecordActivity target) {
    // Searches the decor view, so setContentView must already have inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShredderRecordActivity_ViewBinding(final ShredderRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mShredderRecoderRecy = Utils.findRequiredViewAsType(source, R.id.shredder_recoder_recy, "field 'mShredderRecoderRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.shredder_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    // Throws if tixian_recoder_date is missing; the description text goes only into that error.
    view = Utils.findRequiredView(source, R.id.tixian_recoder_date, "field 'tixianRecoderDate' and method 'onViewClicked'");
    target.tixianRecoderDate = Utils.castView(view, R.id.tixian_recoder_date, "field 'tixianRecoderDate'", TextView.class);
    tixianRecoderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tixianRecoderDesc = Utils.findRequiredViewAsType(source, R.id.tixian_recoder_desc, "field 'tixianRecoderDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShredderRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.mShredderRecoderRecy = null;
    target.mRefresh = null;
    target.tixianRecoderDate = null;
    target.tixianRecoderDesc = null;

    // Dropping the listener releases the anonymous listener's reference to the activity.
    tixianRecoderDateView.setOnClickListener(null);
    tixianRecoderDateView = null;
  }
}

/*
 * Looks up the title, arrow and content views of one service-article row and stores them in
 * MySmartServiceAdapter.ViewHolder, then clears them on unbind, which may be called only once.
 */
package com.brimetix.paperbank.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MySmartServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so a second call throws.
   */
  private MySmartServiceAdapter.ViewHolder target;

  @UiThread
  public MySmartServiceAdapter$ViewHolder_ViewBinding(MySmartServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.fangxiangImg = Utils.findRequiredViewAsType(source, R.id.fangxiang_img, "field 'fangxiangImg'", ImageView.class);
    // contentTv is required even though the adapter may hide it with GONE.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySmartServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.fangxiangImg = null;
    target.contentTv = null;
  }
}

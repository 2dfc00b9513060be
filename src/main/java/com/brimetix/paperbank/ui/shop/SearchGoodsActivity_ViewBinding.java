/*
 * Fills a SearchGoodsActivity's fields with the search screen's views, and sends clicks on the
 * cancel text and the delete icon to the activity's onViewClicked. unbind undoes all of this. The
 * constructor must run after the activity's layout is set, because each required lookup fails if
 * its id is missing from the source view. unbind may run only once: a second call finds target
 * null and throws.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.searchhistory.TagFlowLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. It becomes null after unbind, which marks the binding
   * as spent.
   */
  private SearchGoodsActivity target;

  /**
   * Raw views kept apart from the activity's typed fields, so unbind can still detach their
   * listeners after nulling those fields.
   */
  private View cancelTvView;

  private View deleteImgView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // Both clickable views share one handler, and the activity tells them apart by the clicked
    // view's id. The debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.hideSearchRl = Utils.findRequiredViewAsType(source, R.id.hide_search_rl, "field 'hideSearchRl'", LinearLayout.class);
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", TextView.class);
    target.searchfoundTl = Utils.findRequiredViewAsType(source, R.id.searchfound_tl, "field 'searchfoundTl'", TagFlowLayout.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.cancelTv = null;
    target.deleteImg = null;
    target.mFlowLayout = null;
    target.hideSearchRl = null;
    target.searchTitle = null;
    target.searchfoundTl = null;
    target.searchLl = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
  }
}

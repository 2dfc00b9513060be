/*
 * Connects every @BindView field of the package-level ViewHolder to its view in the row, and
 * releases them again. ButterKnife.bind(this, itemView) in the ViewHolder constructor finds this
 * class by the holder's class name plus _ViewBinding, so renaming ViewHolder means renaming this
 * class too. The constructor must finish before the holder's own setup runs, because that setup
 * uses recyclerView. unbind may run only once and nulls all twenty fields.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ViewHolder target;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view source by id and casts the result to the given class. It
    // throws with the quoted field name when the id is absent or the type differs.
    target.moreTimeTv = Utils.findRequiredViewAsType(source, R.id.more_time_tv, "field 'moreTimeTv'", TextView.class);
    target.moreStateTv = Utils.findRequiredViewAsType(source, R.id.more_state_tv, "field 'moreStateTv'", TextView.class);
    // The nested list is bound before the holder gives it an adapter, so it has no child rows yet.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.integralMoreTv = Utils.findRequiredViewAsType(source, R.id.integral_more_tv, "field 'integralMoreTv'", TextView.class);
    target.countMoreTv = Utils.findRequiredViewAsType(source, R.id.count_more_tv, "field 'countMoreTv'", TextView.class);
    target.titleStateMoreTv = Utils.findRequiredViewAsType(source, R.id.title_state_more_tv, "field 'titleStateMoreTv'", TextView.class);
    // Both QR-code entries are Buttons despite the Tv suffix; the class given here must match both
    // the field and the view in the layout.
    target.moreQrcodeTv = Utils.findRequiredViewAsType(source, R.id.more_qrcode_tv, "field 'moreQrcodeTv'", Button.class);
    target.refundMoreTv = Utils.findRequiredViewAsType(source, R.id.refund_more_tv, "field 'refundMoreTv'", TextView.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
    target.singleTimeTv = Utils.findRequiredViewAsType(source, R.id.single_time_tv, "field 'singleTimeTv'", TextView.class);
    target.singleStateTv = Utils.findRequiredViewAsType(source, R.id.single_state_tv, "field 'singleStateTv'", TextView.class);
    // item_img is also the ImageView id in SpecialImageAdapter's rows. Binding runs in the
    // ViewHolder constructor before the nested list gets its adapter, so no image rows exist yet
    // and this lookup can only match an item_img in the outer row layout.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.countSingleTv = Utils.findRequiredViewAsType(source, R.id.count_single_tv, "field 'countSingleTv'", TextView.class);
    target.titleStateSingleTv = Utils.findRequiredViewAsType(source, R.id.title_state_single_tv, "field 'titleStateSingleTv'", TextView.class);
    target.singleQrcodeTv = Utils.findRequiredViewAsType(source, R.id.single_qrcode_tv, "field 'singleQrcodeTv'", Button.class);
    target.refundSingleTv = Utils.findRequiredViewAsType(source, R.id.refund_single_tv, "field 'refundSingleTv'", TextView.class);
    // If any lookup above fails, the exception stops the holder from being created.
    target.singleLl = Utils.findRequiredViewAsType(source, R.id.single_ll, "field 'singleLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTimeTv = null;
    target.moreStateTv = null;
    // Only @BindView fields are cleared here; the holder's specialImageAdapter field stays set.
    target.recyclerView = null;
    target.integralMoreTv = null;
    target.countMoreTv = null;
    target.titleStateMoreTv = null;
    target.moreQrcodeTv = null;
    target.refundMoreTv = null;
    target.moreLl = null;
    target.singleTimeTv = null;
    target.singleStateTv = null;
    target.itemImg = null;
    target.orderName = null;
    target.countTv = null;
    target.integralTv = null;
    target.countSingleTv = null;
    target.titleStateSingleTv = null;
    target.singleQrcodeTv = null;
    target.refundSingleTv = null;
    target.singleLl = null;
  }
}

/*
 * Connects ShredderRecordDetailActivity's annotated fields to views found under a source view and
 * routes clicks on tejia_img to onViewClicked. unbind undoes both. The one-argument constructor
 * uses the window's decor view as the source, so it needs the content view to be set first. unbind
 * works only once, because it clears target and a second call finds it null and throws.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ShredderRecordDetailActivity_ViewBinding implements Unbinder {
  private ShredderRecordDetailActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's own field has
   * been cleared.
   */
  private View tejiaImgView;

  @UiThread
  public ShredderRecordDetailActivity_ViewBinding(ShredderRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShredderRecordDetailActivity_ViewBinding(final ShredderRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field when the id is missing from the layout
    // or the view has another type.
    target.communityName = Utils.findRequiredViewAsType(source, R.id.communityName, "field 'communityName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'createTime'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.levelPoint = Utils.findRequiredViewAsType(source, R.id.levelPoint, "field 'levelPoint'", TextView.class);
    // The tejia_img view is looked up once, then cast for the field and reused as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tejia_img, "field 'tejiaImg' and method 'onViewClicked'");
    target.tejiaImg = Utils.castView(view, R.id.tejia_img, "field 'tejiaImg'", ImageView.class);
    tejiaImgView = view;
    // The debouncing listener filters repeated clicks before calling doClick, which forwards each
    // click it passes to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.deliverTypeImg = Utils.findRequiredViewAsType(source, R.id.deliver_type_img, "field 'deliverTypeImg'", ImageView.class);
    target.deliverTv = Utils.findRequiredViewAsType(source, R.id.deliver_tv, "field 'deliverTv'", TextView.class);
    target.channelpointTv = Utils.findRequiredViewAsType(source, R.id.channelpoint_tv, "field 'channelpointTv'", TextView.class);
    target.channelpointLl = Utils.findRequiredViewAsType(source, R.id.channelpoint_ll, "field 'channelpointLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShredderRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes any later unbind call fail on the
    // check above.
    this.target = null;

    target.communityName = null;
    target.createTime = null;
    target.pointTv = null;
    target.levelPoint = null;
    target.tejiaImg = null;
    target.deliverTypeImg = null;
    target.deliverTv = null;
    target.channelpointTv = null;
    target.channelpointLl = null;

    tejiaImgView.setOnClickListener(null);
    tejiaImgView = null;
  }
}

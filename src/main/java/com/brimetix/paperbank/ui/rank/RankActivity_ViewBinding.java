/*
 * Connects RankActivity's annotated fields to views found by id in a source view, and attaches the
 * click handler for the rank_my_other view. The one-argument constructor passes the activity's
 * decor view as the source to the two-argument one, which does the lookups. Each required lookup
 * fails when the view is missing or has another type, and the description string names the field
 * in that error. unbind reverses all of this once: it nulls every bound field and removes the
 * click listener, and a second call throws IllegalStateException.
 */
package com.brimetix.paperbank.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.CircleImageView;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RankActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rankMyOtherView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    target.mRankAdd = Utils.findRequiredViewAsType(source, R.id.rank_add, "field 'mRankAdd'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.rank_my_other, "field 'mRankMyOther' and method 'onViewClicked'");
    target.mRankMyOther = Utils.castView(view, R.id.rank_my_other, "field 'mRankMyOther'", TextView.class);
    rankMyOtherView = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks, so a
    // double tap won't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRankRecycle = Utils.findRequiredViewAsType(source, R.id.rank_recycle, "field 'mRankRecycle'", RecyclerView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.my_rank_tv, "field 'mRankTv'", TextView.class);
    target.mRankImg = Utils.findRequiredViewAsType(source, R.id.my_rank_img, "field 'mRankImg'", CircleImageView.class);
    target.mShredderCount = Utils.findRequiredViewAsType(source, R.id.my_shredder_count, "field 'mShredderCount'", TextView.class);
    target.mShredderWeight = Utils.findRequiredViewAsType(source, R.id.my_shredder_weight, "field 'mShredderWeight'", TextView.class);
    target.mRankLinNull = Utils.findRequiredViewAsType(source, R.id.my_rank_lin_null, "field 'mRankLinNull'", LinearLayout.class);
    target.mRankLin = Utils.findRequiredViewAsType(source, R.id.my_rank_lin, "field 'mRankLin'", LinearLayout.class);
    target.mRankImgNull = Utils.findRequiredViewAsType(source, R.id.my_rank_img_null, "field 'mRankImgNull'", CircleImageView.class);
    target.mRankNull = Utils.findRequiredViewAsType(source, R.id.rank_null, "field 'mRankNull'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rank_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    target.mRankNick = Utils.findRequiredViewAsType(source, R.id.my_rank_nick, "field 'mRankNick'", TextView.class);
    target.headtwoImg = Utils.findRequiredViewAsType(source, R.id.headtwo_img, "field 'headtwoImg'", CircleImageView.class);
    target.userNametwoTv = Utils.findRequiredViewAsType(source, R.id.userNametwo_tv, "field 'userNametwoTv'", TextView.class);
    target.weighttwoTv = Utils.findRequiredViewAsType(source, R.id.weighttwo_tv, "", TextView.class);
    target.headoneImg = Utils.findRequiredViewAsType(source, R.id.headone_img, "field 'headoneImg'", CircleImageView.class);
    target.userNameoneTv = Utils.findRequiredViewAsType(source, R.id.userNameone_tv, "field 'userNameoneTv'", TextView.class);
    target.weighthoneTv = Utils.findRequiredViewAsType(source, R.id.weighthone_tv, "field 'weighthoneTv'", TextView.class);
    target.headthreeImg = Utils.findRequiredViewAsType(source, R.id.headthree_img, "field 'headthreeImg'", CircleImageView.class);
    target.userNamethreeTv = Utils.findRequiredViewAsType(source, R.id.userNamethree_tv, "field 'userNamethreeTv'", TextView.class);
    target.weightthreeTv = Utils.findRequiredViewAsType(source, R.id.weightthree_tv, "field 'weightthreeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so any later call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankAdd = null;
    target.mRankMyOther = null;
    target.mRankRecycle = null;
    target.mRankTv = null;
    target.mRankImg = null;
    target.mShredderCount = null;
    target.mShredderWeight = null;
    target.mRankLinNull = null;
    target.mRankLin = null;
    target.mRankImgNull = null;
    target.mRankNull = null;
    target.mRefresh = null;
    target.mRankNick = null;
    target.headtwoImg = null;
    target.userNametwoTv = null;
    target.weighttwoTv = null;
    target.headoneImg = null;
    target.userNameoneTv = null;
    target.weighthoneTv = null;
    target.headthreeImg = null;
    target.userNamethreeTv = null;
    target.weightthreeTv = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    rankMyOtherView.setOnClickListener(null);
    rankMyOtherView = null;
  }
}

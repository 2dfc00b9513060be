/*
 * Looks up the shredder screen's views by id, stores them in ActivityShredder's fields and routes
 * clicks on six of them to the activity's single onClick method. The constructor must run on the
 * UI thread after the activity's layout is in place, because each required lookup throws if its id
 * is missing. unbind undoes the work: it nulls every field it set and detaches the six click
 * listeners. It may be called only once, since a second call finds target null and throws.
 */
package com.brimetix.paperbank.ui.shredder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityShredder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private ActivityShredder target;

  /**
   * These six views are kept only so unbind can remove the click listeners set on them; the views
   * without listeners need no such field.
   */
  private View shareView;
  private View btnLeftView;
  private View btnRightView;
  private View contactView;
  private View finishView;
  private View closeView;

  @UiThread
  public ActivityShredder_ViewBinding(ActivityShredder target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShredder_ViewBinding(final ActivityShredder target, View source) {
    this.target = target;

    target.mShredderDesc = Utils.findRequiredViewAsType(source, R.id.shredder_desc, "field 'mShredderDesc'", TextView.class);
    View view;
    // The view is fetched untyped and then cast, because the same object serves both as the typed
    // field and as the listener host stored in shareView.
    view = Utils.findRequiredView(source, R.id.shredder_share, "field 'mShredderShare' and method 'onClick'");
    target.mShredderShare = Utils.castView(view, R.id.shredder_share, "field 'mShredderShare'", TextView.class);
    shareView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // main-thread post has re-enabled clicks, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, so the activity has to tell the
        // source apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.mShredderIeme = Utils.findRequiredViewAsType(source, R.id.shredder_ieme, "field 'mShredderIeme'", TextView.class);
    target.mShredderAddress = Utils.findRequiredViewAsType(source, R.id.shredder_address, "field 'mShredderAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shredder_btn_left, "field 'mShredderBtnLeft' and method 'onClick'");
    target.mShredderBtnLeft = Utils.castView(view, R.id.shredder_btn_left, "field 'mShredderBtnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shredder_btn_right, "field 'mShredderBtnRight' and method 'onClick'");
    target.mShredderBtnRight = Utils.castView(view, R.id.shredder_btn_right, "field 'mShredderBtnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShredderBtnLin = Utils.findRequiredViewAsType(source, R.id.shredder_btn_lin, "field 'mShredderBtnLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shredder_contact_tv, "field 'mShredderContactTv' and method 'onClick'");
    target.mShredderContactTv = Utils.castView(view, R.id.shredder_contact_tv, "field 'mShredderContactTv'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShredderGif = Utils.findRequiredViewAsType(source, R.id.shredder_gif, "field 'mShredderGif'", GifImageView.class);
    // mShredderBg is bound as a plain View with no type check, unlike the typed lookups around it.
    target.mShredderBg = Utils.findRequiredView(source, R.id.shredder_bg, "field 'mShredderBg'");
    target.mShedderContentTv = Utils.findRequiredViewAsType(source, R.id.shedder_content_tv, "field 'mShedderContentTv'", TextView.class);
    target.mShredderImg = Utils.findRequiredViewAsType(source, R.id.shredder_img, "field 'mShredderImg'", ImageView.class);
    target.mShredderFinishTv = Utils.findRequiredViewAsType(source, R.id.shredder_finish_tv, "field 'mShredderFinishTv'", TextView.class);
    target.mShredderFinishPro = Utils.findRequiredViewAsType(source, R.id.shredder_finish_pro, "field 'mShredderFinishPro'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.shredder_finish_btn, "field 'mShredderFinishBtn' and method 'onClick'");
    target.mShredderFinishBtn = Utils.castView(view, R.id.shredder_finish_btn, "field 'mShredderFinishBtn'", RelativeLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shedder_close, "field 'mShedderClose' and method 'onClick'");
    target.mShedderClose = Utils.castView(view, R.id.shedder_close, "field 'mShedderClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shedderRel = Utils.findRequiredViewAsType(source, R.id.shedder_rel, "field 'shedderRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShredder target = this.target;
    // Reading target into a local and nulling the field at once makes a repeated unbind fail here
    // instead of resetting the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 fields the constructor assigned are reset to null, so a read after unbind gives null
    // rather than a view from the old layout.
    target.mShredderDesc = null;
    target.mShredderShare = null;
    target.mShredderIeme = null;
    target.mShredderAddress = null;
    target.mShredderBtnLeft = null;
    target.mShredderBtnRight = null;
    target.mShredderBtnLin = null;
    target.mShredderContactTv = null;
    target.mShredderGif = null;
    target.mShredderBg = null;
    target.mShedderContentTv = null;
    target.mShredderImg = null;
    target.mShredderFinishTv = null;
    target.mShredderFinishPro = null;
    target.mShredderFinishBtn = null;
    target.mShedderClose = null;
    target.shedderRel = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable through their listeners.
    shareView.setOnClickListener(null);
    shareView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

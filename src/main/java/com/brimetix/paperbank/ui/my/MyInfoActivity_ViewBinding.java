/*
 * Binds the views of a MyInfoActivity layout into the activity's fields and routes clicks on six
 * row views to the activity's onViewClicked, then undoes both on unbind. The constructor looks up
 * each view by id under a source view, stores it on the target, and for clickable rows also keeps
 * its own reference. unbind may succeed only once per binding: it nulls the target's fields, then
 * uses those kept references to detach the listeners.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what makes a second unbind throw.
   */
  private MyInfoActivity target;

  /**
   * This and the other View fields here duplicate the target's clickable rows, because unbind
   * nulls the target's fields before it removes listeners and still needs these references for
   * that step.
   */
  private View sexRl;

  private View birthRl;

  private View mRlChangeInfo;

  private View mRlName;

  private View mRlEmail;

  private View mRlAddress;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run or
   * every required-view lookup below fails.
   */
  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string only names the field in that error.
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    View view;
    // A row bound both as a field and as a click target is looked up once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.sex_rl, "field 'sexRl' and method 'onViewClicked'");
    target.sexRl = Utils.castView(view, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    sexRl = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows share onViewClicked and pass the clicked view, so the activity must tell
        // them apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.birthTv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birth_rl, "field 'birthRl' and method 'onViewClicked'");
    target.birthRl = Utils.castView(view, R.id.birth_rl, "field 'birthRl'", RelativeLayout.class);
    birthRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_info, "field 'mRlChangeInfo' and method 'onViewClicked'");
    target.mRlChangeInfo = Utils.castView(view, R.id.rl_change_info, "field 'mRlChangeInfo'", RelativeLayout.class);
    mRlChangeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameRight = Utils.findRequiredViewAsType(source, R.id.name_right, "field 'mNameRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onViewClicked'");
    target.mRlName = Utils.castView(view, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    mRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTelRight = Utils.findRequiredViewAsType(source, R.id.tel_right, "field 'mTelRight'", TextView.class);
    // mRlTel is bound only as a field, with no click listener and no kept reference, so unbind
    // just nulls it.
    target.mRlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'mRlTel'", RelativeLayout.class);
    target.mEmailRight = Utils.findRequiredViewAsType(source, R.id.email_right, "field 'mEmailRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'mRlEmail' and method 'onViewClicked'");
    target.mRlEmail = Utils.castView(view, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
    mRlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressRight = Utils.findRequiredViewAsType(source, R.id.address_right, "field 'mAddressRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
    target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    mRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later unbind hits the guard above.
    this.target = null;

    target.sexTv = null;
    target.sexRl = null;
    target.birthTv = null;
    target.birthRl = null;
    target.main = null;
    target.mIvHead = null;
    target.mRlChangeInfo = null;
    target.mNameRight = null;
    target.mRlName = null;
    target.mTelRight = null;
    target.mRlTel = null;
    target.mEmailRight = null;
    target.mRlEmail = null;
    target.mAddressRight = null;
    target.mRlAddress = null;

    // Listeners are removed through this class's own references, because the target's matching
    // fields were nulled just above.
    sexRl.setOnClickListener(null);
    sexRl = null;
    birthRl.setOnClickListener(null);
    birthRl = null;
    mRlChangeInfo.setOnClickListener(null);
    mRlChangeInfo = null;
    mRlName.setOnClickListener(null);
    mRlName = null;
    mRlEmail.setOnClickListener(null);
    mRlEmail = null;
    mRlAddress.setOnClickListener(null);
    mRlAddress = null;
  }
}

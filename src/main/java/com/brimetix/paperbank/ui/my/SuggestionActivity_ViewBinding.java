/*
 * Binds SuggestionActivity's four views from a source view and routes clicks on the commit button
 * to onViewClicked. unbind nulls the fields and removes the listener. The single-argument
 * constructor takes the window's decor view as the source, so the layout must already be set. A
 * second unbind call throws because target has already been cleared.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.ClearEditText;
import com.brimetix.paperbank.views.ProgressButton;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * Holds the commit button so that unbind can detach its listener after mCommit is set to null.
   */
  private View commitView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearEditText.class);
    target.mEtSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'mEtSuggestion'", EditText.class);
    // The button is looked up once, then cast to ProgressButton for the field and reused as the
    // click target.
    view = Utils.findRequiredView(source, R.id.suggestion_commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.suggestion_commit, "field 'mCommit'", ProgressButton.class);
    commitView = view;
    // The debouncing listener passes a click on to onViewClicked only when it is not a rapid
    // repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail on the check above rather than clearing
    // the fields again.
    this.target = null;

    target.mRadioGroup = null;
    target.mEtEmail = null;
    target.mEtSuggestion = null;
    target.mCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}

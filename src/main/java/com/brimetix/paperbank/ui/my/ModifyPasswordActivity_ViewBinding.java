/*
 * Binds the three password inputs and the complete button to ModifyPasswordActivity and routes
 * button clicks to its no-argument onViewClicked. unbind clears them again. Only the button has a
 * listener, so it is the only view this class keeps.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.ClearEditText;
import com.brimetix.paperbank.views.ProgressButton;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    /**
     * Kept only so unbind can remove the button's listener.
     */
    private View completeView;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        // Looks views up from the window decor view, which contains the activity's whole content.
        this(target, (View)target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPassword'", ClearEditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPassword'", ClearEditText.class);
        target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'mNewPasswordAgain'", ClearEditText.class);
        // The button is fetched as a plain View for the listener and then cast for the typed
        // field. castView throws if the view is not a ProgressButton.
        view = Utils.findRequiredView(source, R.id.complete, "field 'mCompleteBtn' and method 'onViewClicked'");
        target.mCompleteBtn = Utils.castView(view, R.id.complete, "field 'mCompleteBtn'", ProgressButton.class);
        completeView = view;
        // The debouncing wrapper ignores clicks arriving before the main thread re-enables it
        // after a previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // Copying and nulling the target first makes a second unbind throw rather than clear the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOldPassword = null;
        target.mNewPassword = null;
        target.mNewPasswordAgain = null;
        target.mCompleteBtn = null;

        // Removing the listener drops its reference to the activity.
        completeView.setOnClickListener(null);
        completeView = null;
    }
}

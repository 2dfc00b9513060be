/*
 * Connects RemoveTheBindingActivity's annotated views and its onViewClicked handler to the
 * activity's layout, and undoes both on unbind. ButterKnife.bind(this) in the activity uses the
 * one-argument constructor, which searches from the window's decor view.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.CircleImageView;

public class RemoveTheBindingActivity_ViewBinding implements Unbinder {
    private RemoveTheBindingActivity target;

    /**
     * Kept so unbind can still detach the click listener after the target's moveBtn field has been
     * cleared.
     */
    private View moveBtnView;

    @UiThread
    public RemoveTheBindingActivity_ViewBinding(RemoveTheBindingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemoveTheBindingActivity_ViewBinding(final RemoveTheBindingActivity target, View source) {
        this.target = target;

        target.infoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'infoImg'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        // Looked up once as a plain View, so the same reference serves both the moveBtn field and
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.move_btn, "field 'moveBtn' and method 'onViewClicked'");
        target.moveBtn = Utils.castView(view, R.id.move_btn, "field 'moveBtn'", Button.class);
        moveBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after the first
        // and passes only that first one on to onViewClicked.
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
        RemoveTheBindingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.infoImg = null;
        target.nameTv = null;
        target.accountTv = null;
        target.descTv = null;
        target.moveBtn = null;

        // Removing the listener stops the button from calling into an activity whose view fields
        // are already null.
        moveBtnView.setOnClickListener(null);
        moveBtnView = null;
    }
}

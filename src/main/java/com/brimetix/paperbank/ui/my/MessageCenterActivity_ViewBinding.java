/*
 * Connects MessageCenterActivity's layout to its fields and click handling. The constructor looks
 * up each view by id, stores it on the activity, and gives the three message rows a click listener
 * that forwards to the activity's single onClick. unbind reverses all of this. Binding needs the
 * activity's content view to be set already, because every lookup is required and throws if the id
 * is absent. unbind may run only once.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null while bindings are live, set to null by unbind.
     */
    private MessageCenterActivity target;

    /**
     * The three clickable rows are kept only so unbind can later detach their listeners.
     */
    private View sysMessageView;
    private View shredderMessageView;
    private View jifenMessageView;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // Searches the whole window decor view, so any id inside the activity's content can be
        // found.
        this(target, (View)target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description, naming the field and method, if the id is
        // not in the layout.
        view = Utils.findRequiredView(source, R.id.sys_message_rel, "field 'mSysMessageRel' and method 'onClick'");
        target.mSysMessageRel = Utils.castView(view, R.id.sys_message_rel, "field 'mSysMessageRel'", RelativeLayout.class);
        sysMessageView = view;
        // All three rows share the activity's onClick, which must tell them apart by the clicked
        // view. The debouncing wrapper ignores clicks that arrive before the main thread
        // re-enables it after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shredder_message_rel, "field 'mShredderMsgRel' and method 'onClick'");
        target.mShredderMsgRel = Utils.castView(view, R.id.shredder_message_rel, "field 'mShredderMsgRel'", RelativeLayout.class);
        shredderMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jifen_message_rel, "field 'mJiFenMsgRel' and method 'onClick'");
        target.mJiFenMsgRel = Utils.castView(view, R.id.jifen_message_rel, "field 'mJiFenMsgRel'", RelativeLayout.class);
        jifenMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These views get no listener, so nothing besides the activity field needs clearing for
        // them.
        target.mMessageRcl = Utils.findRequiredViewAsType(source, R.id.message_recycle, "field 'mMessageRcl'", RecyclerView.class);
        target.mSysContent = Utils.findRequiredViewAsType(source, R.id.sys_content, "field 'mSysContent'", TextView.class);
        target.mShredderContent = Utils.findRequiredViewAsType(source, R.id.shredder_content, "field 'mShredderContent'", TextView.class);
        target.mPointsContent = Utils.findRequiredViewAsType(source, R.id.jifen_content, "field 'mPointsContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity target = this.target;
        // The field is copied to a local and nulled before the clearing starts, so a second unbind
        // throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSysMessageRel = null;
        target.mShredderMsgRel = null;
        target.mJiFenMsgRel = null;
        target.mMessageRcl = null;
        target.mSysContent = null;
        target.mShredderContent = null;
        target.mPointsContent = null;

        // Detaching listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        sysMessageView.setOnClickListener(null);
        sysMessageView = null;
        shredderMessageView.setOnClickListener(null);
        shredderMessageView = null;
        jifenMessageView.setOnClickListener(null);
        jifenMessageView = null;
    }
}

/*
 * Connects MyActivity's header image, phone text, points label and six clickable rows to its
 * fields. Every row's click goes to the single onViewClicked, which switches on the view id. The
 * three display views are only bound. The six rows are also kept in private fields so that unbind
 * can detach their listeners. unbind clears every field on the activity and may run only once.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    /**
     * One field per clickable row; these exist only so unbind can remove the listeners.
     */
    private View changeInfoView;
    private View jifenView;
    private View messageView;
    private View yijianView;
    private View telView;
    private View shezhiView;

    @UiThread
    public MyActivity_ViewBinding(MyActivity target) {
        // Looks views up from the window decor view, so any id in the activity's content can be
        // found.
        this(target, (View)target.getWindow().getDecorView());
    }

    @UiThread
    public MyActivity_ViewBinding(final MyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, throwing if the id is missing or the
        // view has a different type.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        // Clickable rows are fetched as a plain View first, because the same view is both stored
        // as a typed field and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_change_info, "field 'mRlChangeInfo' and method 'onViewClicked'");
        target.mRlChangeInfo = Utils.castView(view, R.id.rl_change_info, "field 'mRlChangeInfo'", RelativeLayout.class);
        changeInfoView = view;
        // All six rows share one handler. The debouncing wrapper ignores clicks that arrive before
        // the main thread re-enables it after the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The points label is display only, so it is bound directly with no listener.
        target.mJifenRight = Utils.findRequiredViewAsType(source, R.id.jifen_right, "field 'mJifenRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_jifen, "field 'mRlJifen' and method 'onViewClicked'");
        target.mRlJifen = Utils.castView(view, R.id.rl_jifen, "field 'mRlJifen'", RelativeLayout.class);
        jifenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'onViewClicked'");
        target.mRlMessage = Utils.castView(view, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yijian, "field 'mRlYijian' and method 'onViewClicked'");
        target.mRlYijian = Utils.castView(view, R.id.rl_yijian, "field 'mRlYijian'", RelativeLayout.class);
        yijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The service row goes through the same handler, which opens the call confirmation dialog.
        view = Utils.findRequiredView(source, R.id.rl_tel, "field 'mRlTel' and method 'onViewClicked'");
        target.mRlTel = Utils.castView(view, R.id.rl_tel, "field 'mRlTel'", RelativeLayout.class);
        telView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shezhi, "field 'mRlShezhi' and method 'onViewClicked'");
        target.mRlShezhi = Utils.castView(view, R.id.rl_shezhi, "field 'mRlShezhi'", RelativeLayout.class);
        shezhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActivity target = this.target;
        // The target is copied and nulled first, so calling unbind a second time throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so it no longer points at views from this binding.
        target.mIvHead = null;
        target.mTvTel = null;
        target.mRlChangeInfo = null;
        target.mJifenRight = null;
        target.mRlJifen = null;
        target.mRlMessage = null;
        target.mRlYijian = null;
        target.mRlTel = null;
        target.mRlShezhi = null;

        // Removing each row's listener releases the anonymous listeners, which hold a reference to
        // the activity.
        changeInfoView.setOnClickListener(null);
        changeInfoView = null;
        jifenView.setOnClickListener(null);
        jifenView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        yijianView.setOnClickListener(null);
        yijianView = null;
        telView.setOnClickListener(null);
        telView = null;
        shezhiView.setOnClickListener(null);
        shezhiView = null;
    }
}

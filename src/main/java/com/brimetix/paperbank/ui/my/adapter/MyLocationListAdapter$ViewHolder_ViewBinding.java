/*
 * Connects the title and address text views of a location row to MyLocationListAdapter.ViewHolder
 * and releases them on unbind. Both ids come from mylocationlist_item_layout. unbind clears target
 * first, so a second call throws IllegalStateException instead of touching the holder again.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyLocationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyLocationListAdapter.ViewHolder target;

    @UiThread
    public MyLocationListAdapter$ViewHolder_ViewBinding(MyLocationListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source,R.id.title_tv,"field 'titleTv'",android.widget.TextView.class);
        // address_tv is the same id that MyCommunityAdapter's binding assigns to its nameTv field.
        target.addressTv = Utils.findRequiredViewAsType(source,R.id.address_tv,"field 'addressTv'",android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLocationListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.addressTv = null;
    }
}

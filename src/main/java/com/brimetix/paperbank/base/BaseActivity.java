package com.brimetix.paperbank.base;

import android.os.Bundle;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.utils.StatusBarHelper;
import com.brimetix.paperbank.views.TitleBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens. titleBar is the layout's TitleBar (id title_bar), looked up when the
 * content view is set; its back text closes the screen. Subclasses bind their own views with
 * ButterKnife.bind(this) after setContentView.
 */
public class BaseActivity extends RxAppCompatActivity {

    /**
     * The screen created or resumed last, used where a Context is needed without one at hand.
     */
    public static BaseActivity instance;

    public TitleBar titleBar;

    public final StatusBarHelper statusBarHelper = new StatusBarHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Handed to presenters and requests so they end with this screen.
     */
    public <T> LifecycleTransformer<T> lifecycleTransformer() {
        return bindToLifecycle();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findTitleBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findTitleBar();
    }

    private void findTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setLeft_click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}

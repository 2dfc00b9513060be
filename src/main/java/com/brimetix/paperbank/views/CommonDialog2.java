/*
 * The builder collects the content view, size, theme, outside-touch flag and click listeners;
 * build creates the dialog, sets its content and binds the listeners. build also copies width and
 * height into the dialog, and onCreate reads them to size the window. onCreate runs when the
 * dialog is first shown, so the size always comes from the builder.
 */
package com.brimetix.paperbank.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog around a caller's view, made by CustomDialogBuilder: size, theme, outside-touch
 * cancelling and click listeners for views inside it.
 */
public class CommonDialog2 extends Dialog {

    private int width;
    private int height;

    /**
     * Private, so a dialog only comes from the builder, which fills width and height before the
     * dialog is shown.
     */
    private CommonDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width stays WRAP_CONTENT unless setWidthDimen was called; height stays WRAP_CONTENT
        // unless setHeight was called.
        getWindow().setLayout(width, height);
    }

    public static class CustomDialogBuilder {
        private Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Left at 0, the Dialog constructor falls back to the context's default dialog theme.
         */
        private int style;
        private boolean cancelTouchOutside;
        private SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * A size in px, or a ViewGroup.LayoutParams constant.
         */
        public CustomDialogBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public CustomDialogBuilder setWidthDimen(int dimenResId) {
            // Converted to whole pixels right away, so the dialog gets a fixed width.
            this.width = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        public CustomDialogBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        public CustomDialogBuilder setCancelTouchOutside(boolean cancelTouchOutside) {
            this.cancelTouchOutside = cancelTouchOutside;
            return this;
        }

        /**
         * The view with this id inside the dialog's view calls listener when clicked.
         */
        public CustomDialogBuilder addViewOnClick(int viewId, View.OnClickListener listener) {
            // Keyed by view id, so a second listener for the same id replaces the first.
            clickListeners.put(viewId, listener);
            return this;
        }

        public CommonDialog2 build() {
            CommonDialog2 dialog = new CommonDialog2(context, style);
            // The title feature must be requested before setContentView; Android throws if content
            // was added first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(cancelTouchOutside);
            dialog.width = width;
            dialog.height = height;
            for (int i = 0; i < clickListeners.size(); i++) {
                // Each registered id must exist inside the view passed to setView, because
                // findViewById gives null otherwise and this call then fails; setView must come
                // before build.
                view.findViewById(clickListeners.keyAt(i)).setOnClickListener(clickListeners.valueAt(i));
            }
            return dialog;
        }
    }
}

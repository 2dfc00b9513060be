/*
 * Text view that draws its text struck through and antialiased, whichever constructor builds it.
 */
package com.brimetix.paperbank.views;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView for a former price: its text is always struck through.
 */
public class OutOfDateTextView extends AppCompatTextView {

    public OutOfDateTextView(Context context) {
        this(context, null);
    }

    public OutOfDateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OutOfDateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // OR-ing keeps the flags the paint already had, and the shorter constructors chain here,
        // so every path sets both.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}

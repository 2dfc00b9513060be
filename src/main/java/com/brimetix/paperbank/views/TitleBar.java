/*
 * A title bar whose child views are declared inside it in XML, since the constructors inflate
 * nothing. After inflation it looks up the back text, title, right text and two icons by id.
 * Clicks on the back and right texts go through its own onClick to the listeners set with
 * setLeft_click and setRight_click. Until onFinishInflate has run, the view fields are null.
 */
package com.brimetix.paperbank.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimetix.paperbank.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener{
	private OnClickListener leftClickListener;
	private OnClickListener rightClickListener;
	public TextView backText;
	public ImageView rightIcon;
	public ImageView centerIcon;
	public TextView rightText;
	public TextView titleText;
	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void bindViews() {
		backText= (TextView) findViewById(R.id.title_text_back);
		titleText = (TextView) findViewById(R.id.title_text_title);
		rightText= (TextView) findViewById(R.id.title_text_right);
		rightIcon = (ImageView) findViewById(R.id.iv_right);
		centerIcon = (ImageView) findViewById(R.id.iv_center);

		backText.setOnClickListener(this);
		rightText.setOnClickListener(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children declared inside the tag exist only once inflation finishes, so the lookup is
		// done here instead of in the constructor.
		bindViews();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void hide() {
		setVisibility(GONE);
	}

	public void setLeft_click( OnClickListener click) {
		this.leftClickListener = click;
	}

	public void setRight_click( OnClickListener click) {
		this.rightClickListener = click;
	}
	public void show() {
		setVisibility(VISIBLE);
	}
	public ImageView getImageCenter() {
		return centerIcon;
	}
	public ImageView getIvRight() {
		return rightIcon;
	}

	public TextView getTitle_text_right() {
		return rightText;
	}

	/**
	 * Only swaps the field: the new view is not wired to onClick, so rightClickListener does not
	 * receive its clicks.
	 */
	public void setTitle_text_right(TextView title_text_right) {
		this.rightText = title_text_right;
	}

	public void setTitle_text_right(String string){
		rightText.setText(string);
	}

	/**
	 * Color.parseColor expects forms such as #RRGGBB or #AARRGGBB and throws
	 * IllegalArgumentException for text it cannot parse.
	 */
	public void setTitle_text_right_Color(String color){
		rightText.setTextColor(Color.parseColor(color));
	}

	public TextView getTitle_text_back() {
		return backText;
	}

	public void setTitleText(String string){
		titleText.setText(string);
	}

	@Override
	public void onClick(View v) {
		// Forwards by view id, so only the back and right texts reach their listeners; if that
		// listener is null, the click does nothing.
		switch (v.getId()) {
			case R.id.title_text_back:
				if (leftClickListener!= null) {
					leftClickListener.onClick(v);
				}
				break;
			case R.id.title_text_right:
				if (rightClickListener != null) {
					rightClickListener.onClick(v);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}
}

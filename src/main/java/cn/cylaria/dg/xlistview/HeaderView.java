/*
 * Pull-down header for XListView: a container inflated from xlistview_header whose height is
 * changed directly while dragging, with an arrow, a progress bar and a hint text that reflect
 * NORMAL, READY or REFRESHING. XListView sets the visible height from finger movement and from its
 * return animation, and it calls setState. setState compares the new state with the stored one, so
 * the arrow animates only on a real transition.
 */
package cn.cylaria.dg.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cylaria.app.R;

public class HeaderView extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private LinearLayout container;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView hintText;
	private int state = STATE_NORMAL;

	private Animation rotateUp;
	private Animation rotateDown;
	private final int animDuration = 180;

	public HeaderView(Context context) {
		super(context);
		init(context);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The container starts at height 0, so the header is hidden until pulled; bottom gravity
		// keeps its content pinned to the lower edge as it grows.
		LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow_imageview);
		hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		// Both rotations pivot on the arrow's centre and fill after, so the arrow stays pointing
		// up after rotateUp until rotateDown or clearAnimation runs.
		rotateUp = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateUp.setDuration(animDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateDown.setDuration(animDuration);
		rotateDown.setFillAfter(true);
	}

	/**
	 * Returns the laid-out height, which reflects setVisiableHeight only after the next layout
	 * pass.
	 */
	public int getVisiableHeight() {
		return container.getHeight();
	}

	/**
	 * Repeated calls with the current state return early, so the arrow animation is not restarted
	 * on every move event.
	 */
	public void setState(int state) {
		if (state == this.state)
			return;
		if (state == STATE_REFRESHING) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
		case STATE_NORMAL:
			// Coming back from READY flips the arrow down; coming from REFRESHING only drops any
			// leftover rotation.
			if (this.state == STATE_READY) {
				arrowImage.startAnimation(rotateDown);
			}
			if (this.state == STATE_REFRESHING) {
				arrowImage.clearAnimation();
			}
			hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			if (this.state != STATE_READY) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUp);
				hintText.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		}

		this.state = state;
	}

	public void setVisiableHeight(int height) {
		// Negative heights, e.g. from a fast upward drag, are clamped to 0.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) container
				.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}
}

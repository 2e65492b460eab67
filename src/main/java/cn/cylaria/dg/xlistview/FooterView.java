/*
 * Footer row for XListView, built from xlistview_footer: a content area whose bottom margin grows
 * as the user pulls past the end of the list, plus a hint text and a progress view whose
 * visibility follows one of three states. XListView sets the margin during a drag, animates it
 * back to zero, switches the state, and collapses the content to zero height when pull-load is
 * off.
 */
package cn.cylaria.dg.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;

/***
 * 
 * @Description 自定义footerView
 * 
 */
public class FooterView extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private Context context;
	private TextView hintText;
	private View contentView;
	private View progressView;

	public FooterView(Context context) {
		super(context);
		init(context);
	}

	public FooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Inflating with a null parent drops the root's layout params, so they are set explicitly
		// after addView.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(
				this.context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressView = moreView
				.findViewById(R.id.xlistview_footer_progressbar);
		hintText = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}

	public void hideContent() {
		// The cast requires the content's parent in xlistview_footer to be a LinearLayout; a
		// height of 0 keeps the footer in the list while it takes no space.
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	public void showContent() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	public void setBottomMargin(int height) {
		// Negative values are ignored rather than clamped, so the margin keeps its last
		// non-negative value.
		if (height >= 0) {
			LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
			lp.bottomMargin = height;
			contentView.setLayoutParams(lp);
		}
	}

	/**
	 * READY and LOADING both show the text and the progress view; any other value, including
	 * STATE_NORMAL, removes both with GONE so they take no space.
	 */
	public void setState(int state) {
		hintText.setVisibility(INVISIBLE);
		progressView.setVisibility(INVISIBLE);
		hintText.setVisibility(INVISIBLE);
		if (state == STATE_READY) {
			hintText.setVisibility(VISIBLE);
			progressView.setVisibility(VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressView.setVisibility(VISIBLE);
			hintText.setVisibility(VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_ready);
		} else {
			progressView.setVisibility(GONE);
			hintText.setVisibility(GONE);
		}
	}
}

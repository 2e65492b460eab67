/*
 * WebView that passes each scroll position change, after the platform has handled it, to a
 * ScrollListener registered through setOnCustomScroolChangeListener. With no listener registered,
 * it behaves like a plain WebView.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FoundWebView extends WebView {
	/**
	 * Null until the setter runs. Setting it to null turns forwarding off.
	 */
	ScrollListener scrollListener;
	public FoundWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	public FoundWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FoundWebView(Context context) {
		super(context);
	}

	@Override  
	protected  void  onScrollChanged ( int  l,  int  t,  int  oldl,  int  oldt) {   
		super .onScrollChanged(l, t, oldl, oldt);   
		if (scrollListener != null) {
			scrollListener.onScrollChanged(l, t, oldl, oldt);  
		}
	}

	public  void  setOnCustomScroolChangeListener (ScrollListener scrollListener) {   
		this . scrollListener=scrollListener;  
	}  
}

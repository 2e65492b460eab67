/*
 * Toolbar handler for the goods detail web page that runs back, forward, close or reload by view
 * id.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;

class GoodsDetailWebClickListener implements View.OnClickListener{
    final GoodsDetailWebActivity activity;
    GoodsDetailWebClickListener(GoodsDetailWebActivity activity){
    	this.activity = activity;
    }
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.goback:
			// Back is taken only when the WebView has history to return to.
			if (activity.webView.canGoBack())
				activity.webView.goBack();
			break;
		case R.id.goforward:
			activity.webView.goForward();
			break;
		case R.id.goclose:
			activity.finish();
			break;
		case R.id.go_rotate:
			// The bar is reset to zero and shown before the reload, so progress for the new load
			// starts from empty.
			activity.progressBar.setProgress(0); 
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.webView.reload();
			break;
		default:
			break;
		}
	}
}

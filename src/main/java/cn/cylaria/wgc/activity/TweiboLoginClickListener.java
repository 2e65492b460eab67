/*
 * Starts a share on the Tencent Weibo platform by calling the list activity's share method with
 * true and that platform's name.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.sharesdk.tencent.weibo.TencentWeibo;

class TweiboLoginClickListener implements View.OnClickListener {
    
    
    final TweiboListActivity activity;
    
    TweiboLoginClickListener(final TweiboListActivity act) {
        activity = act;
    }

    
    @Override
    public void onClick(View v) {
        activity.share(true, TencentWeibo.NAME);
    }
}

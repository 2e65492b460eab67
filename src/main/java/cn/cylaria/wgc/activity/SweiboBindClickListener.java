/*
 * When the bind button is tapped, calls the static startShare with the SinaWeibo platform name and
 * the flag true.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;

class SweiboBindClickListener implements android.view.View.OnClickListener
{
    final SweiboListActivity activity;

    SweiboBindClickListener(SweiboListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        SweiboListActivity.startShare(activity, true, SinaWeibo.NAME);
    }
}

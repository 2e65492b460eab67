/*
 * Gets an object from c.a using this activity and the weixin app id from preferences. If its a()
 * returns true, it calls b(); otherwise it shows the weixin_installed_tip toast.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class WxLaunchClickListener implements View.OnClickListener {
    
    
    final VerifyWXActivity activity;
    
    WxLaunchClickListener(final VerifyWXActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        // The third argument passed to c.a is false.
        com.tencent.b.b.g.a_2 api = com.tencent.b.b.g.c.a(activity, AppPreferences.getInstanceFromApp().getWeixinAppId(), false);
        
        if (api.a()) {
            api.b();
        }
        else {
            ToastUtil.showToast(activity, R.string.weixin_installed_tip);
        }
    }
}

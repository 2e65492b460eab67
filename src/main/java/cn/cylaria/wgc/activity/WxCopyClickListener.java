/*
 * Copies the stored auth code to the clipboard and shows a toast with the verify_weixin_tip text.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;
import com.lorsatro.diy.util.MiscUtil;

class WxCopyClickListener implements View.OnClickListener {
    
    
    final VerifyWXActivity activity;
    
    WxCopyClickListener(final VerifyWXActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        MiscUtil.copyToClipboard(AppPreferences.getInstanceFromApp().getAuthcode());
        ToastUtil.showToast(activity, activity.getString(R.string.verify_weixin_tip));
    }
}

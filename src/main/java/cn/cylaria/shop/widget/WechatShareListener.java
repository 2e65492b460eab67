/*
 * Routes a ShareCartView tap by channel: where AppUtils.isChinaChannel is true it calls
 * share(true, Wechat.NAME) when AppUtils.isWeChatInstalled is true, else shows the not-installed
 * toast; on any other channel it calls openWeiboSend(Facebook.NAME). It mirrors
 * WechatMomentsShareListener except for the flag and the platform names.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 微信好友的分享鉴定侦听器
 * 
 */
class WechatShareListener implements View.OnClickListener
{
    final ShareCartView cartView;

    WechatShareListener(final ShareCartView cartView)
    {
        this.cartView = cartView;
    }

    @Override
    public void onClick(final View v)
    {
        if (AppUtils.isChinaChannel(cartView.getContext()))
        {
            if (AppUtils.isWeChatInstalled(cartView.getContext()))
            {
                cartView.share(true, Wechat.NAME);
            }
            else
            {
                ToastUtil.showToast(cartView.getContext(), R.string.shop_share_wechat_uninstall);
            }
        }
        else
        {
            cartView.openWeiboSend(Facebook.NAME);
        }
    }
}

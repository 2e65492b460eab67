/*
 * Routes a ShareCartView tap by channel: where AppUtils.isChinaChannel is true it calls
 * share(false, WechatMoments.NAME) when AppUtils.isWeChatInstalled is true and otherwise shows the
 * not-installed toast; on any other channel it calls openWeiboSend(SinaWeibo.NAME).
 * WechatShareListener passes true where this passes false.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 微信朋友圈
 *
 */
class WechatMomentsShareListener implements View.OnClickListener
{
    final ShareCartView cartView;

    WechatMomentsShareListener(final ShareCartView cartView)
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
                cartView.share(false, WechatMoments.NAME);
            }
            else
            {
                ToastUtil.showToast(cartView.getContext(), R.string.shop_share_wechat_uninstall);
            }
        }
        else
        {
            cartView.openWeiboSend(SinaWeibo.NAME);
        }
    }
}

/*
 * Picks a share target for a ShareCartView tap: where AppUtils.isChinaChannel is true it opens
 * QZone.NAME, otherwise Instagram.NAME when AppUtils.isInstagramInstalled is true, else a
 * not-installed toast. Both targets go through openWeiboSend.
 */
package cn.cylaria.shop.widget;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * QQ空间分享点击鉴定侦听器
 * 
 */
class QZoneShareListener implements View.OnClickListener
{
    final ShareCartView cartView;

    QZoneShareListener(final ShareCartView cartView)
    {
        this.cartView = cartView;
    }

    @Override
    public void onClick(final View v)
    {
        if (AppUtils.isChinaChannel(cartView.getContext()))
        {
            cartView.openWeiboSend(QZone.NAME);
        }
        else
        {
            if (AppUtils.isInstagramInstalled(cartView.getContext()))
            {
                cartView.openWeiboSend(Instagram.NAME);
            }
            else
            {
                ToastUtil.showToast(cartView.getContext(), R.string.shop_share_instagram_uninstall);
            }
        }
    }
}

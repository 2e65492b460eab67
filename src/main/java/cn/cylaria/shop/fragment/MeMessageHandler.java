/*
 * Handler for avatar upload messages on FragmentMe. It first hides the loading view for every
 * message. For what 1 it shows a success toast and reloads the avatar image from the stored icon
 * URL. For what 2 it shows a failure toast.
 */
package cn.cylaria.shop.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class MeMessageHandler extends Handler {
    final FragmentMe outer;

    MeMessageHandler(FragmentMe fragmentme) {
        outer = fragmentme;
    }

    @Override
    public void handleMessage(Message message) {
        outer.hideLoading();
        // Any other what value only hides the loading view. When the stored icon URL is empty, the
        // avatar keeps its current image.
        if (message.what == 1) {
            ToastUtil.showToast(outer.getActivity(), outer.getString(R.string.avatar_upload_ok));
            if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserIconUrl()))
                outer.imageLoader.displayImage(AppPreferences.getInstanceFromApp().getUserIconUrl(), outer.avatarView);
        } else if (message.what == 2) {
            ToastUtil.showToast(outer.getActivity(), outer.getString(R.string.avatar_upload_failed));
            return;
        }
    }
}

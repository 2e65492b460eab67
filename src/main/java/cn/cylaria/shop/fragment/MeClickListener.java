/*
 * Single click handler for the profile screen's views, choosing its action by view id. Each case
 * does one of these things: starts an activity from the owning FragmentMe, opens a web page inside
 * WebviewActivity, switches the MainActivity tab, or shows the avatar dialog. The login and
 * account screens are started for a result, with request codes 3, 4 and 5. Ids with no case do
 * nothing.
 */
package cn.cylaria.shop.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.AboutWgcActivity;
import cn.cylaria.wgc.activity.AccountActivity;
import cn.cylaria.wgc.activity.FeedbackActivity;
import cn.cylaria.wgc.activity.LogonActivity;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.wgc.activity.MyCouponsActivity;
import cn.cylaria.wgc.activity.MyMessageActivity;
import cn.cylaria.wgc.activity.MySexActivity;
import cn.cylaria.wgc.activity.SystemSettingActivity;
import cn.cylaria.wgc.activity.WebviewActivity;
import cn.cylaria.dg.util.ToastUtil;

class MeClickListener implements View.OnClickListener {
    final FragmentMe outer;

    MeClickListener(FragmentMe fragmentme) {
        outer = fragmentme;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_login:
                // Login from the button uses request code 3.
                outer.startActivityForResult(new Intent(outer.getActivity(), LogonActivity.class), 3);
                break;
            case R.id.imageview_avatar:
                outer.showAvatarDialog();
                break;
            case R.id.layout_balance:
                outer.openActivity(outer.getActivity(), MyCouponsActivity.class);
                break;
            case R.id.lay_sign_score:
                // A non-null user id counts as logged in and switches MainActivity to tab 2.
                // Otherwise login opens with request code 4. This test treats only null as logged
                // out, while the message case below also treats an empty id as logged out.
                if (AppPreferences.getInstanceFromApp().getUserId2() != null) {
                    ((MainActivity) outer.getActivity()).selectTab(2);
                    break;
                }
                outer.startActivityForResult(new Intent(outer.getActivity(), LogonActivity.class), 4);
                break;
            case R.id.layout_mymessage:
            // The message row and its icon share this case.
            case R.id.imageview_mymessage:
                // Without a user id, only a toast is shown. With one, the messages screen opens,
                // the stored new-message flag is cleared and the badge is set to GONE.
                if (TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserId2())) {
                    ToastUtil.showToast(outer.getActivity(), R.string.not_logged_in);
                } else {
                    outer.openActivity(outer.getActivity(), MyMessageActivity.class);
                    AppPreferences.getInstanceFromApp().setHasNewMessage(false);
                    outer.messageBadge.setVisibility(8);
                }
                break;
            case R.id.tv_taobao_order:
                // Each of the three web cases passes a title and a page address to
                // WebviewActivity, under the taobao_name and taobao_url extras.
                Intent orderIntent = new Intent(outer.getActivity(), WebviewActivity.class);
                orderIntent.putExtra("taobao_name", outer.getString(R.string.taobao_orders_title));
                orderIntent.putExtra("taobao_url", "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/olist.htm?sta=4");
                outer.startActivity(orderIntent);
                break;
            case R.id.order_page_2:
                Intent intent7 = new Intent(outer.getActivity(), WebviewActivity.class);
                intent7.putExtra("taobao_name", outer.getString(R.string.taobao_cart));
                intent7.putExtra("taobao_url", "http://h5.m.taobao.com/awp/base/cart.htm");
                outer.startActivity(intent7);
                break;
            case R.id.order_page_5:
                Intent intent = new Intent(outer.getActivity(), WebviewActivity.class);
                intent.putExtra("taobao_name", outer.getString(R.string.taobao_wait_refund));
                intent.putExtra("taobao_url", "http://h5.m.taobao.com/awp/mtb/olist.htm?#!/awp/mtb/olist.htm?sta=5");
                outer.startActivity(intent);
                break;
            // Switches MainActivity to tab 0 without starting an activity. The host Activity must
            // be a MainActivity.
            case R.id.shopping_cart:
                ((MainActivity) outer.getActivity()).selectTab(0);
                break;
            case R.id.layout_settings:
                // The account screen opens with request code 5.
                outer.startActivityForResult(new Intent(outer.getActivity(), AccountActivity.class), 5);
                break;
            // This case and the ones below open their screen through FragmentMe.openActivity, with
            // no result requested.
            case R.id.my_sex:
                outer.openActivity(outer.getActivity(), MySexActivity.class);
                break;
            case R.id.textview_feedback:
                outer.openActivity(outer.getActivity(), FeedbackActivity.class);
                break;
            case R.id.setting_item:
                outer.openActivity(outer.getActivity(), SystemSettingActivity.class);
                break;
            case R.id.textview_about:
                outer.openActivity(outer.getActivity(), AboutWgcActivity.class);
                break;
        }
    }
}

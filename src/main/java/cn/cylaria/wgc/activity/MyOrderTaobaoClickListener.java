/*
 * Opens WebviewActivity on a fixed mobile order-list web page, passing the title and address in
 * the "taobao_name" and "taobao_url" extras; the title comes from a string resource.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.R;

class MyOrderTaobaoClickListener implements View.OnClickListener {

    final MyOrderActivity activity;

    MyOrderTaobaoClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("taobao_name", activity.getString(R.string.custom_taobao_text));
        intent.putExtra("taobao_url", "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/olist.htm?sta=4");
        activity.startActivity(intent);
    }

}

/*
 * Opens PrizeInfoActivity for the tapped exchange record, passing its order number in the
 * "order_no" extra.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyExchangeItemClickListener implements AdapterView.OnItemClickListener {

    final MyExchangeActivity activity;

    MyExchangeItemClickListener(MyExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, PrizeInfoActivity.class);
        // The list position is one ahead of the adapter index, so tapping position 1 reads the
        // first order number.
        intent.putExtra("order_no", activity.exchangeAdapter.getOrderNo(position - 1));
        activity.startActivity(intent);
    }

}

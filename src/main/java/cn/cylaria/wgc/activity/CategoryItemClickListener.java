/*
 * Opens ModelGoodsActivity for a tapped category, passing its cid, sku and cname as extras read
 * from the response that filled the list.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cylaria.dg.api.javabeans.CatesData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    
    
    final TypeThirdActivity activity;
    
    private final DataArrayResponse response;
    
    CategoryItemClickListener(final TypeThirdActivity act, final DataArrayResponse dataRes) {
        activity = act;
        response = dataRes;
    }
    
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long pos) {
        // The item position i indexes response.getData() directly, so the list must show those
        // entries in the same order with no header rows. Otherwise a wrong category is opened, or
        // an IndexOutOfBoundsException is thrown.
        Intent intent = new Intent(activity, ModelGoodsActivity.class);
        intent.putExtra("cid", ((CatesData) response.getData().get(i)).getCid());
        intent.putExtra("sku", ((CatesData) response.getData().get(i)).getSku());
        intent.putExtra("cname", ((CatesData) response.getData().get(i)).getCname());
        activity.startActivity(intent);
    }
}

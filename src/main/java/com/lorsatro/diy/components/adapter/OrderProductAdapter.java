/*
 * Adapter that renders order product entries as ProductItemView rows. Each row shows the model
 * name as its title, the item description or a default material name as its subtitle, the unit
 * price with a currency prefix and the quantity. The cover comes from the thumbnail URL when there
 * is one, otherwise from a bitmap cached by item id in the app preferences.
 */
package com.lorsatro.diy.components.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.util.AppUtils;

import com.lorsatro.diy.components.widget.ProductItemView;

public class OrderProductAdapter extends BaseListAdapter<OrderProductList> {
	public OrderProductAdapter(Context con) {
		super(con);
		// A second reference to the context, used only to look up the currency symbol.
		this.context3 = con;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductItemView productItemView = (ProductItemView) convertView;
		if (productItemView == null) {
			productItemView = new ProductItemView(context);
		}
		OrderProductList data = getItem(position);

		String coverUrl = data.getModel_name();
		subTitle = data.getItem_desc();
		Log.d("czh","subTitle==="+subTitle);
		
		// A product without a type is treated as type "2"
		productType = data.getType();
		
		// The default is stored on the entry itself, so later getType calls on it also return "2".
		if(productType == null || TextUtils.isEmpty(productType)){
			data.setType("2");
			productType = data.getType();
		}
		
		if(subTitle == null || TextUtils.isEmpty(subTitle)){
			subTitle = context.getString(R.string.default_material_name);
		}
		
		// For example a symbol "$" and a unit price of 20 give "$20".
		String priceText = getCurrencySymbol() + data.getUnit_price();
		String quantityText = "X " + data.getNum();
		

		if(data.getThumbnail()!=null){
			
			productItemView.bindUrl(data.getThumbnail(), coverUrl, subTitle, priceText, quantityText);
		}else{
			productItemView.bindBitmap(AppPreferences.getInstanceFromApp().getCachedBitmap(data.getItem_id()), 
					coverUrl, subTitle, priceText, quantityText);
		}
		return productItemView;
	}

	private String subTitle;
	private String productType;
	/**
	 * Null means not yet looked up; getCurrencySymbol fills it on first use, and setCurrencySymbol
	 * can override it.
	 */
	private String currencySymbol = null;
	private Context context3;

	/**
	 * Looks up the prefix once and caches it, and setting null makes the next call look it up
	 * again.
	 */
	private String getCurrencySymbol() {
		if (currencySymbol == null) {
			currencySymbol = AppUtils.getCurrencySymbolPrefix(context3);
		}
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}
	
}

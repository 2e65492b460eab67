/*
 * Adapter that renders each cart as a ProductItemView row with cover bitmap, product title, a
 * subtitle chosen by category, a price with currency prefix and a quantity. Photo cards show a
 * page count, phone shells show a material or group name depending on product type, and full wrap
 * cases show a fixed string.
 */
package com.lorsatro.diy.components.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;

import com.lorsatro.diy.components.widget.ProductItemView;
import com.lorsatro.diy.model.Cart;

public class CartItemAdapter extends BaseListAdapter<Cart> {
	
	public CartItemAdapter(Context con) {
		super(con);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductItemView productItemView = (ProductItemView) convertView;
		if (productItemView == null) {
			productItemView = new ProductItemView(context);
		}
		Cart data = getItem(position);

		Bitmap cover = data.getmCover();
		String titleText = data.getmProduct().getProductTitle();
		
		// Stays empty for any other category, and also for a phone shell whose type is neither "2"
		// nor "3".
		String bgText = "";
		String category = data.getCategory();
		
		// The category must not be null, since equals is called on it.
		if(category.equals("PhotoCard")){
			bgText = context.getString(R.string.photo_card_pages, data.getmProduct().getPageCount());
		}else if(category.equals("PhoneShell")){
			
			// A product without a type is treated as type "2"
			productType = data.getmProduct().getType();
			
			if(productType == null || TextUtils.isEmpty(productType)){
				// The default is written back into the product, so drawing the row changes the
				// cart's product.
				data.getmProduct().setType("2");
				productType = data.getmProduct().getType();
			}
			if (productType.equals("2")) {
				
				
				materialName = data.getmProduct().getMateName();
				if (materialName == null || TextUtils.isEmpty(materialName)) {
					bgText = context.getString(R.string.default_material_name);
				}else{
					bgText=materialName.trim();
					Log.d("czh","订单caizhi "+bgText);
				}

				
			} else if (productType.equals("3")) {
				bgText = data.getmProduct().getmGroupName();
			}
												
		}else if(category.equals("DxPhoneShell")){
			bgText = context.getString(R.string.full_wrap_case_name);
		}
	
		String priceText = AppUtils.getCurrencySymbolPrefix(context) + data.getmPrice();
		// For example a count of 3 shows as "X 3".
		String quantityText = "X " + data.getProductCount();
		
		productItemView.bindBitmap(cover, titleText, bgText, priceText, quantityText);
		return productItemView;
	}

	/**
	 * Scratch fields reused by getView; they hold only the values of the last row drawn.
	 */
	private String productType;
	private String materialName;
	
}

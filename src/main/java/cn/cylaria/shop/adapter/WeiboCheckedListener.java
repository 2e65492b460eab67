/*
 * Recolours a Weibo row's name when its checkbox changes: black when checked, the disabled name
 * colour when unchecked.
 */
package cn.cylaria.shop.adapter;

import android.graphics.Color;
import android.widget.CompoundButton;

import cn.cylaria.app.R;

class WeiboCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final WeiboAdapter owner;
	private final WeiboViewHolder holder;
	
	WeiboCheckedListener(WeiboAdapter adapter, WeiboViewHolder h){
		owner = adapter;
		holder = h;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			holder.nameView.setTextColor(Color.BLACK);
		}
		else{
			// The colour is read from the name view's resources, so no Context is stored.
			holder.nameView.setTextColor(holder.nameView.getResources().getColor(R.color.sns_name_disabled));
		}
	}
}

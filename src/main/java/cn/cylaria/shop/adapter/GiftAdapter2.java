/*
 * Lists gift orders with an order number, title, time, logo and state badge. The adapter works
 * directly on the list passed in, so clearGifts also empties the caller's list. addGifts appends a
 * page, or shows a load-failure toast when given null. getView recycles rows through
 * GiftViewHolder2 and picks the badge from the order state.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.GiftData;
import cn.cylaria.dg.util.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GiftAdapter2 extends BaseAdapter {
	private List<GiftData> gifts;
	private Context context;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	public GiftAdapter2(Context context, List<GiftData> gifts) {
		this.context = context;
		this.gifts = gifts;
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Reads from the current list; a position outside it throws IndexOutOfBoundsException.
	 */
	public String getOrderNo(int position) {
		return gifts.get(position).getOrder_no();
	}
	
	public void clearGifts(){
		gifts.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Adds without calling notifyDataSetChanged, so the list view refreshes only when the caller
	 * notifies.
	 */
	public void addGifts(List<GiftData> data){
		if(data != null){
			gifts.addAll(data);
		}
		else{
			ToastUtil.showToast(context, R.string.tip_loading_failed);
		}
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftData gift = gifts.get(position);
		GiftViewHolder2 holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gift2, null);
			holder = new GiftViewHolder2(this);
			holder.orderNoView = (TextView) convertView.findViewById(R.id.order_no);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.stateView = (TextView) convertView.findViewById(R.id.state);
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			convertView.setTag(holder);
		}
		else {
			holder = (GiftViewHolder2) convertView.getTag();
		}
		
		// The order number and the time are each formatted into a string resource that takes one
		// argument.
		holder.orderNoView.setText(context.getString(R.string.label_gift_order_no, gift.getOrder_no()));
		holder.titleView.setText(gift.getOrder_title());
		holder.timeView.setText(context.getString(R.string.label_gift_order_time, gift.getTime()));
		if (!TextUtils.isEmpty(gift.getLogo_url())) {
			imageLoader.displayImage(gift.getLogo_url(), holder.logoView, displayOptions);
		}
		else {
			// With a null URI the loader cancels any pending request for this recycled logo view
			// and clears it.
			imageLoader.displayImage(null, holder.logoView, displayOptions);
		}
		
		// State 0 gives the green waiting badge; any other value, for example 1 or -1, gives the
		// red received badge.
		if(gift.getState() == 0){
			// Background and text are both set in each branch, so a recycled row never keeps the
			// other state's look.
			holder.stateView.setBackgroundResource(R.drawable.gift_state_green);
			holder.stateView.setText(context.getString(R.string.label_gift_record_wait));
		}
		else{
			holder.stateView.setBackgroundResource(R.drawable.gift_state_red);
			holder.stateView.setText(context.getString(R.string.label_gift_record_received));
		}
		
		return convertView;

	}

}

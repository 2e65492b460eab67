/*
 * Backs a goods grid from a LinkedList of AdaptedData and can show six placeholder cards until
 * real data arrives. The constructor and clearGoods fill in the placeholders. setGoods calls
 * exitPlaceholder, which empties the list and clears showingPlaceholder only if it was set, then
 * appends the real items. While showingPlaceholder is true, price and like count are hidden and
 * openGoodsDetail ignores clicks. getView picks an image URL from the Wi-Fi state and screen tier
 * and wires up the row's click listeners.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.ProductDetailActivity;
import cn.cylaria.dg.api.javabeans.AdaptedData;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.ScaleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	private Context context;
	private String keyword = "";
	private int sortType = 0;
	private int selectedIndex = 0;
	private LinkedList<AdaptedData> goods;
	/**
	 * Package-visible so GoodsImageLoadListener can read it when an image finishes loading.
	 */
	boolean showingPlaceholder = false;
	private com.nostra13.universalimageloader.core.process.BitmapProcessor bitmapProcessor = new BitmapPostProcessor(this); 

	DisplayImageOptions displayOptions;

	public GoodsAdapter(android.support.v4.app.FragmentActivity context, boolean isFirstLoad) {
		this.showingPlaceholder = isFirstLoad;
		this.context = context;
		goods = new LinkedList<AdaptedData>();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.build();
		
		fillPlaceholders();
	}
	
	/**
	 * Adds six references to one shared AdaptedData, 200 wide and 300 high, so changing one
	 * placeholder changes all six.
	 */
	private void fillPlaceholders(){
		AdaptedData placeholder = new AdaptedData();
		placeholder.setHeight(300);
		placeholder.setWidth(200);
		placeholder.setGoods_id("sd");
		placeholder.setTitle("");
		placeholder.setCount_like("600");
		placeholder.setPrice("50");
		
		for(int i = 0; i < 6; i++){
			goods.add(placeholder);
		}
	}

	/**
	 * The list is emptied before refilling, so exactly six placeholders remain, and the notify
	 * comes last.
	 */
	public void clearGoods() {
		goods.clear();
		showingPlaceholder = true;
		fillPlaceholders();
		notifyDataSetChanged();
	}
	
	/**
	 * Starts ProductDetailActivity with the id under the goods_id extra, unless placeholders are
	 * showing.
	 */
	public void openGoodsDetail(String id){
			if(!showingPlaceholder){
			 	Intent i = new Intent(context,
	              ProductDetailActivity.class);
			 	i.putExtra("goods_id", id);
			 	context.startActivity(i);
	   }
	}

	/**
	 * Leaves placeholder mode first so real items never mix with placeholders; a null page adds
	 * nothing and shows a toast.
	 */
	public void setGoods(List<AdaptedData> data) {
		exitPlaceholder();
		if(data != null){
			goods.addAll(data);
		}
		else{
			ToastUtil.showToast(context, R.string.tip_loading_failed);
		}
	}
	
	public void exitPlaceholder(){
		if(showingPlaceholder){
			goods.clear();
			showingPlaceholder = false;
			notifyDataSetInvalidated();
		}
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdaptedData data = goods.get(position);
		// A row is inflated on every call, but it is only used when convertView is null; otherwise
		// the recycled view and its tag are bound.
		View rowView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_goods, null);

		if (convertView == null) {
			ProductViewHolder holder = new ProductViewHolder();
			holder.image = (ScaleImageView) rowView
					.findViewById(R.id.iv_product);
			holder.icon = (ImageView) rowView
					.findViewById(R.id.ic_placeholder);
			holder.title = (TextView) rowView.findViewById(R.id.tv_title);
			holder.price = (TextView) rowView.findViewById(R.id.tv_price);
			holder.subtitle = (TextView) rowView
					.findViewById(R.id.tv_subtitle);
			rowView.setTag(holder);
			convertView = rowView;
		}

		ProductViewHolder holder = (ProductViewHolder) convertView.getTag();
		holder.price.setVisibility(View.INVISIBLE);

		holder.image.setImageWidth(data.getWidth());
		holder.image.setImageHeight(data.getHeight());
		holder.title.setText(data.getTitle());
		holder.price.setText(data.getPrice() + "");
		holder.subtitle.setText(data.getCount_like() + "");

		// Placeholder cards hide price and like count entirely; real cards show both, which also
		// restores recycled rows.
		if (showingPlaceholder) {
			holder.price.setVisibility(View.GONE);
			holder.subtitle.setVisibility(View.GONE);
		} else {
			holder.price.setVisibility(View.VISIBLE);
			holder.subtitle.setVisibility(View.VISIBLE);
		}

		String picUrl = "";

		// On Wi-Fi the default picture is used; otherwise tier 1 takes the high URL, tier 2 the
		// extra-high URL, and -1 or any other tier the medium URL.
		if((AppPreferences.peekInstance().isWifiOn())){
			picUrl = data.getDefault_pic();
		}
		else{
			// picture size follows the screen tier
			switch(AppPreferences.peekInstance().getScreenTier()){
				case -1:
					picUrl = data.getM_pic_url();
				break;
				case 1:
					picUrl = data.getH_pic_url();
				break;
				case 2:
					picUrl = data.getXh_pic_url();
				break;
				default:
					picUrl = data.getM_pic_url();
				break;
			}
		}
		
		if (!TextUtils.isEmpty(picUrl)) {
			// Only a non-empty URL gets a GoodsImageLoadListener, which hides or shows this row's
			// placeholder icon.
			imageLoader.displayImage(picUrl, holder.image, displayOptions, new GoodsImageLoadListener(this, convertView));
		} else {
			imageLoader.displayImage(null, holder.image, displayOptions);
		}

		// Listeners are replaced on every bind so they act on the item now in this row; image and
		// title both open the product detail.
		holder.image.setOnClickListener(new GoodsImageClickListener(this, data));
		holder.title.setOnClickListener(new GoodsTitleClickListener2(this, data));
		holder.subtitle.setOnClickListener(new CardClickListener(this));
		convertView.setOnClickListener(new ButtonClickListener2(this));
		convertView.findViewById(R.id.ic_placeholder).setOnClickListener(new ImageClickListener2(this));
		convertView.findViewById(R.id.btn_wants).setOnClickListener(new TextClickListener(this));

		return convertView;
	}
}

/*
 * Backs a list of special blocks, each showing a title, a description, a "more" button and six
 * goods tiles read from entry.getGoosList(). Each tile takes a String array: element 0 is the
 * name, element 2 the price shown after a fixed prefix, and element 3 the picture URL. Element 1
 * is the id that the tile's SpecialGoodsClickListener passes to openGoodsDetail. The first tile
 * gets a large layout and the other five a small one, both computed from the screen width on every
 * bind, and the "more" button hands the entry to SpecialMoreClickListener, which opens a search.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.ProductDetailActivity;
import cn.cylaria.dg.api.javabeans.SpecialInfoList;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.util.AppUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class SpecialInfoAdapter extends BaseAdapter {
	/**
	 * Package-visible so SpecialMoreClickListener can start activities from it.
	 */
	Context context;
	private LinkedList<SpecialInfoList> specialList;
	DisplayImageOptions displayOptions;
	/**
	 * Shared ImageLoader singleton; it has to be initialized before the first displayImage call.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public SpecialInfoAdapter(Context context,
			LinkedList<SpecialInfoList> specialList) {
		this.context = context;
		// Kept by reference, not copied, so getView reads whatever the caller's list holds at that
		// moment.
		this.specialList = specialList;
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	@Override
	public int getCount() {
		return specialList.size();
	}

	@Override
	public Object getItem(int position) {
		return specialList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Needs at least six goods entries per block, each array holding at least four elements; fewer
	 * throws while binding.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SpecialInfoList entry = (SpecialInfoList) specialList.get(position);
		SpecialInfoViewHolder holder;
		// Views are looked up once per inflated row and cached in a SpecialInfoViewHolder stored
		// as the row's tag.
		if (convertView == null) {
			holder = new SpecialInfoViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.item_special_layout, null);
			holder.speciatitle = (TextView) convertView
					.findViewById(R.id.holder_title);
			holder.speciaDesc = (TextView) convertView
					.findViewById(R.id.holder_describe);
			holder.speciaMore = (Button) convertView
					.findViewById(R.id.holder_more);
			holder.special1name = (TextView) convertView
					.findViewById(R.id.special_item1_name);
			holder.special1price = (TextView) convertView
					.findViewById(R.id.special_item1_price);
			holder.special1logo = (ImageView) convertView
					.findViewById(R.id.special_item1_logo);
			holder.special2name = (TextView) convertView
					.findViewById(R.id.special_item2_name);
			holder.special2price = (TextView) convertView
					.findViewById(R.id.special_item2_price);
			holder.special2logo = (ImageView) convertView
					.findViewById(R.id.special_item2_logo);
			holder.special3name = (TextView) convertView
					.findViewById(R.id.special_item3_name);
			holder.special3price = (TextView) convertView
					.findViewById(R.id.special_item3_price);
			holder.special3logo = (ImageView) convertView
					.findViewById(R.id.special_item3_logo);
			holder.special4name = (TextView) convertView
					.findViewById(R.id.special_item4_name);
			holder.special4price = (TextView) convertView
					.findViewById(R.id.special_item4_price);
			holder.special4logo = (ImageView) convertView
					.findViewById(R.id.special_item4_logo);
			holder.special5name = (TextView) convertView
					.findViewById(R.id.special_item5_name);
			holder.special5price = (TextView) convertView
					.findViewById(R.id.special_item5_price);
			holder.special5logo = (ImageView) convertView
					.findViewById(R.id.special_item5_logo);
			holder.special6name = (TextView) convertView
					.findViewById(R.id.special_item6_name);
			holder.special6price = (TextView) convertView
					.findViewById(R.id.special_item6_price);
			holder.special6logo = (ImageView) convertView
					.findViewById(R.id.special_item6_logo);
			convertView.setTag(holder);
		} else {
			holder = (SpecialInfoViewHolder) convertView.getTag();
		}
		holder.speciatitle.setText(entry.getTitle());
		holder.speciaDesc.setText(entry.getDescribe());
		// A raw list whose elements are cast to String[] below; the six tile listeners capture
		// this same list.
		List goodsList = entry.getGoosList();
		// Tile 1 of 6; the five groups below repeat this binding for indices 1 to 5.
		holder.special1name.setText(((String[]) goodsList.get(0))[0]);
		holder.special1price.setText("\uffe5"
				+ ((String[]) goodsList.get(0))[2]);
		// An empty URL skips the image load and clears that tile's image.
		if(!TextUtils.isEmpty(((String[]) goodsList.get(0))[3]))
		imageLoader.displayImage(((String[]) goodsList.get(0))[3], holder.special1logo, displayOptions);
		else
		imageLoader.displayImage(null, holder.special1logo, displayOptions);
		holder.special2name.setText(((String[]) goodsList.get(1))[0]);
		holder.special2price.setText("\uffe5"
				+ ((String[]) goodsList.get(1))[2]);
		if(!TextUtils.isEmpty(((String[]) goodsList.get(1))[3]))
		imageLoader.displayImage(((String[]) goodsList.get(1))[3], holder.special2logo, displayOptions);
		else
		imageLoader.displayImage(null, holder.special2logo, displayOptions);
		holder.special3name.setText(((String[]) goodsList.get(2))[0]);
		holder.special3price.setText("\uffe5"
				+ ((String[]) goodsList.get(2))[2]);
		if(!TextUtils.isEmpty(((String[]) goodsList.get(2))[3]))
		imageLoader.displayImage(((String[]) goodsList.get(2))[3], holder.special3logo, displayOptions);
		else
		imageLoader.displayImage(null, holder.special3logo, displayOptions);
		holder.special4name.setText(((String[]) goodsList.get(3))[0]);
		holder.special4price.setText("\uffe5"
				+ ((String[]) goodsList.get(3))[2]);
		if(!TextUtils.isEmpty(((String[]) goodsList.get(3))[3]))
		imageLoader.displayImage(((String[]) goodsList.get(3))[3], holder.special4logo, displayOptions);
		else
		imageLoader.displayImage(null, holder.special4logo, displayOptions);
		holder.special5name.setText(((String[]) goodsList.get(4))[0]);
		holder.special5price.setText("\uffe5"
				+ ((String[]) goodsList.get(4))[2]);
		if(!TextUtils.isEmpty(((String[]) goodsList.get(4))[3]))
		imageLoader.displayImage(((String[]) goodsList.get(4))[3], holder.special5logo, displayOptions);
		else
		imageLoader.displayImage(null, holder.special5logo, displayOptions);
		holder.special6name.setText(((String[]) goodsList.get(5))[0]);
		holder.special6price.setText("\uffe5"
				+ ((String[]) goodsList.get(5))[2]);
		if(!TextUtils.isEmpty(((String[]) goodsList.get(5))[3]))
		imageLoader.displayImage(((String[]) goodsList.get(5))[3], holder.special6logo, displayOptions);
		else
		imageLoader.displayImage(null, holder.special6logo, displayOptions);

		// Layout params are rebuilt on every bind, replacing any the row layout defined for these
		// views.
		setFirstImageLayout(holder.special1logo);
		setSmallImageLayout(holder.special2logo);
		setSmallImageLayout(holder.special3logo);
		setSmallImageLayout(holder.special4logo);
		setSmallImageLayout(holder.special5logo);
		setSmallImageLayout(holder.special6logo);
		
		// Each listener reads a fixed index from the list captured here, so a recycled row opens
		// the goods of the block it currently shows.
		holder.special1logo.setOnClickListener(new SpecialGoodsClickListener1(this, goodsList));
		holder.special2logo.setOnClickListener(new SpecialGoodsClickListener2(this, goodsList));
		holder.special3logo.setOnClickListener(new SpecialGoodsClickListener3(this, goodsList));
		holder.special4logo.setOnClickListener(new SpecialGoodsClickListener4(this, goodsList));
		holder.special5logo.setOnClickListener(new SpecialGoodsClickListener5(this, goodsList));
		holder.special6logo.setOnClickListener(new SpecialGoodsClickListener6(this, goodsList));
		
		holder.speciaMore.setText(entry.getMore());
		// The button text and the search it starts both come from the current entry.
		holder.speciaMore.setOnClickListener(new SpecialMoreClickListener(this, entry));
		return convertView;
	}

	/**
	 * An empty id does nothing; the id must be non-null, since equals is called on it.
	 */
	void openGoodsDetail(String goodsId) {
		if (!goodsId.equals("")) {
			Intent intent = new Intent(context, ProductDetailActivity.class);
			intent.putExtra("goods_id", goodsId);
			context.startActivity(intent);
		}
	}

	/**
	 * Sizes the first tile to two-thirds of the usable width and two small widths plus 20 dp tall.
	 * With a 720-pixel screen and dpToPx turning 28, 3, 6 and 20 dp into 56, 6, 12 and 40 pixels:
	 * width (720 - 56) * 2 / 3 - 6 = 436.7, truncated to 436; small width 664 / 3 - 12 = 209.3;
	 * height (int) 209.3 * 2 + 40 = 458, because the cast truncates before doubling.
	 */
	private void setFirstImageLayout(ImageView imageView) {
		// 下方间距为20dp
		// 基数：屏幕宽度
		DisplayMetrics dm = AppPreferences.peekInstance().getDisplayMetrics();
		double width = dm.widthPixels;
		double firstWidth = (width - AppUtils.dpToPx(context, 28)) * 2 / 3
				- AppUtils.dpToPx(context, 3);
		double smallWidth = (width - AppUtils.dpToPx(context, 28)) / 3
				- AppUtils.dpToPx(context, 6);
		// 宽
		int view1Width = (int) firstWidth;
		// 高
		int view1Height = (int) smallWidth * 2
				+ AppUtils.dpToPx(context, 20);

		// New params drop any rules from the layout file, keeping only a 20 dp bottom margin and
		// alignment to the parent's bottom.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				view1Width, view1Height);
		params1.setMargins(0, 0, 0, AppUtils.dpToPx(context, 20));
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		imageView.setLayoutParams(params1);

	}

	/**
	 * Sizes a small tile to a third of the width left after 28 dp, less 6 dp, and 20 dp taller
	 * than wide; with the numbers above that is 209 by 249 pixels.
	 */
	private void setSmallImageLayout(ImageView imageView) {
		// 下方间距为20dp
		DisplayMetrics dm = AppPreferences.peekInstance().getDisplayMetrics();
		double width = dm.widthPixels;
		double smallWidth = (width - AppUtils.dpToPx(context, 28)) / 3
				- AppUtils.dpToPx(context, 6);
		// 宽
		int viewWidth = (int) smallWidth;
		// 高
		int viewHeight = (int) smallWidth
				+ AppUtils.dpToPx(context, 20);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				viewWidth, viewHeight);
		imageParams.setMargins(0, 0, 0, AppUtils.dpToPx(context, 20));
		imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		imageView.setLayoutParams(imageParams);
	}
}

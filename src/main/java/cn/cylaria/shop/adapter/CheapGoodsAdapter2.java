/*
 * Backs a list or grid of discounted goods cards from its own LinkedList of CheapGoods, filled in
 * the constructor and refilled through setGoods. The temporary flag is state shared with
 * CheapGoodsImageListener: while it is set, getView hides both prices, openGoodsById does nothing
 * and a finished image load does not hide the default picture. getView binds each card through a
 * CheapGoodsViewHolder stored as the view's tag. It routes taps on the picture and title to
 * onGoodsClick, which chooses between a toast, a web page and a product page.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.GoodsDetailWebActivity;
import cn.cylaria.wgc.activity.ProductDetailActivity;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.shop.widget.ScaleImageView;

import cn.cylaria.dg.util.DebugLog;
import cn.cylaria.dg.util.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

public class CheapGoodsAdapter2 extends BaseAdapter {

	/**
	 * Package-visible because CheapGoodsImageListener reads it; after construction only clearGoods
	 * changes it, setting it to false.
	 */
	boolean temporary = false;
	private Context context;
	private LinkedList<CheapGoods> goodsList;
	/**
	 * Keeps at most one decimal, so a ratio of 7.46 prints as "7.5" and 8.0 as "8".
	 */
	DecimalFormat priceFormat = new DecimalFormat("#0.#");
	protected ImageLoader imageLoader = ImageLoader
			.getInstance();

	private String lastKeyword = "";
	private int headerHeight = 0;
	private int footerHeight = 0;
	private  int imageSize = 80;

	/**
	 * The list must be non-null; its items are copied into goodsList, so later changes to the
	 * caller's list do not reach this adapter.
	 */
	public CheapGoodsAdapter2(android.support.v4.app.FragmentActivity context,
			boolean temporary, List<CheapGoods> list) {
		this.temporary = temporary;
		this.context = context;
		goodsList = new LinkedList<CheapGoods>();
		goodsList.addAll(list);
		// Scales an 80-pixel size meant for a 640-pixel-wide screen to the real width, e.g. 1080 /
		// 640 * 80 = 135 pixels; getView uses it for the square right-tip image.
		imageSize = (int) (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
		        .getDefaultDisplay().getWidth() / 640.0f * 80);
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Caches in memory and on disk and sets no placeholder images, so loading a null URI clears
	 * the target ImageView.
	 */
	DisplayImageOptions displayOptions;

	/**
	 * Gives the price as tenths of the original, e.g. 45 and 60 give 45 / 60 * 10 = 7.5, returned
	 * as "7.5" plus the discount suffix; a null or non-numeric string throws, while an original of
	 * 0 yields an infinite or NaN ratio instead of throwing.
	 */
	private String calcDiscount(String current, String original) {
		double value = Double.valueOf(current) / Double.valueOf(original) * 10;
		return priceFormat.format(value)
				+ context.getString(R.string.goods_discount);
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Checks in order: a non-empty tip is only shown as a toast; otherwise a URL starting with
	 * "http" opens GoodsDetailWebActivity with it as the "url" extra; otherwise the goods id goes
	 * to openGoodsById, unless it equals "sd".
	 */
	void onGoodsClick(CheapGoods goods) {
		if (goods.getTip() != null && !goods.getTip().equals("")) {
			ToastUtil.showToast(context, goods.getTip());
		} else if (goods.getUrl() != null && goods.getUrl().startsWith("http")) {
			Intent intent = new Intent(context, GoodsDetailWebActivity.class);
			intent.putExtra("url", goods.getUrl());
			context.startActivity(intent);
		} else {

			if (!goods.getGoods_id().equals("sd"))
				openGoodsById(goods.getGoods_id());

		}
	}

	/**
	 * Acts only in temporary mode; when temporary is already false the list is kept, and setGoods
	 * then appends to it instead of replacing it.
	 */
	public void clearGoods() {
		if (temporary) {
			goodsList.clear();
			temporary = false;
			this.notifyDataSetInvalidated();
		}
	}

	public void openGoodsById(String id) {
		if (!temporary) {
			Intent intent = new Intent(context, ProductDetailActivity.class);
			intent.putExtra("goods_id", id);
			context.startActivity(intent);
		}
	}

	/**
	 * A null list leaves the current items and shows the error toast; nothing is notified here, so
	 * callers such as TideCheapAdapter call notifyDataSetChanged afterwards.
	 */
	public void setGoods(List<CheapGoods> list) {
		clearGoods();
		if (list != null) {
			goodsList.addAll(list);
		} else {
			ToastUtil.showToast(context, R.string.cheap_ajax_error);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheapGoods goods = (CheapGoods) goodsList.get(position);
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// The freshly inflated layout is kept only when convertView is null; a recycled view is
		// rebound through the holder in its tag.
		View layoutView = inflater.inflate(R.layout.item_cheap_pay_layout, null);
		if (convertView == null) {
			CheapGoodsViewHolder holder = new CheapGoodsViewHolder();
			holder.goodsImage = (ScaleImageView) layoutView
					.findViewById(R.id.card_img);
			holder.thumbnail = (ImageView) layoutView
					.findViewById(R.id.card_img_default);
			holder.rightTipImage = (ImageView) layoutView
					.findViewById(R.id.right_tip);
			holder.rightTipImage.getLayoutParams().width = imageSize;
			holder.rightTipImage.getLayoutParams().height = imageSize;

			holder.title = (TextView) layoutView.findViewById(R.id.card_title);
			holder.price = (TextView) layoutView.findViewById(R.id.card_price);
			holder.originalPrice = (TextView) layoutView
					.findViewById(R.id.card_original_price);
			holder.discount = (TextView) layoutView
					.findViewById(R.id.card_original_discount);
			holder.badge = (TextView) layoutView
					.findViewById(R.id.card_badge_text);
			holder.description = (TextView) layoutView
					.findViewById(R.id.card_desc);
			holder.originalPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			// Paint.setFlags replaces every paint flag with the strike-through flag, so
			// anti-aliasing has to be switched back on afterwards.
			holder.originalPrice.getPaint().setAntiAlias(true);
			holder.container = (RelativeLayout) layoutView
					.findViewById(R.id.goods_container);
			layoutView.setTag(holder);
			convertView = layoutView;
		}
		CheapGoodsViewHolder viewHolder = (CheapGoodsViewHolder) convertView
				.getTag();
		viewHolder.price.setVisibility(View.INVISIBLE);

		viewHolder.goodsImage.setImageWidth(goods.getWidth());
		viewHolder.goodsImage.setImageHeight(goods.getHeight());
		viewHolder.title.setText(goods.getTitle());
		viewHolder.price.setText(context.getString(R.string.price_string_prefix)
				+ goods.getPrice());
		viewHolder.originalPrice.setText(context
				.getString(R.string.price_string_prefix)
				+ goods.getOriginalP());

		// Only a non-empty description shows the container; otherwise it is collapsed, hiding any
		// text left on a recycled card.
		if (goods.getDec() != null && !goods.getDec().equals("")) {
			viewHolder.description.setText(goods.getDec());
			viewHolder.container.setVisibility(RelativeLayout.VISIBLE);
		} else {
			viewHolder.container.setVisibility(RelativeLayout.GONE);
		}

		// A ratio of exactly 10 means no reduction and hides the label: 60 over 60 gives "10",
		// while 45 over 60 shows "(7.5" plus suffix and ")"; any exception from parsing also hides
		// it.
		try {
			String discount = calcDiscount(goods.getPrice(),
					goods.getOriginalP());
			String suffix = context.getString(R.string.goods_discount);
			if (!discount.equals("10" + suffix) && !discount.equals("10.0" + suffix)) {
				viewHolder.discount.setText("(" + discount + ")");
				viewHolder.discount.setVisibility(TextView.VISIBLE);
			} else {
				viewHolder.discount.setVisibility(TextView.GONE);
			}
		} catch (Exception ex) {
			DebugLog.error("\u8ba1\u7b97\u6298\u6263\u5f02\u5e38\uff01");
			viewHolder.discount.setVisibility(TextView.GONE);
		}

		viewHolder.badge.setVisibility(TextView.GONE);
		// Temporary mode hides both prices; otherwise both are shown, which also undoes the
		// INVISIBLE set on price above.
		if (temporary) {
			viewHolder.price.setVisibility(RelativeLayout.GONE);
			viewHolder.originalPrice.setVisibility(RelativeLayout.GONE);
		} else {
			viewHolder.price.setVisibility(RelativeLayout.VISIBLE);
			viewHolder.originalPrice.setVisibility(RelativeLayout.VISIBLE);
		}
		// Bind the picture
		if (!TextUtils.isEmpty(goods.getRightTipUrl())) {
			// An empty tip URL loads null, which clears a tip image left on a recycled view.
			imageLoader.displayImage(
					"" + goods.getRightTipUrl(), viewHolder.rightTipImage,
					displayOptions);
		} else {
			imageLoader.displayImage(null, viewHolder.rightTipImage, displayOptions);
		}

		if (!TextUtils.isEmpty(goods.getDefault_pic())) {
			imageLoader.displayImage(
					"" + goods.getDefault_pic(), viewHolder.goodsImage,
					displayOptions, new CheapGoodsImageListener(this, convertView));
		}
		// Set a listener
		viewHolder.goodsImage.setOnClickListener(new CheapGoodsClickListener1(
				this, goods));
		// New listeners are created on every bind, so a recycled card always opens the goods it
		// currently shows.
		viewHolder.title.setOnClickListener(new CheapGoodsClickListener2(this,
				goods));
		// Setting a listener makes each of these four views clickable, so taps on them are
		// consumed with no action.
		viewHolder.originalPrice.setOnClickListener(new CheapGoodsNoopClickListener1(this));
		convertView.setOnClickListener(new CheapGoodsNoopClickListener2(this));
		View card_img_bg = convertView.findViewById(R.id.card_img_default);
		card_img_bg.setOnClickListener(new CheapGoodsNoopClickListener3(this ));
		View goods_container1 = convertView.findViewById(R.id.card_layout);
		goods_container1.setOnClickListener(new CheapGoodsNoopClickListener4(this));
		return convertView;
	}

	private BitmapProcessor imageProcessor = new CheapGoodsImageProcessor(this);
}

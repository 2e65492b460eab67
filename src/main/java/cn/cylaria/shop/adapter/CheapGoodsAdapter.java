/*
 * Feeds a list view with discounted goods rows. It keeps its own copy of the items and a
 * placeholder mode that fills the list with six dummy entries until real data arrives. Callers
 * switch into that mode with showPlaceholders or resetPlaceholders, and hand in data through
 * setGoods, which first drops any placeholders. getView binds each item into a CheapGoodsHolder,
 * asks the shared ImageLoader for the picture and the corner tip, and attaches per-item listeners;
 * picture and title clicks come back to openGoods. ImageLoadListener reads showingPlaceholder to
 * decide whether to hide the loading spinner.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.shop.widget.ScaleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.cylaria.dg.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

public class CheapGoodsAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Package-visible so ImageLoadListener can read it. While true, the list holds only
	 * placeholder entries, and a finished image load leaves the spinner visible.
	 */
	boolean showingPlaceholder = false;

	private LinkedList<CheapGoods> goodsList;
	
	DecimalFormat priceFormat;
	
	DisplayImageOptions displayOptions;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Query and paging values are only stored here by setQuery; nothing in this class reads them
	 * back.
	 */
	private String query = "";

	private int pageNo = 0;

	private int pageSize = 0;
	
	/**
	 * Side length in pixels of the square corner tip image. The constructor recomputes it from the
	 * screen width.
	 */
	private int imageSize = 80;

	private com.nostra13.universalimageloader.core.process.BitmapProcessor bitmapProcessor = new BitmapProcessor(this);

	/**
	 * Copies the given items into a private LinkedList, so later changes to the caller's list do
	 * not reach the adapter. A null list makes addAll throw.
	 */
	public CheapGoodsAdapter(android.support.v4.app.FragmentActivity context, boolean showingPlaceholder, List<CheapGoods> goodsList) {
		this.priceFormat = new DecimalFormat("#0.#");
		this.showingPlaceholder = showingPlaceholder;
		this.context = context;
		this.goodsList = new LinkedList<CheapGoods>();
		this.goodsList.addAll(goodsList);
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // For example, a 1080px-wide display gives 1080 / 640 * 80 = 135 for imageSize, and a
        // 480px one gives 60.
        int w = display.getWidth();
        // scale the corner tip image relative to a 640px wide screen
        imageSize = (int) (((float)w) / 640 * 80);
        
        // In-memory caching plus EXIF handling, so photos are drawn in their recorded orientation.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).considerExifParams(true).build();
	}

	/**
	 * Returns price divided by original price, times ten, with at most one decimal. For example,
	 * "45" and "90" give 0.5 * 10 = "5", and "33" and "90" give 3.67 rounded to "3.7", each
	 * followed by the unit string. Non-numeric input throws NumberFormatException and null throws
	 * NullPointerException; getView catches both and hides the discount.
	 */
	private String formatDiscount(String s1, String s2) {
		double d1 = Double.valueOf(s1);
		double d2 = Double.valueOf(s2);
		double number = (d1/d2)*10;
		return priceFormat.format(number) + context.getString(R.string.discount_unit);
	}

	/**
	 * A non-empty tip takes priority: the tip is shown as a toast and nothing is opened. Otherwise
	 * the item URL becomes the data of an intent with no explicit target, and it is started only
	 * when some activity resolves it, so no ActivityNotFoundException is raised.
	 */
	void openGoods(CheapGoods cg) {
		if(cg.getTip() != null && !cg.getTip().equals("")) {
			ToastUtil.showToast(this.context, cg.getTip());
		} else {
			Uri uri = Uri.parse(cg.getUrl());
			Intent intent = new Intent();
			intent.setData(uri);
			if (context.getPackageManager().resolveActivity(intent, 0) != null) {
				context.startActivity(intent);
			}
		}
	}

	/**
	 * Appends the same CheapGoods instance six times. Its fixed 200x300 size gives ScaleImageView
	 * real dimensions to lay out, even though there is no picture.
	 */
	private void addPlaceholderGoods() {
		CheapGoods cg = new CheapGoods();
		cg.setHeight(300);
		cg.setWidth(200);
		cg.setGoods_id("sd");
		cg.setTitle("");
		cg.setCount_like("600");
		cg.setPrice("50");
		for (int i = 0; i < 6; i++) {
			goodsList.add(cg);
		}
	}

	/**
	 * Replaces all content with placeholders and tells the view to redraw.
	 */
	public void showPlaceholders() {
		goodsList.clear();
		showingPlaceholder = true;
		addPlaceholderGoods();
		notifyDataSetChanged();
	}

	public void setQuery(String query, int pageNo, int pageSize) {
		this.query = query;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	/**
	 * Placeholders are removed before appending, so real items never mix with dummies. No change
	 * notification is sent here; clearPlaceholders notifies only when placeholders were showing.
	 * Null input leaves the list as it is and shows a "load later" toast.
	 */
	public void setGoods(List<CheapGoods> goods) {
		clearPlaceholders();
		if (goods != null) {
			goodsList.addAll(goods);
		} else {
			ToastUtil.showToast(context, R.string.message_load_later);
		}
	}

	/**
	 * Does nothing unless placeholder mode is on. In that mode it empties the list and invalidates
	 * the data set.
	 */
	public void clearPlaceholders() {
		if (showingPlaceholder) {
			goodsList.clear();
			showingPlaceholder = false;
			notifyDataSetInvalidated();
		}
	}

	/**
	 * Same steps as showPlaceholders.
	 */
	public void resetPlaceholders() {
		goodsList.clear();
		showingPlaceholder = true;
		addPlaceholderGoods();
		notifyDataSetChanged();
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
		// Every row reports the same id of 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheapGoods good = goodsList.get(position);

		// A new row view is inflated on every call, but it is used only when there is no
		// convertView to recycle.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cheap_goods_item, null);

		if (convertView == null) { // nothing to re-use, so take the freshly inflated view
			CheapGoodsHolder holder = new CheapGoodsHolder();
			
			holder.picture = (ScaleImageView) view.findViewById(R.id.cheapImageView);
			holder.spinner = (ImageView) view.findViewById(R.id.cheapload);
			holder.coverImage = (ImageView) view.findViewById(R.id.cheapRightsTip);
			// The tip image is sized as an imageSize square, for example 135x135 on a 1080px
			// screen.
			holder.coverImage.getLayoutParams().width = imageSize;
			holder.coverImage.getLayoutParams().height = imageSize;

			holder.titleView = (TextView) view.findViewById(R.id.cheapTitle);
			holder.priceView = (TextView) view.findViewById(R.id.cheapPrice);
			holder.originalPriceView = (TextView) view.findViewById(R.id.cheapOriginPrice);
			holder.discountView = (TextView) view.findViewById(R.id.cheapDiscount);
			holder.salesView = (TextView) view.findViewById(R.id.cheapSales);
			holder.descView = (TextView) view.findViewById(R.id.cheapMemoView);

			// setFlags replaces every paint flag with strike-through alone, so anti-aliasing has
			// to be switched back on right after.
			holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.originalPriceView.getPaint().setAntiAlias(true);
			
			holder.tipLayout = (RelativeLayout) view.findViewById(R.id.membertip);
			view.setTag(holder);
			convertView = view;
		}

		// Holds whether the row is new or recycled, because a new row gets its holder tag in the
		// branch above.
		CheapGoodsHolder holder = (CheapGoodsHolder) convertView.getTag();
		holder.picture.setImageWidth(good.getWidth());
		holder.picture.setImageHeight(good.getHeight());
		holder.titleView.setText(good.getTitle());
		holder.priceView.setText(context.getString(R.string.currency_unit) + good.getPrice());
		holder.originalPriceView.setText(context.getString(R.string.currency_unit) + good.getOriginalP());
		// The sales line is hidden when sales is empty, null or exactly "0".
		if (!TextUtils.isEmpty(good.getSales()) && !"0".equals(good.getSales())) {
			holder.salesView.setText(good.getSales() + context.getString(R.string.sales_unit));
			holder.salesView.setVisibility(View.VISIBLE);
		} else {
			holder.salesView.setVisibility(View.GONE);
		}
		// The description and its tip layout appear only for a non-empty description.
		if(good.getDec() != null && !good.getDec().equals("")) {
			holder.descView.setText(good.getDec());
			holder.tipLayout.setVisibility(View.VISIBLE);
		} else {
			holder.tipLayout.setVisibility(View.GONE);
		}
		// Any parse failure in formatDiscount hides the discount label instead of showing a wrong
		// value.
		try {
			holder.discountView.setText(formatDiscount(good.getPrice(), good.getOriginalP()));
			holder.discountView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			holder.discountView.setVisibility(View.GONE);
		}
		// Clears the previous bitmap so a recycled row does not show the old item's picture while
		// the new one loads.
		holder.picture.setImageBitmap(null);
		holder.picture.setTag("" + good.getDefault_pic());
		if (!TextUtils.isEmpty(good.getDefault_pic())) {
			// The listener gets the whole row so it can toggle the loading spinner inside it.
			imageLoader.displayImage("" + good.getDefault_pic(), holder.picture, displayOptions, new ImageLoadListener(this, convertView));
		}
		if (!TextUtils.isEmpty(good.getRightTipUrl())) {
			imageLoader.displayImage("" + good.getRightTipUrl(), holder.coverImage, displayOptions);
		} else {
			// A null URI is still passed to the loader so a recycled row's earlier tip image is
			// replaced.
			imageLoader.displayImage(null, holder.coverImage, displayOptions);
		}
		// Listeners are rebuilt on each bind so they point at the item now in this row, not the
		// one it showed before recycling.
		holder.picture.setOnClickListener(new GoodsClickListener(this, good));
		holder.titleView.setOnClickListener(new GoodsTitleClickListener(this, good));
		holder.originalPriceView.setOnClickListener(new OriginalPriceClickListener(this));
		
		convertView.setOnClickListener(new ItemClickListener(this));
		convertView.findViewById(R.id.cheapload).setOnClickListener(new ImageClickListener(this));
		convertView.findViewById(R.id.cheapBuyTip).setOnClickListener(new ButtonClickListener(this));
		
		return convertView;
	}

}

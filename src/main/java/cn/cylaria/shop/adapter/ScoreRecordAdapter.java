/*
 * Lists score history records for an activity, one row per record. Callers call showPlaceholders
 * to blank the list, then setRecords to append data. Placeholder mode only marks the list as
 * waiting and adds no dummy rows. getView recycles rows through ScoreRecordHolder, writes the
 * score as an award or a deduction depending on the record's description, and loads the icon
 * through the shared ImageLoader with memory and disk caching.
 */
package cn.cylaria.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.ScoreRecordData;
import cn.cylaria.dg.util.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class ScoreRecordAdapter extends BaseAdapter {

	private Context context;

	/**
	 * True while the list is only waiting for data. setRecords clears it through
	 * clearPlaceholders.
	 */
	private boolean showingPlaceholder = false;

	private LinkedList<ScoreRecordData> records;
	
	DisplayImageOptions displayOptions;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public ScoreRecordAdapter(Activity context, boolean showingPlaceholder) {
		this.showingPlaceholder = showingPlaceholder;
		this.context = context;
		this.records = new LinkedList<ScoreRecordData>();
		
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Empties the list and marks it as waiting. No dummy rows are added, so the list shows as
	 * empty.
	 */
	public void showPlaceholders() {
		records.clear();
		showingPlaceholder = true;
		notifyDataSetChanged();
	}

	/**
	 * Drops the waiting state first, then appends. No change notification is sent here. Null input
	 * keeps the current rows and shows a "load later" toast.
	 */
	public void setRecords(List<ScoreRecordData> records) {
		clearPlaceholders();
		if (records != null) {
			this.records.addAll(records);
		} else {
			ToastUtil.showToast(context, R.string.message_load_later);
		}
	}

	/**
	 * Acts only in placeholder mode: it empties the records and invalidates the data set.
	 */
	public void clearPlaceholders() {
		if (showingPlaceholder) {
			records.clear();
			showingPlaceholder = false;
			notifyDataSetInvalidated();
		}
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports an id of 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreRecordData record = records.get(position);

		// A fresh row is inflated on every call, but it is used only when convertView is null.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_list_item, null);
		
		ScoreRecordHolder holder;
		

		if (convertView == null) { // nothing to re-use, so take the freshly inflated view
			holder = new ScoreRecordHolder();
			holder.imageView = (ImageView) view.findViewById(R.id.scoreImage);
			holder.titleView = (TextView) view.findViewById(R.id.scoreTitle);
			holder.timeView = (TextView) view.findViewById(R.id.scoreTime);
			holder.scoreView = (TextView) view.findViewById(R.id.scoresTip);
			holder.descView = (TextView) view.findViewById(R.id.scoreStatus);
			view.setTag(holder);
			convertView = view;
		} else {
			holder = (ScoreRecordHolder) convertView.getTag();
		}

		holder.titleView.setText(record.getTitle());
		holder.timeView.setText(record.getTime());
		// A description equal to the award_from string marks the score as an award, drawn in red.
		// Any other description, including null, is treated as a deduction.
		if(context.getString(R.string.award_from).equals(record.getDec())) {
			holder.scoreView.setText(context.getString(R.string.score_award, record.getScore()));
			holder.scoreView.setTextColor(context.getResources().getColor(R.color.record_score_red));
		} else {
			holder.scoreView.setText(context.getString(R.string.score_deduction, record.getScore()));
			holder.scoreView.setTextColor(context.getResources().getColor(R.color.socre_title));
		}
		
		holder.descView.setText(record.getDec());
		// The icon is requested only when its URL is non-empty; otherwise the image is cleared.
		if (!TextUtils.isEmpty(record.getIcon_url())) {
			imageLoader.displayImage(record.getIcon_url(), holder.imageView, displayOptions);
		} else {
			imageLoader.displayImage(null, holder.imageView, displayOptions);
			// After the null load, the drawable is also removed directly, so a recycled row keeps
			// no old icon.
			holder.imageView.setImageDrawable(null);
		}

		return convertView;
	}
	
}

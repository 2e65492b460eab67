/*
 * Binds one row per StyleGroup: a large thumbnail, an info button for named groups, and a strip of
 * small color swatches, one per style. The thumbnail and the swatches are tagged with style ids
 * and share the activity as their click listener, so a tap selects that style. The selected
 * style's image replaces the thumbnail, and its extra price is shown. Rows are recycled, so
 * visibility, selection and tags are set again on each bind.
 */
package com.lorsatro.diy.design;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorsatro.diy.R;
import com.lorsatro.diy.util.DisplayUtil;

import java.util.List;

class StyleChooserAdapter extends BaseAdapter
{

	List<StyleGroup> styles;
	final CaseStyleChooserActivity activity;

	public StyleChooserAdapter(CaseStyleChooserActivity activity,
			List styles)
	{
		this.activity = activity;
		this.styles = styles;
	}

	public StyleGroup getStyleGroup(int position)
	{
		return styles.get(position);
	}

	@Override
	public int getCount()
	{
		return this.styles.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getStyleGroup(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			view = LayoutInflater.from(this.activity).inflate(
					R.layout.choose_style_item, null);
		}

		// The previous position tag is read before it is overwritten, so a rebind of the same
		// position can be detected.
		boolean sameRow = Integer.valueOf(position).equals(view.getTag());
		view.setTag(position);

		ImageView image = (ImageView) view.findViewById(R.id.style_thumb);
		image.setOnClickListener(this.activity);
		// A row rebound for the same position that already has a drawable skips this request. The
		// selected style below sets the thumbnail again.
		if (image.getDrawable() == null || !sameRow)
		{
			ImageLoader.getInstance().displayImage(
					getStyleGroup(position).getStyle(0).getImageUrl(), image,
					this.activity.imageOptions);
			// Tagging the thumbnail with the first style's id makes a tap on it select that style.
			image.setTag(getStyleGroup(position).getStyle(0).getId());
		}
		View selectedView = view.findViewById(R.id.style_selected);
		// 8 is View.GONE and the 4 below is View.INVISIBLE; both views are shown again only for a
		// selected style.
		selectedView.setVisibility(8);
		TextView textView = (TextView) view.findViewById(R.id.style_price);
		textView.setVisibility(4);
		View styleInfo = view.findViewById(R.id.style_info);

		if (getStyleGroup(position).getName() != null)
		{
			styleInfo.setVisibility(View.VISIBLE);
			styleInfo.setOnClickListener(activity);
			// The tag carries the position so the activity can look up this group for
			// CaseInfoActivity.
			styleInfo.setTag(position);
		} else
		{
			styleInfo.setVisibility(View.GONE);
		}
		LinearLayout styleLayout = (LinearLayout) view
				.findViewById(R.id.style_layout);

		for (int i = 0; i < getStyleGroup(position).getStyleCount(); i++)
		{
			CaseStyle style = getStyleGroup(position).getStyle(i);
			// Swatch children are created on demand and kept for reuse by later binds.
			ImageView imageView = (ImageView) styleLayout.getChildAt(i);
			if (imageView == null)
			{
				imageView = new ImageView(activity);
				styleLayout.addView(imageView);
			}
			imageView.setBackgroundColor(style.getColor());
			imageView.setImageResource(R.drawable.frame);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DisplayUtil.dpToPx(30), DisplayUtil.dpToPx(30));
			params.setMargins(DisplayUtil.dpToPx(5), 0, 0, 0);
			imageView.setLayoutParams(params);
			// Id 0 sends swatch clicks to the same onClick case as the thumbnail.
			imageView.setId(0);
			imageView.setOnClickListener(activity);
			if (style.isSelected())
			{
				imageView.setSelected(true);

				selectedView.setVisibility(View.VISIBLE);

				// An extra price below 0.01, such as 0.0, hides the label; 12.5 is shown as
				// "+￥12.5".
				if (style.getExtraPrice() < 0.01f)
					textView.setVisibility(View.INVISIBLE);
				else
					textView.setVisibility(View.VISIBLE);

				textView.setText(String.format("+%s%.1f", "￥",
				Float.valueOf(style.getExtraPrice())));
				// Retagging the thumbnail with the selected id means a tap on it keeps the current
				// style selected.
				ImageLoader.getInstance().displayImage(style.getImageUrl(), image,
						this.activity.imageOptions);
				image.setTag(style.getId());
			} else
			{
				imageView.setSelected(false);
			}
			imageView.setVisibility(View.VISIBLE);
			imageView.setTag(style.getId());

		}

		// Starts at this group's style count and hides swatches left over from a larger group that
		// used this recycled row.
		for (int i = getStyleGroup(position).getStyleCount(); i < styleLayout
				.getChildCount(); i++)
		{
			ImageView imageView = (ImageView) styleLayout.getChildAt(i);
			imageView.setVisibility(View.GONE);
		}
		return view;
	}
}

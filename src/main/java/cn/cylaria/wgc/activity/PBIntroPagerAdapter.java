/*
 * Builds the intro pager's pages from inflated layouts and reuses page views that were removed.
 * Each page takes its image from the activity's pageImages by position and a tip styled by
 * position. Its phone and power blocks are shown only when the activity has matching text. Taps on
 * those blocks go to PBIntroClickListener and PBIntroTypeClickListener, which read the same
 * activity fields.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.shop.adapter.ImagePagerAdapter;

class PBIntroPagerAdapter extends ImagePagerAdapter {

    final PBIntroActivity activity;

    public PBIntroPagerAdapter(PBIntroActivity activity, Context context, String[] imageUrls) {
        super(context, imageUrls);
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        FrameLayout item = (FrameLayout) object;
        container.removeView(item);
        // Removed pages are kept in recycledViews, so instantiateItem can reuse them instead of
        // inflating again.
        recycledViews.push(item);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A null result means there is nothing to reuse, so a layout is inflated: the last-page
        // layout for position 2 and the normal one for every other position.
        FrameLayout view = (FrameLayout) recycledViews.poll();
        if (view == null) {
            if (position != 2) {
                view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_pb_item_normal, null);
            } else {
                view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_pb_item_last, null);
            }
        }
        ImageView itemImage = (ImageView) view.findViewById(R.id.pb_item_image_id);
        View phoneLayout = view.findViewById(R.id.pb_item_phone_layout_id);
        phoneLayout.setVisibility(View.GONE);
        View powerLayout = view.findViewById(R.id.pb_item_power_layout_id);
        powerLayout.setVisibility(View.GONE);
        TextView powerText = (TextView) view.findViewById(R.id.pb_item_power_type_id);
        TextView phoneText = (TextView) view.findViewById(R.id.pb_item_phone_button_id);

        // Position 0 shows the arrow image with smaller left-aligned tip text; position 1 hides
        // the arrow and uses larger centered text; other positions leave the tip untouched.
        if (position == 0) {
            TextView tipText = (TextView) view.findViewById(R.id.pb_item_top_tip_id);
            ImageView tipImage = (ImageView) view.findViewById(R.id.pb_item_top_image_id);
            tipImage.setVisibility(View.VISIBLE);
            tipText.setText(R.string.pb_item_top_tip);
            tipImage.setBackgroundResource(R.drawable.pb_top_down);
            tipText.setTextSize(14);
            tipText.setGravity(Gravity.LEFT);
        } else if (position == 1) {
            TextView tipText = (TextView) view.findViewById(R.id.pb_item_top_tip_id);
            ImageView tipImage = (ImageView) view.findViewById(R.id.pb_item_top_image_id);
            tipImage.setVisibility(View.GONE);
            tipText.setText(R.string.pb_item_middle_tip);
            tipText.setTextSize(20);
            tipText.setGravity(Gravity.CENTER);
        }

        // The power block shows the activity's power text; when that text is empty, both the block
        // and its text are hidden.
        if (!TextUtils.isEmpty(activity.power)) {
            powerLayout.setVisibility(View.VISIBLE);
            powerText.setText(activity.power);
            powerText.setVisibility(View.VISIBLE);
        } else {
            powerLayout.setVisibility(View.GONE);
            powerText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(activity.phoneshell)) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneText.setText(activity.phoneshell);
            phoneText.setVisibility(View.VISIBLE);
        } else {
            phoneText.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
        }

        // pageImages needs an entry for every position the pager asks for, or this index throws.
        itemImage.setImageResource(activity.pageImages[position]);
        // Listeners are set anew on each instantiation, so a reused view always points at this
        // adapter.
        phoneLayout.setOnClickListener(new PBIntroClickListener(this));
        powerLayout.setOnClickListener(new PBIntroTypeClickListener(this));
        container.addView(view);
        return view;
    }
    
}

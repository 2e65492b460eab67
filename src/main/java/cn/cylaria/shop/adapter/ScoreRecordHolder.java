package cn.cylaria.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for one score record row: icon, title, time, description and score.
 */
final class ScoreRecordHolder {
	ImageView imageView;
	TextView titleView;
	TextView timeView;
	TextView descView;
	TextView scoreView;
}

/*
 * Public holder for the name, time, content and avatar views of one comment row.
 */
package cn.cylaria.shop.adapter;

import android.widget.TextView;

import cn.cylaria.shop.widget.RoundImageView;

public final class CommentViewHolder {
	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
	public RoundImageView avatarView;
}

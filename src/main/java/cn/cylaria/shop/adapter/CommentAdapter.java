/*
 * Shows user comments in a list that starts collapsed to at most three rows and can be expanded to
 * all of them with toggleExpanded. getCount reports visibleCount, so getView only binds the first
 * visibleCount comments. Each row gets the nick, formatted time, content and avatar, with a
 * default picture while loading, for empty URLs and on failure.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.UserComment;
import cn.cylaria.shop.widget.RoundImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 评论列表的适配器
 * 
 */
public class CommentAdapter extends BaseAdapter{

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private LayoutInflater inflater;
	private List<UserComment> comments;
	/**
	 * Number of rows exposed: 3 when collapsed, comments.size() when expanded, or the size itself
	 * when there are three or fewer.
	 */
	private int visibleCount = 3;
	
	DisplayImageOptions displayOptions;

	public CommentAdapter(Context context, List<UserComment> comments) {
		inflater = LayoutInflater.from(context);
		this.comments = comments;
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_pic)
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		if(comments.size() <= 3){
			visibleCount = comments.size();
		}
	}

	public int getVisibleCount() {
		return visibleCount;
	}

	/**
	 * For 5 comments it goes 3, then 5, then 3. Any value under 4 counts as collapsed, so 4
	 * comments go 3, 4, 3, and 2 comments stay at 2. Nothing is notified here, so the caller has
	 * to trigger the redraw.
	 */
	public void toggleExpanded() {
		if(visibleCount < 4){
			visibleCount = comments.size();
		}
		else{
			visibleCount = 3;
		}
	}

	@Override
	public int getCount() {
		return visibleCount;
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		UserComment comment = comments.get(position);
		if (view == null) {
			CommentViewHolder holder = new CommentViewHolder();
			view = inflater.inflate(R.layout.item_comment, null);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.timeView = (TextView) view.findViewById(R.id.time);
			holder.contentView = (TextView) view.findViewById(R.id.content);
			holder.avatarView = (RoundImageView) view.findViewById(R.id.icon);
			view.setTag(holder);
		}
		
		CommentViewHolder holder = (CommentViewHolder) view.getTag();
		holder.nameView.setText(comment.getUser_nick() + "");
		try {
			// A time of 0 leaves the field blank; any Throwable from formatting is printed and the
			// rest of the row is still bound.
			if (comment.getTime() != 0) {
				 String posttime =
				 cn.cylaria.dg.util.DateUtils.formatDateTime(comment.getTime());
				holder.timeView.setText(posttime + "");
			} else
				holder.timeView.setText("");
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		holder.contentView.setText(comment.getContent().toString() + "");
		if (!TextUtils.isEmpty(comment.getUser_icon_url())) {
			imageLoader.displayImage(comment.getUser_icon_url(), holder.avatarView, displayOptions); 
		} else {
			// An empty URL still goes to the loader as null, so the recycled avatar shows the
			// default picture instead of the previous commenter's image.
			imageLoader.displayImage(null, holder.avatarView, displayOptions);
		}
		return view;
	}


}

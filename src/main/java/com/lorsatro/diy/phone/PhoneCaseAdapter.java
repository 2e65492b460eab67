/*
 * Expandable-list adapter over ModelList.phoneCases: each PhoneCaseData is a group and the entries
 * of its getModel_list are children. It keeps no copy and reads the activity's list on every call,
 * so it shows whatever list the activity holds when it next redraws. Group rows show the name, a
 * divider on the first group only and an up or right arrow for the expanded state, hidden for the
 * 我的機型/我的机型 group. Child rows show the trimmed model name, a price unless type is "2", and a
 * thumbnail loaded through ImageLoader.
 */
package com.lorsatro.diy.phone;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

class PhoneCaseAdapter extends BaseExpandableListAdapter{
	/**
	 * Source of both phoneCases and type, read on every bind.
	 */
	final ModelList activity;
	private Context context;
	private LayoutInflater inflater;
	public PhoneCaseAdapter(ModelList activity, Context context){
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.phoneCases.get(groupPosition).getModel_list().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions; hasStableIds returns true, which holds only while the order of groups
		// and models stays the same.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Rows are recycled, so every view below is set on each call, visibility included.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.phone_case_child_item, null);
		}
		TextView name = (TextView)convertView.findViewById(R.id.productName);
		ImageView caseImage = (ImageView)convertView.findViewById(R.id.thumbnailImage);
		TextView pricre = (TextView)convertView.findViewById(R.id.price);
		if(activity.type.equals("2")){
			pricre.setVisibility(View.GONE);
		}else{
			pricre.setVisibility(View.VISIBLE);
			// A price of 39 is shown as "39元".
			pricre.setText(activity.phoneCases.get(groupPosition).getModel_list().get(childPosition).getPrice()+"元");
		}
		name.setText(activity.phoneCases.get(groupPosition).getModel_list().get(childPosition).getModel_name().trim());
		
		// An empty or null thumbnail URL starts no load.
		if(!TextUtils.isEmpty(activity.phoneCases.get(groupPosition).getModel_list().get(childPosition).getThumbnail()))
		 	ImageLoader.getInstance().displayImage(activity.phoneCases.get(groupPosition).getModel_list().get(childPosition).getThumbnail(), caseImage);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Assumes every group has a non-null model list.
		return activity.phoneCases.get(groupPosition).getModel_list().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.phoneCases.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return activity.phoneCases.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.phone_case_group_item, null);
		}
		TextView titleText = (TextView)convertView.findViewById(R.id.titleText);
		ImageView arrow = (ImageView)convertView.findViewById(R.id.arrow);
		View divider = (View)convertView.findViewById(R.id.divider);//分割线
		
		titleText.setText(activity.phoneCases.get(groupPosition).getName());//型号组名称
		// Only the first group shows its divider; both branches set visibility because the row may
		// be recycled.
		if(groupPosition == 0){
			divider.setVisibility(View.VISIBLE);
		}else{
			divider.setVisibility(View.GONE);
		}
		if(isExpanded){
			arrow.setImageResource(R.drawable.arrow_up);
		}else{
			arrow.setImageResource(R.drawable.arrow_right);
		}
		// When a group is drawn its position is below getGroupCount, so size() > 0 holds; the name
		// check hides the arrow on the group that GroupClickListener keeps from toggling.
		if(activity.phoneCases.size() > 0 && ("我的機型".equals(activity.phoneCases.get(groupPosition).getName())
				|| "我的机型".equals(activity.phoneCases.get(groupPosition).getName()))){
			arrow.setVisibility(View.GONE);
		}else{
			arrow.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children must be selectable for taps to reach ModelList.onChildClick.
		return true;
	}

}

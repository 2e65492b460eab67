/*
 * Tells the model list whether to consume a tap on a group header. Returning true for the group
 * named 我的機型 or 我的机型 (traditional and simplified spellings) keeps that group from being collapsed
 * or expanded; any other group gets the list's default toggle.
 */
package com.lorsatro.diy.phone;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener{
	final ModelList activity;

	GroupClickListener(ModelList activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if(activity.phoneCases.size() > 0 && ("我的機型".equals(activity.phoneCases.get(groupPosition).getName())
				|| "我的机型".equals(activity.phoneCases.get(groupPosition).getName()))){
			return true;
		}else{
			return false;
		}
	}
}

/*
 * Toggles the checkbox of a tapped friend row and keeps the friend's checked flag and the
 * activity's shareNames in step with it.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.WeiboListData;

class WeiboItemClickListener implements AdapterView.OnItemClickListener {
    
    
    final TweiboListActivity activity;
    
    WeiboItemClickListener(final TweiboListActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.friend_checkbox);
        // The row's checkbox, not the data flag, decides the toggle. position indexes friends
        // directly, so the list must have no header rows.
        if (checkBox.isChecked()){
            checkBox.setChecked(false);
            ((WeiboListData) activity.friends.get(position)).setIsChecked(false);
            activity.shareNames.remove(((WeiboListData) activity.friends.get(position)).getTweiboName());
        }else{
            checkBox.setChecked(true);
            ((WeiboListData) activity.friends.get(position)).setIsChecked(true);
            activity.shareNames.add(((WeiboListData) activity.friends.get(position)).getTweiboName());
        }
    }

}

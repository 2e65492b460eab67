/*
 * Toggles the selection of a tapped user row and keeps three things in step: the row's checkbox,
 * the isChecked flag on users at that position, and the names in selectedUsers.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import cn.cylaria.app.R;

class SweiboItemClickListener implements AdapterView.OnItemClickListener
{
    final SweiboListActivity activity;

    SweiboItemClickListener(SweiboListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb_bind_user);
        // The checkbox, not the model flag, decides which way the toggle goes, so the two must
        // agree before the tap.
        if (cb.isChecked())
        {
            cb.setChecked(false);
            activity.users.get(position).setIsChecked(false);
            activity.selectedUsers.remove(activity.users.get(position).getWeiboName());
        }
        else
        {
            cb.setChecked(true);
            activity.users.get(position).setIsChecked(true);
            activity.selectedUsers.add(activity.users.get(position).getWeiboName());
        }

    }
}

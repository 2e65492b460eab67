/*
 * Drives a select-all checkbox: every message in the activity's list gets the checkbox's new
 * state, then the adapter is given the list and redrawn.
 */
package cn.cylaria.wgc.activity;

import android.widget.CompoundButton;

import cn.cylaria.dg.api.javabeans.UserMessageResponse;

class MyMessageCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MyMessageActivity activity;

    MyMessageCheckedListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (UserMessageResponse response : activity.messages) {
                response.setSlected(true);
            }
        } else {
            for (UserMessageResponse response : activity.messages) {
                response.setSlected(false);
            }
        }

        // The flags change on the list's own message objects, so notifyDataSetChanged is what
        // makes the row checkboxes show them.
        activity.messageAdapter.setItems(activity.messages);
        activity.messageAdapter.notifyDataSetChanged();
    }

}

/*
 * Toggles the message list between browsing and edit mode, switching the title bar's right text,
 * the bottom action bar and the adapter's remove markers.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;

class MyMessageEditClickListener implements View.OnClickListener {

    final MyMessageActivity activity;

    MyMessageEditClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.editMode) {
            activity.titleBar.setRightText(activity.getResources().getString(R.string.button_finish));
            // The bottom bar appears only when there are messages; leaving edit mode always hides
            // it.
            if (activity.messageAdapter.getCount() > 0) {
                activity.bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.titleBar.setRightText(activity.getResources().getString(R.string.button_edit));
            activity.bottomLayout.setVisibility(View.GONE);
        }
        // editMode flips after the title and bar changes, so the branch above tests the old mode
        // while the adapter below receives the new one.
        activity.editMode = !activity.editMode;
        if (activity.messageAdapter.getCount() > 0) {
            activity.messageAdapter.setShowRemove(activity.editMode);
            activity.messageAdapter.notifyDataSetChanged();
        }
    }

}

/*
 * Horizontal-list adapter over the activity's templates: one CheckableImageFrame per template, 60
 * dp wide and as tall as the list, showing the thumbnail that templateStore loads for the
 * template's name. Items are read from activity.templates on each call, and ids are positions.
 */
package com.lorsatro.diy.phone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lorsatro.diy.common.util.ScreenUtils;
import com.lorsatro.diy.ui.hlistview.HListLayoutParams;

class ThumbnailAdapter extends BaseAdapter {
    final CustomizedCase activity;

    ThumbnailAdapter(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.templates.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is cast directly, so the list may only hand back views this adapter created.
        CheckableImageFrame view = (CheckableImageFrame) convertView;
        if (view == null) {
            // Only new frames get their layout size; recycled ones keep theirs.
            view = new CheckableImageFrame(activity);
            view.setLayoutParams(new HListLayoutParams(
                    ScreenUtils.dpToPx(60),
                    AbsListView.LayoutParams.MATCH_PARENT));
        }
        String path = activity.templates.get(position).getName();//获取模版路径
        // loadThumbnail is called on every bind, recycled views included.
        view.setImage(activity.templateStore.loadThumbnail(path));
        return view;
    }
}

/*
 * Skip button on the guide screen; a click hands off to GuideActivity.navigateNext.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class GuideSkipClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideSkipClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateNext();
    }

}

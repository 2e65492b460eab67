package cn.cylaria.wgc.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;

class PrizeDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PrizeDetailActivity activity;

    PrizeDetailLayoutListener(PrizeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Scroll state is synced on every layout pass. The height fit below happens only once,
        // guarded by hasLoaded.
        activity.onItemSelected(activity.scrollView.getScrollY());
        if (activity.hasLoaded) {
            return;
        }
        // Let the pager fill the screen height left below the header, tabs and footer
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Example: a 1920 px screen minus content 600, tabs 100, footer 120, frame top 72 and 2
        // leaves 1026 px for the pager.
        int viewPagerHeight = AppPreferences.peekInstance().getDisplayMetrics().heightPixels - activity.contentLayout.getHeight()
                - ((RadioGroup) activity.findViewById(R.id.prize_detail_tag_layout)).getHeight() - activity.bottomLayout.getHeight() - frame.top - 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewPagerHeight);
        activity.viewPager.setLayoutParams(params);
        // Once set, later layout passes skip the resize, even if the measured parts change.
        activity.hasLoaded = true;
    }

}

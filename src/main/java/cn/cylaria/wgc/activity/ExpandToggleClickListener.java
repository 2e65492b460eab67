/*
 * Toggles the lead text of the benefits screen between a clipped view and a full view. On each tap
 * it first refreshes the more-icon from whether the lead's last line is ellipsized, and ignores
 * the tap if the icon ends up invisible. It then swaps which of two text views shows the lead and
 * flips the initialized flag that tracks the state.
 */
package cn.cylaria.wgc.activity;

import android.text.Layout;
import android.view.View;

import cn.cylaria.app.R;

class ExpandToggleClickListener implements View.OnClickListener {

    
    final TidalBenefitsActivity activity;
    
    ExpandToggleClickListener(final TidalBenefitsActivity act) {
        activity = act;
    }

    
    @Override
    public void onClick(View v) {
        final Layout layout = activity.leadText.getLayout();
        if (layout != null) {
            final int lines = layout.getLineCount();
            if (lines > 0) {
                // A positive ellipsis count on the last line means the text is truncated, so the
                // icon is shown. With no layout yet, or zero lines, the icon keeps its current
                // visibility.
                final int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) activity.leadMoreIcon.setVisibility(View.VISIBLE);
                else activity.leadMoreIcon.setVisibility(View.INVISIBLE);
            }
        }
        if (activity.leadMoreIcon.getVisibility() == View.INVISIBLE) return;
        // initialized false means collapsed, so the full text moves to titleText and leadText is
        // hidden; the else branch reverses this. Both branches prefix the lead with two full-width
        // spaces.
        if (!activity.initialized) { // 扩展 show all
            activity.leadMoreIcon.setBackgroundResource(R.drawable.lead_arrow_up);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.titleText.setText("\u3000\u3000" + activity.lead);
            activity.leadText.setVisibility(View.GONE);
        }
        else {
            activity.leadMoreIcon.setBackgroundResource(R.drawable.lead_arrow_down);
            activity.titleText.setVisibility(View.GONE);
            activity.leadText.setText("\u3000\u3000" + activity.lead);
            activity.leadText.setVisibility(View.VISIBLE);
        }
        
        activity.initialized = !activity.initialized;
    }
}

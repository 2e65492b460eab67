/*
 * Decides what the exchange button does. With no stored total score, or with a score below the
 * prize's cost, it shows the exchange dialog; otherwise it opens PrizeDetailInfoActivity with the
 * prize's picture, id, score, price, title and contact.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;

class PrizeDetailExchangeClickListener implements View.OnClickListener {

    final PrizeDetailActivity activity;

    PrizeDetailExchangeClickListener(PrizeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getTotalScore())) {
            // The stored score is a string parsed as an int; for example, a total of "80" against
            // a prize score of 100 shows the dialog, while "100" proceeds.
            if (Integer.parseInt(AppPreferences.getInstanceFromApp().getTotalScore()) < activity.prizeData.getScore()) {
                activity.showExchangeDialog();
            } else {
                Intent intent = new Intent(activity, PrizeDetailInfoActivity.class);
                intent.putExtra("prize_pic_url", activity.prizeData.getDefault_pic());
                intent.putExtra("prize_id", activity.prizeId);
                intent.putExtra("prize_score", activity.prizeData.getScore());
                intent.putExtra("prize_value", activity.prizeData.getPrice());
                intent.putExtra("prize_title", activity.prizeData.getTitle());
                intent.putExtra("prize_contact", activity.prizeData.getContact());
                activity.startActivity(intent);
            }
        } else {
            activity.showExchangeDialog();
        }
    }

}

/*
 * Handles taps on the power block of an intro page. When the activity's power value is set and is
 * not "0", it opens ModelList with type "3" and finishes the intro screen; otherwise the tap does
 * nothing.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorsatro.diy.phone.ModelList;

class PBIntroTypeClickListener implements View.OnClickListener {

    final PBIntroPagerAdapter pagerAdapter;

    PBIntroTypeClickListener(PBIntroPagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(pagerAdapter.activity.power) && !pagerAdapter.activity.power.equals("0")) {
            Intent intent = new Intent(pagerAdapter.activity, ModelList.class);
            intent.putExtra("type", "3");
            pagerAdapter.activity.startActivity(intent);
            pagerAdapter.activity.finish();
        }
    }

}

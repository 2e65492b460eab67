/*
 * Handles taps on the phone-shell block of an intro page. When the activity's phoneshell value is
 * set and is not "0", it opens ModelList with type "2" and finishes the intro screen; otherwise
 * the tap does nothing.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorsatro.diy.phone.ModelList;

class PBIntroClickListener implements View.OnClickListener {

    final PBIntroPagerAdapter pagerAdapter;

    PBIntroClickListener(PBIntroPagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(pagerAdapter.activity.phoneshell) && !pagerAdapter.activity.phoneshell.equals("0")) {
            Intent intent = new Intent(pagerAdapter.activity, ModelList.class);
            intent.putExtra("type", "2");
            pagerAdapter.activity.startActivity(intent);
            pagerAdapter.activity.finish();
        }
    }

}

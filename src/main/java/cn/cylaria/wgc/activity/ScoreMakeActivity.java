/*
 * Hosts ScoreFragment in the nav_content container and adds itself to the activity list kept by
 * AppPreferences. On back it calls finishActivities on that list and opens MainActivity when the
 * other-activity count is 1. Then it finishes itself.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.shop.fragment.ScoreFragment;

public class ScoreMakeActivity extends FragmentActivity {

	@Override
	public void onBackPressed() {
		AppPreferences.peekInstance().finishActivities();
		if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1) {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nav);
		getSupportFragmentManager().beginTransaction().add(R.id.nav_content, Fragment.instantiate(this, ScoreFragment.class.getName())).commit();
		AppPreferences.peekInstance().addActivity(this);
	}
}

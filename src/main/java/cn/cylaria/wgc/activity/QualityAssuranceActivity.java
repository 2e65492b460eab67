/*
 * Shows four quality-assurance images. onCreate binds the four image views, chooses their drawable
 * ids and posts the first message to the handler, which is built with this activity. The drawable
 * ids depend on the channel, with one Chinese set and one English set, and they are chosen again
 * on every resume.
 */
package cn.cylaria.wgc.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;

public class QualityAssuranceActivity extends BaseActivity {

	ImageView imageViewA;
	ImageView imageViewB;
	ImageView imageViewC;
	ImageView imageViewD;

	int iconResA;
	int iconResB;
	int iconResC;
	int iconResD;

	Bitmap bitmapA;
	Bitmap bitmapB;
	Bitmap bitmapC;
	Bitmap bitmapD;

	private final int msgFirst = 101;
	private final int msgSecond = 102;

	Handler handler = new QualityAssuranceHandler(this);

	/**
	 * load the icon resource
	 */
	private void loadIcons() {
		// A China channel gets the Chinese drawables; any other channel gets the _en variants.
		if (AppUtils.isChinaChannel(this)) {
			iconResA = R.drawable.icon_guarantee_a;
			iconResB = R.drawable.icon_guarantee_b;
			iconResC = R.drawable.icon_guarantee_c;
			iconResD = R.drawable.icon_guarantee_d;
		}
		else {
			iconResA = R.drawable.icon_guarantee_a_en;
			iconResB = R.drawable.icon_guarantee_b_en;
			iconResC = R.drawable.icon_guarantee_c_en;
			iconResD = R.drawable.icon_guarantee_d_en;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_quality_assurance);
		imageViewA = (ImageView) findViewById(R.id.iv_quality_assurance_a);
		imageViewB = (ImageView) findViewById(R.id.iv_quality_assurance_b);
		imageViewC = (ImageView) findViewById(R.id.iv_quality_assurance_c);
		imageViewD = (ImageView) findViewById(R.id.iv_quality_assurance_d);
		// The icon ids are filled before the first message is sent, so they are already set when
		// the handler receives it.
		loadIcons();
		setTitleText(getString(R.string.text_settings_aritcle_quality));
		handler.sendEmptyMessage(msgFirst);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadIcons();
	}
}

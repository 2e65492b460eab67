/*
 * Shows the info images of one StyleGroup as a vertical list of full-width images, with no
 * dividers or selection highlight. The group arrives as the intent extra keyed by the package name
 * plus ".stylegroup". The back view closes the screen. The adapter reads imageOptions from this
 * activity.
 */
package com.lorsatro.diy.design;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorsatro.diy.AppActivity;
import com.lorsatro.diy.R;

public class CaseInfoActivity extends AppActivity
{

	/**
	 * Cached in memory and on disk; resetViewBeforeLoading clears a recycled row's old image
	 * before the new one arrives.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
			.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	private View backView;
	private CaseInfoAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.case_info);

		StyleGroup styleGroup = (StyleGroup) getIntent().getSerializableExtra(getPackageName() + ".stylegroup");

		backView = findViewById(R.id.use_back);
		listView = (ListView) findViewById(R.id.list);
		listView.setDividerHeight(0);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		listView.setCacheColorHint(0);
		adapter = new CaseInfoAdapter(this, this);
		adapter.setItems(styleGroup.getInfoImageUrls());
		listView.setAdapter(adapter);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		backView.setOnClickListener(new CaseInfoClickListener(this));
	}
}

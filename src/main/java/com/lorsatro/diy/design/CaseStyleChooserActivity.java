/*
 * Lets the user pick a case style from a CaseStyleSet passed as a serializable extra keyed by the
 * package name plus ".style". The list adapter makes this activity the click listener for
 * thumbnails, color swatches and info buttons. A click updates the set's selection and redraws the
 * rows, opens CaseInfoActivity for a group, closes the screen, or confirms. Confirming returns the
 * selected style's id under "case_style" with result code -1, which is Activity.RESULT_OK.
 */
package com.lorsatro.diy.design;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorsatro.diy.AppActivity;
import com.lorsatro.diy.R;
import com.lorsatro.diy.util.TouchAreaUtil;

public class CaseStyleChooserActivity extends AppActivity implements
		View.OnClickListener
{

	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.build();

	private CaseStyleSet styleSet;
	private View closeView;
	private View confirmView;
	private ListView listView;
	private StyleChooserAdapter adapter;

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// The adapter sets each swatch's id to 0, so swatch clicks land here together with the
		// main thumbnail.
		case 0:
		case R.id.style_thumb:
			selectStyle(v);
			break;
		case R.id.ok:
			confirm();
			break;
		case R.id.close:
			finish();
			break;
		case R.id.style_info:
			// The info view's tag holds the row position, which the adapter sets.
			int position = (Integer) v.getTag();
			StyleGroup styleGroup = adapter.getStyleGroup(position);
			Intent intent = new Intent();
			intent.setClass(this, CaseInfoActivity.class);
			intent.putExtra(getPackageName() + ".stylegroup", styleGroup);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.styleSet = (CaseStyleSet) getIntent().getSerializableExtra(
				getApplication().getPackageName() + ".style");
		setContentView(R.layout.style_chooser_simple);

		this.closeView = findViewById(R.id.close);
		this.confirmView = findViewById(R.id.ok);
		this.listView = ((ListView) findViewById(R.id.listview));
		findViewById(android.R.id.content).post(
				TouchAreaUtil.expandTouchArea(closeView, 0));
		this.closeView.setOnClickListener(this);
		this.confirmView.setOnClickListener(this);
		this.adapter = new StyleChooserAdapter(this, styleSet.getStyleGroups());
		listView.setAdapter(adapter);
		this.listView.setDrawingCacheBackgroundColor(0);
	}

	private void confirm()
	{
		Intent i = new Intent();
		i.putExtra("case_style", this.styleSet.getSelectedStyle().getId());
		setResult(-1, i);
		finish();
	}

	private void selectStyle(View paramView)
	{
		// Thumbnails and swatches both carry a style id as their tag, so selection works the same
		// for either.
		String styleId = (String) paramView.getTag();
		this.styleSet.selectStyle(styleId);
		// invalidateViews rebinds every visible row, which refreshes swatch states, the price
		// label and the thumbnail.
		listView.invalidateViews();
	}

}

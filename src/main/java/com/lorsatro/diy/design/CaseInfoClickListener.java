/*
 * Closes the given CaseInfoActivity when the view it is attached to is clicked.
 */
package com.lorsatro.diy.design;

import android.view.View;

class CaseInfoClickListener implements View.OnClickListener
{

	final CaseInfoActivity activity;

	CaseInfoClickListener(CaseInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}

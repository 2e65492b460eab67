/*
 * Handles the buttons of the register dialog. Any button sets RESULT_OK with the stored intent,
 * finishes the activity and dismisses its input dialog.
 */
package cn.cylaria.wgc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.shop.widget.InputDialogListener;

class RegisterDialogListener implements InputDialogListener
{
    final RegisterActivity activity;

    private final Intent intent;

    RegisterDialogListener(RegisterActivity activity, Intent intent)
    {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onCheckChanged(boolean ischeck)
    {
    }

    @Override
    public void onButtonClick(View clickIndex)
    {

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.inputDialog.dismiss();
        // The result and finish above happen for every button. Only btn_left also opens
        // GrowthSystemActivity.
        switch (clickIndex.getId())
        {
            case R.id.btn_left:
                activity.openActivity(GrowthSystemActivity.class);
                break;
        }

    }
}

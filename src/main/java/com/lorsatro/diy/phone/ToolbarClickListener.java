/*
 * Handles three buttons of an action dialog by view id: the first dismisses categoryDialog, the
 * second saves the current design as a draft and closes the editor, the third closes the editor
 * without saving.
 */
package com.lorsatro.diy.phone;

import android.graphics.Bitmap;
import android.view.View;

import cn.cylaria.shop.widget.ActionListener;

import com.lorsatro.diy.order.DraftManager;

class ToolbarClickListener implements ActionListener {
    final CustomizedCase activity;

    ToolbarClickListener(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.widget_actiondialog2_first: {
                activity.categoryDialog.dismiss();
                break;
            }
            case R.id.widget_actiondialog2_second: {
                //保存到草稿箱
                activity.collectCaseState();
                // Enabling the drawing cache lets getDrawingCache build a bitmap of the preview as
                // currently drawn, which becomes the draft's image.
                activity.previewContainer.setDrawingCacheEnabled(true);
                Bitmap draft = Bitmap.createBitmap(activity.previewContainer.getDrawingCache());
                activity.customCase.setStickerInfos(activity.casePreview.getStickers());
                DraftManager.saveDraft(activity.customCase, draft);
                activity.finish();  //保存完毕退出本Activity
                break;
            }
            case R.id.widget_actiondialog2_third: {
                //取消退出Activity
                activity.finish();
                break;
            }
        }
    }
}

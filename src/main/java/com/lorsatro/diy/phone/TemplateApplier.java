/*
 * Applies a material picked in MaterialPriceDialog to the customizing activity. It records the
 * picked index, takes the cached PhoneShell case, copies output size, names, ids, preview height
 * ratio and effect path from the price data into the activity's fields, updates the category
 * label, then calls loadIntentData and closes the dialog.
 */
package com.lorsatro.diy.phone;

import cn.cylaria.dg.api.javabeans.MateriPriceData;
import cn.cylaria.shop.widget.MaterialPriceDialog;
import cn.cylaria.shop.widget.OnMaterialSelectListener;

import com.lorsatro.diy.cache.ProductCache;
import com.lorsatro.diy.model.CustomCase;

class TemplateApplier implements OnMaterialSelectListener {
    final CustomizedCase activity;

    TemplateApplier(CustomizedCase activity) {
        this.activity = activity;
    }

    private void fillFromPrice(MateriPriceData data) {
        // Replaces customCase with the entry cached under PhoneShell.
        activity.customCase = (CustomCase) ProductCache.getCache(activity).take("PhoneShell");

        activity.photoIndex = 2;
  
        // The numeric strings are parsed, e.g. "1200" gives 1200; a null or non-numeric value
        // throws (Integer.parseInt with NumberFormatException, Float.parseFloat on null with
        // NullPointerException), leaving fields set before it changed.
        activity.outputWidth = Integer.parseInt(data.getOutput_width());
        activity.outputHeight = Integer.parseInt(data.getOutput_height());
        activity.mateName = data.getCname();
        activity.classifyId = data.getClassify_id();
        // trim needs a non-null cname; only the label gets the trimmed text, mateName keeps the
        // original.
        activity.categoryName.setText(activity.mateName.trim());
        activity.pid = data.getPid();
        activity.displayName = data.getModel_name();
        activity.previewHeightRatio = Float.parseFloat(data.getHeight());
        activity.effectPath = data.getEffect_path();
        // Called after every field above is set, so the reload sees all of them.
        activity.loadIntentData();
    }

    @Override
    public void onMaterialSelected(MaterialPriceDialog dialog, int index, MateriPriceData data) {
        activity.categoryIndex = index;
        fillFromPrice(data);
        // Runs only after fillFromPrice returns; if parsing throws, the dialog stays open.
        dialog.dismiss();
    }
}

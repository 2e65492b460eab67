/*
 * MaterialPriceDialog calls it with itself, the row index and that row's entry.
 */
package cn.cylaria.shop.widget;

import cn.cylaria.dg.api.javabeans.MateriPriceData;

public interface OnMaterialSelectListener
{
    public void onMaterialSelected(MaterialPriceDialog dialog, int position, MateriPriceData materialsPrice);
}

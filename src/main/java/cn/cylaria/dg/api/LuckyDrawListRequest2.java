/*
 * Gson type token capturing DataArrayResponse<LuckyDrawListData> so the element type survives
 * erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.LuckyDrawListData;

import com.google.gson.reflect.TypeToken;

class LuckyDrawListRequest2 extends TypeToken<DataArrayResponse<LuckyDrawListData>> {
}

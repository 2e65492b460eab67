/*
 * Subclassing TypeToken keeps DataArrayResponse<BoutiqueAppData> available at run time for
 * BoutiqueAppRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.BoutiqueAppData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

class BoutiqueAppResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<BoutiqueAppData>> {
}

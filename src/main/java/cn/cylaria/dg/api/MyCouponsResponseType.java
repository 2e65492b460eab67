/*
 * Captures DataArrayResponse<MyCouponsResponse>, the Type ApiTypeRegistry maps MyCouponsRequest
 * to.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsResponse;

class MyCouponsResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<MyCouponsResponse>> {
}

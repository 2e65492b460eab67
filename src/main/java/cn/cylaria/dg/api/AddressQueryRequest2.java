/*
 * Gson type token capturing DataArrayResponse<AddressQueryData> so the element type survives
 * erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

import com.google.gson.reflect.TypeToken;

class AddressQueryRequest2 extends TypeToken<DataArrayResponse<AddressQueryData>> {
}

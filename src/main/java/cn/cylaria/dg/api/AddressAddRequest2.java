/*
 * Gson type token capturing DataResponse<AddressAddData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AddressAddData;
import cn.cylaria.dg.api.javabeans.DataResponse;

import com.google.gson.reflect.TypeToken;

class AddressAddRequest2 extends TypeToken<DataResponse<AddressAddData>> {
}

/*
 * Gson type token capturing DataResponse<AddressDeleteData> so the payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AddressDeleteData;
import cn.cylaria.dg.api.javabeans.DataResponse;

import com.google.gson.reflect.TypeToken;

class AddressDeleteRequest2 extends TypeToken<DataResponse<AddressDeleteData>> {
}

/*
 * Gson type token capturing DataResponse<AddressModifyData> so the payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AddressModifyData;
import cn.cylaria.dg.api.javabeans.DataResponse;

import com.google.gson.reflect.TypeToken;

class AddressModifyRequest2 extends TypeToken<DataResponse<AddressModifyData>> {
}

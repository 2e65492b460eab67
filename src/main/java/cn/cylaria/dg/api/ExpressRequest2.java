/*
 * Gson type token capturing DataResponse<ExpressData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ExpressData;

import com.google.gson.reflect.TypeToken;

class ExpressRequest2 extends TypeToken<DataResponse<ExpressData>> {
}

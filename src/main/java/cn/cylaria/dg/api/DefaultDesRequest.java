/*
 * Gson type token capturing DataResponse<DefaultdesData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DefaultdesData;

import com.google.gson.reflect.TypeToken;

class DefaultDesRequest extends TypeToken<DataResponse<DefaultdesData>> {
}

/*
 * Gson type token capturing DataResponse<TidalFoundData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.TidalFoundData;

import com.google.gson.reflect.TypeToken;

class TidalFoundRequest2 extends TypeToken<DataResponse<TidalFoundData>> {
}

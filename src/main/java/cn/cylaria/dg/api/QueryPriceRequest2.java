/*
 * Gson type token capturing DataResponse<QueryPriceData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.QueryPriceData;

import com.google.gson.reflect.TypeToken;

class QueryPriceRequest2 extends TypeToken<DataResponse<QueryPriceData>> {
}

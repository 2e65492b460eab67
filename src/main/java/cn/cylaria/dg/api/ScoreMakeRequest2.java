/*
 * Gson type token capturing DataResponse<ScoreMakeData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ScoreMakeData;

import com.google.gson.reflect.TypeToken;

class ScoreMakeRequest2 extends TypeToken<DataResponse<ScoreMakeData>> {
}

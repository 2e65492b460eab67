/*
 * Gson type token capturing DataResponse<ScoreSignData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ScoreSignData;

import com.google.gson.reflect.TypeToken;

class ScoreSignRequest2 extends TypeToken<DataResponse<ScoreSignData>> {
}

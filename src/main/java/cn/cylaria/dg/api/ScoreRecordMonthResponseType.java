/*
 * Captures DataResponse<ScoreRecordMonthData> as a Type, registered for ScoreRecordMonthRequest
 * replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ScoreRecordMonthData;

class ScoreRecordMonthResponseType extends com.google.gson.reflect.TypeToken<DataResponse<ScoreRecordMonthData>> {
}

/*
 * Captures DataArrayResponse<ScoreRecordData> as a Type, registered for ScoreRecordRequest in
 * ApiTypeRegistry.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.ScoreRecordData;

class ScoreRecordResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<ScoreRecordData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.ScoreRecordData;

/**
 * Response shape for ScoreRecordRequest: DataArrayResponse of ScoreRecordData.
 */
class ScoreRecordResponseType extends com.d.a.c.a_2<DataArrayResponse<ScoreRecordData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ScoreSignData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<ScoreSignData>. It has no members of its own.
 */
class ScoreSignRequest2 extends a_2<DataResponse<ScoreSignData>> {
}

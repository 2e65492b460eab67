package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ScoreMakeData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<ScoreMakeData>. It has no members of its own.
 */
class ScoreMakeRequest2 extends a_2<DataResponse<ScoreMakeData>> {
}

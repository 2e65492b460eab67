/*
 * Captures DataResponse<MyCouponsCodeData> as a Type, looked up for MyCouponsCodeRequest replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsCodeData;

class MyCouponsCodeResponseType extends com.google.gson.reflect.TypeToken<DataResponse<MyCouponsCodeData>> {
}

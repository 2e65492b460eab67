/*
 * Captures DataResponse<FindPasswordData> as a Type, mapped from FindPasswordRequest in
 * ApiTypeRegistry.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.FindPasswordData;

class FindPasswordResponseType extends com.google.gson.reflect.TypeToken<DataResponse<FindPasswordData>>{

}

/*
 * Captures DataResponse<SignInData>, the Type ApiTypeRegistry gives SignInRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.SignInData;

class SignInResponseType  extends com.google.gson.reflect.TypeToken<DataResponse<SignInData>>{
}

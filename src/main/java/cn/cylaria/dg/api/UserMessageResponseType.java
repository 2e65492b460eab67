/*
 * Captures DataArrayResponse<UserMessageResponse> as a Type, which ApiTypeRegistry returns for
 * UserMessageRequest replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.UserMessageResponse;

class UserMessageResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<UserMessageResponse>> {
}

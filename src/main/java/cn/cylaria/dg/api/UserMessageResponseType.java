package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.UserMessageResponse;

/**
 * Response shape for UserMessageRequest: DataArrayResponse of UserMessageResponse.
 */
class UserMessageResponseType extends com.d.a.c.a_2<DataArrayResponse<UserMessageResponse>> {
}

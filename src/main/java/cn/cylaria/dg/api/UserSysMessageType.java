package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.UserSysMessageResponse;

/**
 * 获取系统消息
 */
class UserSysMessageType extends com.google.gson.reflect.TypeToken<DataResponse<UserSysMessageResponse>> {
}

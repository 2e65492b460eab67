package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;

/**
 * 登录
 */
class LoginType extends com.google.gson.reflect.TypeToken<DataResponse<LoginData>> {
}

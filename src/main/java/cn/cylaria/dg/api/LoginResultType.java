package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;

/**
 * login
 */
class LoginResultType extends com.google.gson.reflect.TypeToken<DataResponse<LoginData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;

/**
 * login
 */
class LoginResultType extends com.d.a.c.a_2<DataResponse<LoginData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.RegisterData;

/**
 * 注册
 */
class RegisterType extends com.google.gson.reflect.TypeToken<DataResponse<RegisterData>> {
}

/*
 * Gson type token for an array response of PhoneModelBean items.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.PhoneModelBean;

class PhoneModelListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<PhoneModelBean>> {
}

/*
 * Supplies the Type DataResponse<AboutShareData>, registered in ApiTypeRegistry for
 * AboutShareRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AboutShareData;
import cn.cylaria.dg.api.javabeans.DataResponse;

class AboutShareResponseType extends com.google.gson.reflect.TypeToken<DataResponse<AboutShareData>>{
}

/*
 * Captures DataResponse<IndexAllHeadData> as a Type, registered for IndexAllHeadRequest replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.IndexAllHeadData;

class IndexAllHeadResponseType extends com.google.gson.reflect.TypeToken<DataResponse<IndexAllHeadData>>{

}

/*
 * Captures DataResponse<DownloadTaobaoData> as a Type, registered for DownloadTaobaoRequest in
 * ApiTypeRegistry.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DownloadTaobaoData;

class DownloadTaobaoResponseType  extends com.google.gson.reflect.TypeToken<DataResponse<DownloadTaobaoData>> {
}

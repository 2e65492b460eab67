package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DownloadTaobaoData;

/**
 * Response shape for DownloadTaobaoRequest: DataResponse of DownloadTaobaoData.
 */
class DownloadTaobaoResponseType  extends com.d.a.c.a_2<DataResponse<DownloadTaobaoData>> {
}

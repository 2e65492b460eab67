package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderInfoData;

/**
 * Response shape for OrderInfoRequest: DataResponse of OrderInfoData.
 */
class OrderInfoResponseType extends com.d.a.c.a_2<DataResponse<OrderInfoData>> {
}

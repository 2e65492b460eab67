package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ModifyOrderCouponsData;

/**
 * 修改订单优惠券
 */
class ModifyOrderCouponsType extends com.google.gson.reflect.TypeToken<DataResponse<ModifyOrderCouponsData>> {
}

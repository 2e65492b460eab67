/*
 * Captures DataResponse<MyCouponsRuleData> as a Type, registered for MyCouponsRuleRequest replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsRuleData;

class MyCouponsRuleResponseType  extends com.google.gson.reflect.TypeToken<DataResponse<MyCouponsRuleData>> {
}

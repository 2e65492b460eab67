/*
 * Captures DataResponse<ShareCartData>, the Type registered for ShareCartRequest replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ShareCartData;

class ShareCartResponseType extends com.google.gson.reflect.TypeToken<DataResponse<ShareCartData>>{
}

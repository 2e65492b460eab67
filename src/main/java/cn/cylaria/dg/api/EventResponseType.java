/*
 * Captures DataResponse<EventData>, the Type ApiTypeRegistry gives EventRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.EventData;

class EventResponseType extends com.google.gson.reflect.TypeToken<DataResponse<EventData>>{
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.EventData;

/**
 * Response shape for EventRequest: DataResponse of EventData.
 */
class EventResponseType extends com.d.a.c.a_2<DataResponse<EventData>>{
}

/*
 * Captures DataResponse<LatestClientData> as a Type, registered for LatestClientRequest in
 * ApiTypeRegistry.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LatestClientData;

class LatestClientResponseType extends com.google.gson.reflect.TypeToken<DataResponse<LatestClientData>> {
}

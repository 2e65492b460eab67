/*
 * Yields plain ApiResponse, the same Type as the registry's fallback, for SexRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;

class SexResponseType extends com.google.gson.reflect.TypeToken<ApiResponse> {
}

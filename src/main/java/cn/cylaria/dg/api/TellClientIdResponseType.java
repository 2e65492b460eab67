/*
 * Yields plain ApiResponse for TellClientIDRequest, equal to the registry's fallback Type.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;

class TellClientIdResponseType extends com.google.gson.reflect.TypeToken<ApiResponse>{
}

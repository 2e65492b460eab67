/*
 * Gson type token for a plain ApiResponse with no typed data.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;

class ApiResponseTypeD extends com.google.gson.reflect.TypeToken<ApiResponse> {
}

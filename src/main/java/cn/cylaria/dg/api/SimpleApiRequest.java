/*
 * Gson type token describing an ApiResponse body with no payload type.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;

import com.google.gson.reflect.TypeToken;

class SimpleApiRequest extends TypeToken<ApiResponse> {
}

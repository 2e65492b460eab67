/*
 * Yields ApiResponse itself, matching the registry's fallback type, for ScoreGiftRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;

class ScoreGiftResponseType extends com.google.gson.reflect.TypeToken<ApiResponse> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;

import com.d.a.c.a_2;

/**
 * Fixes the response type to ApiResponse. It has no members of its own.
 */
class SimpleApiRequest extends a_2<ApiResponse> {
}

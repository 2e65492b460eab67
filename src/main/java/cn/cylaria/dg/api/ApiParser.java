/*
 * Turns a JSON body into an ApiResponse with one shared Gson instance, using the runtime Type the
 * caller supplies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiPacket;
import cn.cylaria.dg.api.javabeans.ApiResponse;

import java.lang.reflect.Type;

public class ApiParser {

	public static com.google.gson.Gson gson = new com.google.gson.Gson();

	public static <T extends ApiPacket> ApiResponse parse(String str, Type type) {
		return gson.fromJson(str, type);
	}
	
}

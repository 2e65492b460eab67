package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiPacket;
import cn.cylaria.dg.api.javabeans.ApiResponse;

import java.lang.reflect.Type;

/**
 * Shared static parser for every response; parse() returns whatever it yields for the given Type.
 */
public class ApiParser {

	public static com.d.a.k gson = new com.d.a.k();

	public static <T extends ApiPacket> ApiResponse parse(String str, Type type) {
		return gson.a(str, type);
	}
	
}

/*
 * String helpers for tag joining, phone number checks and deciding whether a type is a simple
 * value.
 */
package cn.cylaria.dg.util;

import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StringUtils {
	public static String joinAsTags(ArrayList<String> contexts) {
		StringBuilder sb = new StringBuilder();
		for (String s : contexts) {
			sb.append('@').append(s).append(' ');
		}
		return sb.toString();
	}

	public static boolean isPhoneNumber(String phoneNumber) {
		// Accepts exactly 11 digits starting with 1; null or empty input returns false.
		return TextUtils.isEmpty(phoneNumber) ? false : phoneNumber
				.matches("[1]\\d{10}");
	}

	public static boolean isSimpleType(Type resultType) {
		// True for primitives, their wrappers and any class assignable to CharSequence.
		return com.google.gson.internal.Primitives.isPrimitive(resultType) || com.google.gson.internal.Primitives.isWrapperType(resultType)
				|| (resultType instanceof Class<?> && CharSequence.class
						.isAssignableFrom((Class<?>) resultType));
	}
}

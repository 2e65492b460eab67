/*
 * Yields StringDataArrayResponse as a Type, the same one EditMessageResponseType gives.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.StringDataArrayResponse;

class KeyWordsResponseType extends com.google.gson.reflect.TypeToken<StringDataArrayResponse> {
}

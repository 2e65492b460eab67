/*
 * Yields StringDataArrayResponse as a Type, registered for EditMessageRequest replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.StringDataArrayResponse;

class EditMessageResponseType extends com.google.gson.reflect.TypeToken<StringDataArrayResponse> {
}

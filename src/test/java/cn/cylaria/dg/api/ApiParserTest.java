/*
 * Checks that ApiParser reads JSON replies into the response class that ApiTypeRegistry maps to a
 * request class. Object data becomes a DataResponse holding a bean, and array data becomes a
 * DataArrayResponse of beans.
 */
package cn.cylaria.dg.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import cn.cylaria.dg.api.javabeans.AdaptedData;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.api.javabeans.LoginRequest;
import cn.cylaria.dg.api.javabeans.SearchRequest;
import cn.cylaria.dg.api.javabeans.ApiRequest;

public class ApiParserTest {

    @Test
    public void replyIsReadIntoTheTypeRegisteredForItsRequest() {
        // LoginRequest maps to a DataResponse whose data is LoginData, with the numeric checkin
        // read as the int 1.
        ApiResponse login = ApiParser.parse("{\"status\":1,\"msg\":\"ok\",\"data\":{\"user_id\":\"7\",\"user_nick\":\"amy\",\"checkin\":1}}",
                ApiTypeRegistry.getResponseType(LoginRequest.class));
        LoginData user = (LoginData) ((DataResponse<?>) login).getData();
        assertEquals("amy", user.getUser_nick());
        assertEquals(1, user.getCheckin());

        // For SearchRequest the data array is read element by element, each as AdaptedData.
        ApiResponse search = ApiParser.parse("{\"status\":1,\"data\":[{\"goods_id\":\"3\",\"title\":\"Red case\"}]}",
                ApiTypeRegistry.getResponseType(SearchRequest.class));
        AdaptedData goods = (AdaptedData) ((DataArrayResponse<?>) search).getData().get(0);
        assertEquals("Red case", goods.getTitle());
    }

    @Test
    public void unregisteredSubclassGetsThePlainResponse() {
        // A local subclass is never registered, and the lookup does not fall back to
        // LoginRequest's entry, so it gets the plain ApiResponse.
        class OtherRequest extends LoginRequest {
        }
        assertSame(ApiResponse.class, ApiTypeRegistry.getResponseType(OtherRequest.class));
        // A plain ApiResponse still carries status 0 and msg when the call failed.
        ApiResponse failed = ApiParser.parse("{\"status\":0,\"msg\":\"Wrong password\"}", ApiTypeRegistry.getResponseType(OtherRequest.class));
        assertEquals(0, failed.getStatus());
        assertEquals("Wrong password", failed.getMsg());
        // ApiRequest itself maps to a type that parses into DataResponse, even when the reply has
        // no data field.
        assertEquals(DataResponse.class, ApiParser.parse("{\"status\":1}", ApiTypeRegistry.getResponseType(ApiRequest.class)).getClass());
    }
}

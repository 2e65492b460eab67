/*
 * Volley string request for GET calls that keeps its ApiExecutor in owner. It overrides only
 * getHeaders, which returns the header map built by AppPreferences each time Volley asks for
 * headers.
 */
package cn.cylaria.dg.api;

import cn.cylaria.app.AppPreferences;

import java.util.Map;

class GetRequest extends com.android.volley.toolbox.StringRequest {

    final ApiExecutor owner;

    GetRequest(ApiExecutor owner, int method, String url, com.android.volley.Response.Listener<String> listener,
               com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    // Request headers taken from the app preferences
    @Override
    public Map<String, String> getHeaders() {
        return AppPreferences.peekInstance().buildRequestParams();
    }

}

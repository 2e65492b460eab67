/*
 * Handles a GET body for one request: it looks up the response Type registered for the request's
 * class, parses the body with ApiParser, and hands the result to handleResponse. Any exception,
 * whether from parsing or from handling, including one thrown inside the callbacks, closes the
 * dialog. It then shows a data-error toast when showError is set and a context exists, and reports
 * the exception to onFailure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.util.DebugLog;
import cn.cylaria.dg.util.ToastUtil;

import java.lang.reflect.Type;

class GetResponseListener implements com.android.volley.Response.Listener<String> {

    private final boolean showError;
    private final ApiRequest request;
    final ApiExecutor owner;

    GetResponseListener(ApiExecutor owner, ApiRequest request, boolean showError) {
        this.owner = owner;
        this.request = request;
        this.showError = showError;

    }

    @Override
    public void onResponse(String str) {
        DebugLog.info("WGC_HTTP", "GET,onResponse->" + str);
        Type responseType = ApiTypeRegistry.getResponseType(request.getClass());
        try {
            ApiResponse apiResponse = ApiParser.parse(str, responseType);
            owner.handleResponse(apiResponse);
        } catch (Exception e) {
            owner.dismissDialog();
            if (showError) {
                if (owner.context != null) {
                    ToastUtil.showToast(owner.context, R.string.error_data);
                }
            }
            owner.callback.onFailure(request, e);
            e.printStackTrace();
        }
    }
}

/*
 * Handles a POST body in the same way as the GET listener: it finds the Type registered for the
 * request's class, parses the body, and passes the result to handleResponse. On any exception,
 * including one from the callbacks, it closes the dialog and calls onFailure first. It then shows
 * the data-error toast only when showError is set.
 */
package cn.cylaria.dg.api;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.util.DebugLog;
import cn.cylaria.dg.util.ToastUtil;

import java.lang.reflect.Type;

class PostResponseListener implements com.android.volley.Response.Listener<String> {

    final ApiExecutor owner;
    private final ApiRequest request;
    private final boolean showError;

    PostResponseListener(ApiExecutor apiExecutor, ApiRequest request, boolean showError) {
        this.owner = apiExecutor;
        this.request = request;
        this.showError = showError;

    }

    @Override
    public void onResponse(String str) {
        DebugLog.infoWithTag("WGC_HTTP", "POST.onResponse->" + str);
        Type responseType = ApiTypeRegistry.getResponseType(request.getClass());
        try {
            ApiResponse apiResponse = ApiParser.parse(str, responseType);
            owner.handleResponse(apiResponse);
        } catch (Exception e) {
            e.printStackTrace();
            owner.dismissDialog();
            owner.callback.onFailure(request, e);
            if (showError) {
                ToastUtil.showToast(owner.context, R.string.error_data);
            }
        }
    }

}

/*
 * Sends one API request through the Volley queue from ApiManager as soon as the object is built,
 * as GET or POST depending on the constructor flag. The static factories only fill in defaults:
 * execute, executeDefault and get send GET, while post and executeAlternate send POST. The
 * response listeners parse the body and call handleResponse, which sends status 1 to onSuccess and
 * any other status to onText. ErrorListener sends transport errors to onFailure. The optional
 * progress dialog is closed before any callback runs.
 */
package cn.cylaria.dg.api;

import android.content.Context;

import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.BindHowRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.DebugLog;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.MessageDialog;

public class ApiExecutor {

    /**
     * Package-visible so the listener classes can read the context, request, callback and
     * showError of the executor that created them.
     */
    Context context;
    ApiRequest request;
    ApiCallback callback;
    boolean showError;
    private boolean silent;

    private MessageDialog progressDialog;

    /**
     * Volley tag put on each request this executor sends; the constructor always replaces this
     * default.
     */
    private String tag = "wgc";

    public ApiExecutor(Context context, ApiRequest request, ApiCallback callback, boolean showError, String tag, boolean usePost, boolean silent) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.showError = showError;
        this.tag = tag;
        this.silent = silent;
        // The request is sent inside the constructor, after the fields are set, because the
        // listeners read them. showError is also passed on as the show-dialog flag, so one flag
        // controls both the progress dialog and the error toasts.
        if (usePost) {
            post(request, showError);
        } else {
            get(request, showError);
        }
    }

    public static ApiExecutor execute(Context context, ApiRequest request, ApiCallback callback, String tag) {
        return execute(context, request, callback, false, tag, false);
    }

    public static ApiExecutor executeDefault(Context context, ApiRequest request, ApiCallback callback, String tag) {
        return execute(context, request, callback, tag);
    }

    public static ApiExecutor get(Context context, ApiRequest request, ApiCallback callback, String tag) {
        return execute(context, request, callback, tag);
    }

    public static ApiExecutor post(Context context, ApiRequest request, ApiCallback callback, boolean showError, String tag) {
        return executeAlternate(context, request, callback, showError, tag);
    }

    public static ApiExecutor execute(Context context, ApiRequest request, ApiCallback callback, boolean showError, String tag) {
        return execute(context, request, callback, showError, tag, false);
    }

    public static ApiExecutor execute(Context context, ApiRequest request, ApiCallback callback, boolean showError, String tag, boolean silent) {
        return new ApiExecutor(context, request, callback, showError, tag, false, silent);
    }

    final void handleResponse(final ApiResponse response) {
        dismissDialog();
        // Status 1 goes to onSuccess. Any other status goes to onText, where a null message
        // becomes the text "null" through string concatenation.
        if (response.getStatus() == 1) {
            callback.onSuccess(request, response);
        } else {
            callback.onText(request, response.getMsg() + "");
            // Both the traditional and the simplified form of the not-logged-in message clear
            // saved user data, after onText has already run.
            if ("您未登錄,無法操作".equals(response.getMsg()) || "您未登录,无法操作".equals(response.getMsg())) {
                AppUtils.clearUserData(context);
            }

            // silent hides only the toast; onText and the logout handling still run.
            if(!silent){
                ToastUtil.showToast(context, response.getMsg());
            }
        }
    }

    public static ApiExecutor executeAlternate(Context context, ApiRequest request, ApiCallback callback, boolean showError, String tag) {
        return executeAlternate(context, request, callback, showError, tag, false);
    }

    public static ApiExecutor executeAlternate(Context context, ApiRequest request, ApiCallback callback, boolean showError, String tag, boolean silent) {
        return new ApiExecutor(context, request, callback, showError, tag, true, silent);
    }

    private void showDialog() {
        // Any failure to build or show the dialog is ignored, so the request is still sent, just
        // without a dialog.
        try {
            progressDialog = new MessageDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    final void dismissDialog() {
        // Does nothing when no dialog exists or it is already closed, so each result path can call
        // it without checks.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    private com.android.volley.Response.ErrorListener createErrorListener() {
        return new ErrorListener(this);
    }

    public void get(ApiRequest request, boolean showDialog) {
        if (showDialog) {
            showDialog();
        }
        // 绑定请求的提示框不显示文字
        if (request instanceof BindHowRequest && progressDialog != null){
            // Skipped when no dialog was created.
            progressDialog.setMessage("");
        }

        DebugLog.info("WGC_HTTP", "GET->" + request.toUrl());
        // method 0 is GET
        GetRequest stringRequest = new GetRequest(this, 0, request.toUrl(),
                new GetResponseListener(this, request, showDialog),
                createErrorListener());
        stringRequest.setTag((Object) tag);
        ApiManager.getService().add(stringRequest);
    }

    /**
     * Same flow as get, with method 1 and PostRequest, which overrides only getHeaders, so no body
     * is added here. The bound-request message step does not apply.
     */
    public void post(ApiRequest request, boolean showDialog) {
        DebugLog.info("WGC_HTTP", "POST->" + request.toUrl());
        if (showDialog) {
            showDialog();
        }
        // method 1 is POST
        PostRequest stringRequest = new PostRequest(this, 1, request.toUrl(),
                new PostResponseListener(this, request, showDialog),
                createErrorListener());
        stringRequest.setTag((Object) tag);
        ApiManager.getService().add(stringRequest);
    }
}

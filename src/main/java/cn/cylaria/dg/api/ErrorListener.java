/*
 * Handles a Volley transport error for one ApiExecutor: it closes the dialog, passes the error to
 * onFailure, and shows a not-connected toast only when showError is set.
 */
package cn.cylaria.dg.api;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class ErrorListener implements com.android.volley.Response.ErrorListener {

    final ApiExecutor owner;

    ErrorListener(ApiExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        owner.dismissDialog();
        owner.callback.onFailure(owner.request, error);
        if (owner.showError) {
            ToastUtil.showToast(owner.context, R.string.error_not_connected);
        }
    }

}

/*
 * Callbacks for one request's outcome: a status 1 success, the message text of any other status,
 * or a network or parsing failure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;

public interface ApiCallback {

    /**
     * 服务器返回成功
     */
    void onSuccess(ApiRequest request, ApiResponse response);

    /**
     * 服务器返回失败
     */
    void onText(ApiRequest request, String text);

    /**
     * 请求失败
     */
    void onFailure(ApiRequest request, Throwable throwable);

}

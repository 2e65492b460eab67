package cn.cylaria.dg.api;

import cn.cylaria.app.AppPreferences;

import java.util.Map;

class PostRequest extends com.a.a.a.n {

    final ApiExecutor owner;

    PostRequest(ApiExecutor owner, int method, String url, com.a.a.w<String> listener,
                com.a.a.v errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    // Request headers taken from the app preferences
    @Override
    public Map<String, String> a() {
        // Each call rebuilds the map from the current preferences instance.
        return AppPreferences.peekInstance().buildRequestParams();
    }

}

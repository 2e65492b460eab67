/*
 * Intercepts WebView downloads but acts only on URLs that contain "taobaocdn.com" and end in
 * ".apk"; every other download is ignored here. A match is tracked, then either handed to
 * UpdateService with a server notification or, with no network, answered by a toast.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.webkit.DownloadListener;

import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.service.UpdateService;
import cn.cylaria.dg.util.NetworkUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UrlTracker;

/** 文件下载监听 */
class GoodsDetailDownloadListener implements DownloadListener {
    
    /** 商品详情 */
    final GoodsDetailWebActivity activity;

    GoodsDetailDownloadListener(GoodsDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String dlUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // dlUrl must be non-null, since contains is called on it directly.
        if(dlUrl.contains("taobaocdn.com") && dlUrl.endsWith(".apk")) {
            // The event is tracked before the network check, so offline attempts are counted too.
            UrlTracker.trackEvent(activity.getBaseContext(), "80001", "1");
            if(NetworkUtils.isNetworkAvailable(activity)){
                Intent i = new Intent(activity, UpdateService.class);
                // The intent carries this fixed address and the name "taobao", not dlUrl.
                i.putExtra("url", "http://download.taobaocdn.com");
                i.putExtra("filename", "taobao");// 下载文件的名称
                activity.startService(i);
                ServerApi.getInstance(activity).downloadTaobao(activity,"GOODSDETAILWEBACTIVITY");
            } else {
                ToastUtil.showToast(activity, R.string.toast_downfile_on_nonetwrok);
            }
        }
    }
}

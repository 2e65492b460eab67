/*
 * Handles the callbacks of one APK download started by ScoreFragment.startDownload. When the
 * download finishes and the APK file can be found, it records the app in preferences, shows a
 * toast, installs the file through its ApkDownloader, refreshes the fragment's boutique list and
 * sends tracking event "2". On failure it frees the URL in the fragment's downloadingUrls map, and
 * each progress report is turned into a percentage for the downloader.
 */
package cn.cylaria.shop.fragment;

import java.io.File;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.api.javabeans.BoutiqueAppData;
import cn.cylaria.dg.net.download.ApkDownloader;
import cn.cylaria.dg.net.download.DownloadListener;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UrlTracker;

import com.nostra13.universalimageloader.core.ImageLoader;

class ApkDownloadListener extends DownloadListener {
    private final ScoreFragment owner;
    ApkDownloader downloader;
    private final BoutiqueAppData app;

    ApkDownloadListener(ScoreFragment owner, BoutiqueAppData app) {
        this.owner = owner;
        this.app = app;
        downloader = new ApkDownloader(owner.getContext(), app, ImageLoader.getInstance());
    }

    @Override
    public void onFinish(String url) {
        // If no APK file is found after the download, nothing happens; the second lookup below
        // supplies the path for installation.
        if (AppUtils.findApkFile(owner.getContext(), app) != null) {
            AppPreferences.getInstanceFromApp().addBoutiqueApp(app);
            ToastUtil.showToast(owner.getContext(), "下载完成");
            downloader.install(new File(AppUtils.findApkFile(owner.getContext(), app)));
            owner.boutiqueAdapter.notifyDataSetChanged();
            UrlTracker.trackEvent(owner.getContext(), String.valueOf(app.getApk_id()), "2");
        }
    }

    @Override
    public void onFailure(String url) {
        // Removing the URL lets startDownload accept this app again, because it skips any URL
        // still present in the map.
        owner.downloadingUrls.remove(url);
    }

    @Override
    public void onProgress(String url, long total, long downloaded, long rate) {
        super.onProgress(url, total, downloaded, rate);
        // Multiplying before dividing keeps integer precision: total 2000 and downloaded 500 give
        // 100*500/2000 = 25; a total of 0 throws ArithmeticException.
        long progress = 100 * downloaded / total;
        downloader.setProgress(progress);
    }
}

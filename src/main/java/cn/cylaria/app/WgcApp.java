package cn.cylaria.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.DebugLog;

import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.lorsatro.diy.cache.ProductCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application. At start it sets up the request queue, the settings and the image loader with
 * its memory cache, and it holds what screens share: the main and the current activity, the
 * product cache, and the page and address last shown.
 */
public class WgcApp extends Application {

	private static WgcApp instance;
	private static final Logger logger = new Logger();
	private AppPreferences settings;
	private ProductCache productCache;
	private Activity mainActivity;
	private Activity currentActivity;
	String currentPage;
	String currentUrl;

	/** Bitmaps kept under a key of their own, in the image loader's memory cache. */
	private final ImageCache bitmapCache = new ImageCache() {
		public Bitmap getBitmap(String key) {
			return ImageLoader.getInstance().getMemoryCache().get(key);
		}

		public void putBitmap(String key, Bitmap bitmap) {
			ImageLoader.getInstance().getMemoryCache().put(key, bitmap);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ApiManager.init(this);
		settings = AppPreferences.getInstance(this);
		settings.updateDisplayMetrics(getResources().getDisplayMetrics());
		productCache = new ProductCache(this);
		init();
	}

	public static WgcApp getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	/** Starts the image loader; later calls keep the first configuration. */
	public static void init() {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(instance));
	}

	public static Logger getLogger() {
		return logger;
	}

	public static boolean hasExternalStorage() {
		return AppUtils.isExternalStorageMounted();
	}

	public AppPreferences getSettings() {
		return settings;
	}

	public com.nostra13.universalimageloader.cache.memory.MemoryCache getMemoryCache() {
		return com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache();
	}

	public ImageCache getBitmapCache() {
		return bitmapCache;
	}

	public ProductCache getProductCache() {
		return productCache;
	}

	public void setMainActivity(Activity activity) {
		mainActivity = activity;
	}

	public Activity getMainActivity() {
		return mainActivity;
	}

	/** Set by each screen as it comes to the front. */
	public void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public void setCurrentPage(String page) {
		currentPage = page;
	}

	public void trackPage(String page) {
		setCurrentPage(page);
	}

	public void setCurrentUrl(String url) {
		currentUrl = url;
	}

	public void recordUrl(String url) {
		setCurrentUrl(url);
	}

	public void log(String message) {
		DebugLog.debug(message);
	}

	/** Debug output, handed on to DebugLog. */
	public static class Logger {
		public void debug(String message) {
			DebugLog.debug(message);
		}
	}
}

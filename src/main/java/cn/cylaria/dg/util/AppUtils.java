/*
 * Static helpers shared across the app: dp conversion, MD5 hex digests, file search by suffix,
 * keyboard hiding, app-state broadcasts, package and downloaded-APK checks, foreground detection,
 * link opening, channel-based currency symbols and clearing user data. Most methods stand alone
 * and take a Context from the caller. findApkFile builds on findFilesBySuffix, the named install
 * checks delegate to isPackageInstalled, and both currency methods rely on isChinaChannel, which
 * keeps the channel it reads in a static field. Several methods catch exceptions and return a
 * default such as null, false, 0 or an empty list, so callers must read those as "not found or
 * failed".
 */
package cn.cylaria.dg.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.wgc.activity.VerifyPhoneActivity;
import cn.cylaria.dg.api.javabeans.BoutiqueAppData;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppUtils {

	/**
	 * A private constructor prevents instances; every member is static.
	 */
	private AppUtils(){}
	
	public static int dpToPx(Context cxt,int dp) {
		 // Rounds half away from zero, because the int cast truncates toward zero: at density 1.5,
		 // dp 3 gives 4.5 + 0.5 = 5.0, so 5, and dp -3 gives -4.5 - 0.5 = -5.0, so -5.
		 return (int) (dp * cxt.getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
	}
	
	/**
	 * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, or null
	 * when MD5 is unavailable.
	 */
	public static String md5(String val){
		String mdString = null;
       try {  
           MessageDigest md = MessageDigest.getInstance("MD5");  
           byte[] byteArray = val.getBytes();
           byte[] md5Bytes = md.digest(byteArray);  
           // Signum 1 reads the digest as a non-negative number, so toString(16) has no minus sign
           // but drops leading zero digits.
           BigInteger bigInt = new BigInteger(1, md5Bytes);  
           mdString = bigInt.toString(16);  
           // Left-pads back to 32 hex digits; a digest starting with byte 0x0a would otherwise
           // print as 31 characters.
           while (mdString.length() < 32) {  
              mdString = "0" + mdString;  
          }  
      } catch (NoSuchAlgorithmException e) {  
      }
	return mdString;	
	}

	/**
	 * Digest of raw bytes, built nibble by nibble so the result is always 32 characters; any
	 * exception yields "".
	 */
	public static  String md5Hex(byte[] val)
	{
		String hex="";
		char[] cre={'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		try{
			MessageDigest md5=MessageDigest.getInstance("MD5");
			md5.update(val);
			byte[] m = md5.digest();
			int k=0;
			char[] str=new char[32];
			for(int i=0;i<16;i++)
			{
				byte byte0 = m[i];
				// The byte is sign-extended to an int before the shift, so the & 0xf mask is what
				// keeps the index in 0..15; byte 0xA3 gives 'a' and then '3'.
				str[k++] = cre[byte0 >>> 4 & 0xf];
	            str[k++] = cre[byte0 & 0xf];
			}
			hex=new String(str);

		} catch (Exception e) {
			e.printStackTrace();
			return "";
			
		}
		return hex;
	}
	
	/**
	 * Collects the paths of files ending in suffix, descending into subdirectories when
	 * recursively is true. A directory that listFiles cannot read returns null, the loop throws,
	 * the catch prints it, and that level contributes an empty list.
	 */
	public static final List<String> findFilesBySuffix(String dir, String suffix, boolean recursively) {
		List<String> rets = new ArrayList<String>();
		try {
			File dirFile = new File(dir);
			File[] files = dirFile.listFiles();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file.isFile()) {
					String absPath = file.getPath();
					// Compares the tail of the path with the suffix, so ".apk" matches "d/x.apk";
					// the comparison is case-sensitive.
					if ((absPath.substring(absPath.length() - suffix.length())).equals(suffix)) {
						rets.add(absPath);
					}
				} else if (recursively && file.isDirectory() && file.getPath().indexOf("/.") == -1) {
					rets.addAll(findFilesBySuffix(file.getPath(), suffix, recursively));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rets;
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param context
	 */
	public static void hideKeyboard(Context context) {
		// The context must be an Activity or the cast throws; peekDecorView is null before the
		// window has a decor, and then nothing is hidden.
		View mView = ((Activity) context).getWindow().peekDecorView();
		if (mView != null && mView.getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
		}
	}
	
	/**
	 * 进入或退出app广播
	 */
	public static void sendStateBroadcast(Context cxt,boolean isExitApp){
		Intent intent = new Intent();
		// Leaving records the run time and clears other activities before the "out" broadcast;
		// entering saves the start time before the "in" broadcast.
		if(isExitApp){
			intent.setAction("cn.cylaria.dg.state.out");
			AppPreferences.getInstanceFromApp().updateRunAppTime();
			AppPreferences.peekInstance().clearOtherActivities();
		}else {
			intent.setAction("cn.cylaria.dg.state.in");
			AppPreferences.getInstanceFromApp().saveStartAppTime();
		}
		cxt.sendBroadcast(intent);
	}
	
	
	/**
	 * @return Returns true if the external media storage is mounted; false otherwise.
	 */
	static public boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		if(state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断是否安装某应用
	 * @param context
	 * @param mApp
	 * @return
	 */
	public static boolean isAppInstalled(Context context,BoutiqueAppData mApp){
		 boolean isAppInstalled = false;
		 PackageInfo pkgInfo = null;
		try {
			// A missing package throws NameNotFoundException, which leaves pkgInfo null and gives
			// false.
			pkgInfo = context.getPackageManager().getPackageInfo(mApp.getApk_pkg(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		if(pkgInfo!=null) isAppInstalled = true;
		return isAppInstalled;
	} 
	
	/**
	 * 判断App是否安装
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageInfo pkgInfo = null;
		try {
			// Flags 0 request no extra details; only whether the lookup succeeds matters.
			pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		if(pkgInfo!=null)
			return true;
		else
			return false;
	}
	
	 /**
	 * Validates an email address
	 * 
	 */
	public final static boolean isValidEmail(CharSequence target) {
		// Null or empty input returns false without consulting the pattern.
		if (target == null || target.length() == 0) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}
	
	/**
	 * 已下载apk文件大小
	 * @param cxt
	 * @return
	 */
	public static long getDownloadedApkSize(Context cxt){
		long length = 0;
		// Size in bytes of wgc.apk in the app's private files directory, or 0 when it is absent.
		File downloadFile = new File(cxt.getFilesDir()+ "/wgc.apk");
		if (downloadFile.exists()) {
			length = downloadFile.length();
		}
		return length;
	}
	
	/**
	 * 查找本地apk文件
	 * @param cxt
	 * @param mApp
	 * @return
	 */
	public static String findApkFile(Context cxt,BoutiqueAppData mApp){
		String filePath = null;
		// Without a storage path the method returns null at once; otherwise it returns the first
		// .apk under the download directory whose archive declares the app's package.
		if(StorageUtils.getStoragePath()!=null){
			PackageManager pm = cxt.getPackageManager();
			List<String> list = findFilesBySuffix(AppFlags.DOWNLOAD_DIR, ".apk", true);
			Iterator<String> iter = list.iterator();
			try {
				while (iter.hasNext()){
					filePath = iter.next();
					 // An archive the package manager cannot parse gives null and is skipped; an
					 // exception ends the scan, and null is returned.
					 PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
					 if(info!=null&&info.applicationInfo.packageName.equals(mApp.getApk_pkg())){
						 return filePath;
					 }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * 打开apk文件
	 * @param cxt
	 * @param filePath
	 */
	public static void openApkFile(Context cxt,String filePath){
		try{ 
			Intent intent =new Intent(Intent.ACTION_VIEW);
			// Opens the system package-installer view for a file URI; failures such as no matching
			// activity are caught and printed.
			intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive"); 
			cxt.startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取apk版本号
	 * @param context
	 * @return
	 */
	public static int getDownloadedApkVersion(Context context) {
		File file = new File(context.getFilesDir() + "/wgc.apk");
		int result = 0;
		if (file.exists()) {
			// An archive that cannot be parsed is deleted, so this and later calls return 0 until
			// a new download is stored.
			PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.toString(), PackageManager.GET_ACTIVITIES);
			if (info != null) {
				result = info.versionCode;
			} else {
				file.delete();
			}
		}
		return result;
	}
	
	
	/**
	 * 判断app是否处在前台运行
	 * @param context
	 * @param packageName
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static boolean isAppInForeground(Context context,String packageName) {
		// On API 21 and later, the process state is read through reflection. If the field lookup
		// fails, getInt throws, state stays null, and the method returns false.
		if (Build.VERSION.SDK_INT >= 21) {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Activity.ACTIVITY_SERVICE);
			RunningAppProcessInfo currentInfo = null;
			Field mProcessStateFIeld = null;
			try {
				mProcessStateFIeld = RunningAppProcessInfo.class
						.getDeclaredField("processState");
			} catch (Exception e) {
			}
			List<RunningAppProcessInfo> appList = am.getRunningAppProcesses();
			for (RunningAppProcessInfo app : appList) {
				if (app.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						&& app.importanceReasonCode == RunningAppProcessInfo.REASON_UNKNOWN) {
					Integer state = null;
					try {
						state = mProcessStateFIeld.getInt(app);
					} catch (Exception e) {
					}
					// 2 is the hidden process state "top"
					if (state != null
							&& state == 2) {
						currentInfo = app;
						break;
					}
				}
			}
			// Only the first top-state process is examined; its pkgList can hold several packages
			// that share the process.
			if (currentInfo != null)
				for (int i = 0; i < currentInfo.pkgList.length; i++)
					if (packageName.equals(currentInfo.pkgList[i]))
						return true;
			return false;
		} else {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Activity.ACTIVITY_SERVICE);
			// Older API path: it looks at up to 100 running tasks and accepts a match on either
			// the top or the base activity's package.
			List<RunningTaskInfo> appList = am.getRunningTasks(100);
			for (RunningTaskInfo app : appList) {
				if (app.topActivity.getPackageName().equals(packageName)
						|| app.baseActivity.getPackageName().equals(
								packageName))
					return true;
			}

			return false;
		}

	}
	
	/**
	 * 检查微信是否安装
	 * @param context
	 * @return
	 */
	/**
	 * Opens a page's non-web link: the app's own wgc links open its screens, other apps only
	 * through browsable links. startActivity throws when no activity matches, so links nothing can
	 * open are dropped.
	 */
	public static void openLink(Activity activity, Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if ("wgc".equals(uri.getScheme()))
			intent.setPackage(activity.getPackageName());
		else
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
		if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
			activity.startActivity(intent);
		}
	}

	public static boolean isWeChatInstalled(Context context){
		// Delegates to isPackageInstalled with a fixed package name.
		return isPackageInstalled(context, "com.tencent.mm");
	}
	
	/**
	 * 检查instagram是否安装
	 * @param context
	 * @return
	 */
	public static boolean isInstagramInstalled(Context context){
		// Delegates to isPackageInstalled with a fixed package name.
		return isPackageInstalled(context, "com.instagram.android");
	}
	
	/**
	 * Set on the first successful read and reused by later calls; a failed read leaves it null, so
	 * the next call tries again.
	 */
	private static String cachedChannel = null;
	public static boolean isChinaChannel(Context cxt){
		String channel;
		try {
			if(cachedChannel == null) {
				ApplicationInfo info = cxt.getPackageManager().getApplicationInfo(cxt.getPackageName(), PackageManager.GET_META_DATA);
				// String concatenation turns a missing key into "null", which does not start with
				// "1" and so counts as non-China; missing meta-data makes this line throw, and the
				// catch returns false.
				channel = ""+info.metaData.get("BaiduMobAd_CHANNEL");
				cachedChannel = channel;
			} else
				channel = cachedChannel;
			// Any channel text starting with "1" selects China: "1001" gives true, "2001" gives
			// false.
			if(channel.startsWith("1"))
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 获取货币前缀
	 * @param cxt
	 * @return
	 */
	public static String getCurrencySymbolPrefix(Context cxt){
		String prefix;
		// The China channel gets the fixed symbol and every other channel gets "HK$ ", each with a
		// trailing space.
		if(isChinaChannel(cxt)){
			prefix = "\uffe5 ";
		}else{
			prefix = "HK$ ";
		}
		return prefix;
	}
	
	/**
	 * 获取货币符号（不带空格）
	 * @param cxt
	 * @return
	 */
	public static String getCurrencySymbol(Context cxt){
		String prefix;
		if(isChinaChannel(cxt)){
			prefix = "\uffe5";
		}else{
			prefix = "HK$";
		}
		return prefix;
	}
	
	/**
	 * 清除用户数据
	 * @param cxt
	 */
	public static void clearUserData(Context cxt){
		// Clears stored user info, open-platform bindings and score-exchange data, logs out the
		// share accounts, and then resets the static phone number held by VerifyPhoneActivity.
		AppPreferences.getInstanceFromApp().clearUserInfo();
		AppPreferences.getInstanceFromApp().clearOpenPlatform();
		AppPreferences.getInstanceFromApp().clearScoreExchange();
		ShareUtils.logoutShareAccounts(cxt);
		VerifyPhoneActivity.phoneNumber=null;
	}
	
}

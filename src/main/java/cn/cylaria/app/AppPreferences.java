/*
 * Persists the app's user, login, search, download and profile settings in five private
 * SharedPreferences files, and holds device facts read once at construction: version, device id,
 * operator, network type, channel and tablet flag, with screen size added later by
 * updateDisplayMetrics. One shared instance is built through getInstance or getInstanceFromApp,
 * and peekInstance returns it without building it, so buildRequestParams, which reads through
 * peekInstance, needs that instance to exist first. Setters write a few keys and commit
 * synchronously. Structured objects are stored as Java-serialized, Base64-encoded strings and are
 * read back as an empty list or null when decoding fails. The class also keeps two Activity lists
 * and an in-memory bitmap map, and tells a PaidListener when the not-paid value changes.
 */
package cn.cylaria.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.cylaria.dg.api.javabeans.BoutiqueAppData;
import cn.cylaria.dg.api.javabeans.CheapLastUpdateData;
import cn.cylaria.dg.api.javabeans.DefaultdesData;
import cn.cylaria.dg.api.javabeans.EventData;
import cn.cylaria.dg.api.javabeans.LatestClientData;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.api.javabeans.PhoneCaseData;
import cn.cylaria.dg.api.javabeans.RegisterData;
import cn.cylaria.dg.api.javabeans.SearchTypeData;
import cn.cylaria.dg.api.javabeans.ShareCartData;
import cn.cylaria.dg.api.javabeans.TipsData;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.Base64Codec;
import cn.cylaria.dg.util.DateUtils;
import cn.cylaria.dg.util.NetworkUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qzone.QZone;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * A single process-wide instance lives in the static field below; build it only through
 * getInstance or getInstanceFromApp so every caller shares the same preference handles and device
 * fields.
 */
public class AppPreferences extends Observable {
    /**
     * Null until the first getInstance call, so peekInstance can return null before then.
     */
    private static AppPreferences instance;
    /**
     * Backs the "UserInfo" file, which holds most keys: login fields, flags, timestamps and the
     * Base64 object caches.
     */
    private SharedPreferences userPrefs;
    /**
     * Backs "search_history", which holds one comma-joined string under "search_history_key".
     */
    private SharedPreferences searchPrefs;
    /**
     * Backs "open_logon": third-party login fields written together by saveOpenPlatform and
     * removed together by clearOpenPlatform.
     */
    private SharedPreferences openLoginPrefs;
    /**
     * Backs "downloadApk": for each package name, the version code is stored under the package
     * name itself and the apk id under "s" plus the package name.
     */
    private SharedPreferences downloadPrefs;
    /**
     * Backs "score_exchange_data": profile name, phone, qq and address, kept apart from the
     * same-named login keys in userPrefs and wiped whole by clearScoreExchange.
     */
    private SharedPreferences scorePrefs;
    /**
     * Network type text captured once in loadAppInfo; it is not refreshed afterwards and is sent
     * as "networktype".
     */
    String deviceInfo;
    private String deviceId;
    private String versionName;
    private String versionCode;
    /**
     * URL-encoded operator label from parseOperatorName, so it can go into request parameters as
     * is.
     */
    private String operatorName;
    /**
     * Text form of the channel meta-data value read in loadAppInfo.
     */
    private String channel;
    private BroadcastReceiver networkReceiver;
    /**
     * Stays null until updateDisplayMetrics runs; buildRequestParams puts whatever value it holds
     * at call time.
     */
    private String resolution = null;
    private String osVersion;
    /**
     * -1, 1 or 2 by screen width, as set in updateDisplayMetrics; -1 until that method first runs.
     */
    private int screenTier;
    /**
     * Replaced by a fresh object on every getCheapLastUpdate call.
     */
    private CheapLastUpdateData cheapUpdate;
    /**
     * Only widthPixels and heightPixels are copied in; the other metrics keep their default
     * values.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private List<BoutiqueAppData> boutiqueApps;
    /**
     * Activities finished together by finishActivities; the list holds strong references until it
     * is cleared.
     */
    private List<Activity> openActivities;
    private String sdkVersion;
    private int pendingValue = 0;
    /**
     * Only added to, counted and cleared.
     */
    private List<Activity> otherActivities;
    private Context appContext;
    private ActivityCallback listener;
    DataHolder dataHolder;
    /**
     * Bitmaps keyed by URL string; a second put with the same URL replaces the earlier bitmap.
     */
    private HashMap<String, Bitmap> bitmapCache;
    boolean flag = false;
    /**
     * One map reused by every buildRequestParams call; callers get this same object each time, not
     * a copy.
     */
    private Map<String, String> requestParams;
    /**
     * Receives the new not-paid string from saveLogin and setNotPaid; both skip the call while
     * this is null.
     */
    private PaidListener paidListener;
    /**
     * Set once in the constructor from NetworkUtils.isTablet.
     */
    boolean isTablet;

    public AppPreferences(Context context) {
        requestParams = new HashMap<String, String>();
        openActivities = new ArrayList<Activity>();
        boutiqueApps = new ArrayList<BoutiqueAppData>();
        otherActivities = new ArrayList<Activity>();
        // Starts at the lowest tier until updateDisplayMetrics reports a real width.
        screenTier = -1;
        // The receiver is built with this instance, but the constructor does not register it with
        // any context.
        networkReceiver = new NetworkReceiver(this);

        // Each file is opened with MODE_PRIVATE, so only this app can read or write it.
        this.userPrefs = context.getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE);
        this.searchPrefs = context.getSharedPreferences("search_history",
                Context.MODE_PRIVATE);
        this.openLoginPrefs = context.getSharedPreferences("open_logon",
                Context.MODE_PRIVATE);
        this.downloadPrefs = context.getSharedPreferences("downloadApk",
                Context.MODE_PRIVATE);
        this.scorePrefs = context.getSharedPreferences(
                "score_exchange_data", Context.MODE_PRIVATE);

        // Must be assigned before loadAppInfo, which uses appContext for the package manager, the
        // telephony service and the operator label strings.
        appContext = context;
        // SDK level as text, e.g. 19 becomes "19".
        sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
        osVersion = android.os.Build.VERSION.RELEASE;

        loadAppInfo();
        isTablet = NetworkUtils.isTablet(context);
        bitmapCache = new HashMap<String, Bitmap>();
    }

    /**
     * Returns the singleton without building it; the result is null until getInstance or
     * getInstanceFromApp has run.
     */
    public static AppPreferences peekInstance() {
        return instance;
    }

    /**
     * Synchronized so two threads cannot each build an instance; only the Context passed on the
     * first call is kept, and later arguments are ignored.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Matches by substring, not equality: for {"red case", "cover"} and item "case" the loop stops
     * at index 0 and returns true. An empty array returns false.
     */
    public static boolean containsSubstring(String[] allMounts, String item) {
        boolean isContains = false;
        for (int i = 0; i < allMounts.length; i++) {
            if (allMounts[i].indexOf(item) != -1) {
                isContains = true;
                break;
            }
        }
        return isContains;
    }

    /**
     * Fills the version, device, operator, network and channel fields in that order; only
     * NameNotFoundException is caught, and when it is thrown every field after that point stays
     * null.
     */
    private void loadAppInfo() {
        PackageManager pm = appContext.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(
                    appContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // Concatenating with "" turns the int version code into text, e.g. 42 becomes "42".
            versionCode = "" + packageInfo.versionCode;

            TelephonyManager tealMgr = (TelephonyManager) appContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tealMgr.getDeviceId();
            operatorName = parseOperatorName(tealMgr);
            deviceInfo = NetworkUtils.getNetworkType(appContext);
            ApplicationInfo appInfo = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Concatenating with "" turns the meta-data value into text, e.g. 1001 becomes "1001",
            // and a missing key becomes the text "null".
            channel = "" + appInfo.metaData.get("BaiduMobAd_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Builds the instance from the application context returned by WgcApp.getContext() when none
     * exists; the nested call to getInstance is also synchronized on the class, and Java locks are
     * reentrant, so this thread does not block itself.
     */
    public static synchronized AppPreferences getInstanceFromApp() {
        if (instance == null) {
            getInstance(WgcApp.getContext());
        }
        return instance;
    }

    public String getShareContent() {
        return this.userPrefs.getString("user_share_content", null);
    }

    public String getUserNick() {
        return this.userPrefs.getString("userNick", null);
    }

    public String getCheckinDays() {
        return this.userPrefs.getString("user_checkin_days", null);
    }

    public int getCheckin() {
        return this.userPrefs.getInt("user_checkin", 0);
    }

    /**
     * The default "0" is the same value clearUserInfo writes back, so a reset user and a
     * never-logged-in user read alike.
     */
    public String getPaid() {
        return this.userPrefs.getString("user_paid", "0");
    }

    public String getNotPaid() {
        return this.userPrefs.getString("user_not_paid", "0");
    }

    public String getTotalScore() {
        // After clearUserInfo removes the key, this returns the empty string.
        return this.userPrefs.getString("user_total_score", "");
    }

    public String getLevelIconUrl() {
        return this.userPrefs.getString("user_level_icon", null);
    }

    public int getCoupons() {
        return this.userPrefs.getInt("user_coupons", 0);
    }

    public String getPhoneNum() {
        return this.userPrefs.getString("user_phone_num", null);
    }

    public int getPhoneVerified() {
        return this.userPrefs.getInt("user_phone_v", 0);
    }

    public int getEmailVerified() {
        return this.userPrefs.getInt("user_email_v", 0);
    }

    public String getUserIconUrl() {
        return this.userPrefs.getString("userIconUrl", null);
    }

    public String getNewPassword() {
        return this.userPrefs.getString("password_new", "");
    }

    public String getEmail() {
        return this.userPrefs.getString("email", null);
    }

    /**
     * Returns the empty string once the token has been removed by clearUserInfo or before any
     * login.
     */
    public String getAccessToken() {
        return this.userPrefs.getString("accesToken", "");
    }

    public String getClientId() {
        return this.userPrefs.getString("client_id", null);
    }

    public int getTuisongStatus() {
        return this.userPrefs.getInt("status_tuisong", 0);
    }

    public int getScreenTier() {
        return screenTier;
    }

    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public String getSearchHistoryKey() {
        return searchPrefs.getString("search_history_key", null);
    }

    /**
     * Under SharedPreferences, putting a null string removes the key, so getSearchHistoryKey
     * returns null afterwards and addSearchHistory starts a new list.
     */
    public void clearSearchHistory() {
        searchPrefs.edit().putString("search_history_key", null).commit();
    }

    /**
     * Returns -1 until setVCode has stored a value.
     */
    public int getSavedVersionCode() {
        return userPrefs.getInt("vCode", -1);
    }

    public String getOpenNick() {
        return openLoginPrefs.getString("openNick", null);
    }

    public String getOpenId() {
        return openLoginPrefs.getString("openId", null);
    }

    public String getWeixinAppId() {
        return userPrefs.getString("weixin_appid", null);
    }

    /**
     * Chooses an operator label from the first five digits of the subscriber id. For example
     * "46001..." selects the chinaunion string, which is then URL-encoded. A null subscriber id
     * returns "unkwon" without encoding, and an id that matches no prefix leaves netoperator null,
     * so "" + null encodes the text "null".
     */
    public String parseOperatorName(TelephonyManager telephonyManger) {
        String temp = telephonyManger.getSubscriberId();
        String netoperator = null;
        // The null branch returns before encoding, so this value is sent exactly as written here.
        if (temp == null)
            netoperator = "unkwon";
        else {
            // operator is chosen by the IMSI prefix (MCC + MNC)
            if (temp.startsWith("46000") || temp.startsWith("46002")) {
                netoperator = appContext
                        .getString(R.string.util_sp_netoperator_chinamobile);
            } else if (temp.startsWith("46001")) {
                netoperator = appContext
                        .getString(R.string.util_sp_netoperator_chinaunion);
            } else if (temp.startsWith("46003")) {
                netoperator = appContext
                        .getString(R.string.util_sp_netoperator_china_tele);

            }
            // URL-encoding here lets buildRequestParams pass operatorname without encoding it
            // again; spaces, for instance, become "+".
            try {
                netoperator = URLEncoder.encode("" + netoperator, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return netoperator;
    }

    /**
     * The key written here is reset to 0 by clearUserInfo.
     */
    public void saveCouponsMoney(int money_coupon) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putInt("coupons_money", money_coupon);
        editor.commit();
    }

    /**
     * Kept until finishActivities or clearOpenActivities runs; nothing here removes a single
     * entry.
     */
    public void addActivity(Activity activity) {
        openActivities.add(activity);
    }

    /**
     * The tier depends on width alone; height only feeds the resolution text.
     */
    public void updateDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics.widthPixels = displayMetrics.widthPixels;
        this.displayMetrics.heightPixels = displayMetrics.heightPixels;
        resolution = displayMetrics.widthPixels + "*"
                + displayMetrics.heightPixels;
        // Worked cases: width 480 gives -1, 720 gives 1, 1080 gives 2; with 1080 by 1920 the
        // resolution text is "1080*1920".
        if (displayMetrics.widthPixels < 720)
            screenTier = -1;
        else if (displayMetrics.widthPixels >= 720
                && displayMetrics.widthPixels < 1080) {
            screenTier = 1;
        } else if (displayMetrics.widthPixels >= 1080) {
            screenTier = 2;
        }
    }

    /**
     * Writes two int keys per package: its version code under the package name and its apk id
     * under "s" plus the package name. If a step throws before commit, such as the Integer.valueOf
     * conversion, the catch skips commit and neither key is saved.
     */
    public void saveApkInfo(BoutiqueAppData appData) {
        try {
            SharedPreferences.Editor editor = this.downloadPrefs.edit();
            editor.putInt(appData.getApk_pkg() + "", Integer.valueOf(appData.getApk_vercode()));
            editor.putInt("s" + appData.getApk_pkg(), appData.getApk_id());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The access time is written every call, but exclusive and pinkage are written only when
     * positive. A zero from the server therefore leaves an older nonzero count in place until
     * clearExclusive or clearPinkage resets it.
     */
    public void saveCheapLastUpdate(CheapLastUpdateData cheapUpdate) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putLong("cheapLastaccess", cheapUpdate.getCurtime());
        if (cheapUpdate.getExclusive() > 0)
            editor.putInt("exclusive", cheapUpdate.getExclusive());
        if (cheapUpdate.getPinkage() > 0) {
            editor.putInt("pinkage", cheapUpdate.getPinkage());
        }
        editor.commit();
    }

    /**
     * The timestamp written here is what isDefaultDesStale checks.
     */
    public void saveDefaultDes(DefaultdesData defaultdesData) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putLong("getdefaluttime", System.currentTimeMillis());
        editor.putString("share", defaultdesData.getShare());
        editor.putString("invite", defaultdesData.getInvite());
        editor.commit();
    }

    /**
     * Saves only when the event id differs from the stored "adid", which defaults to 0. Re-sending
     * the same ad therefore does not turn isShowAd back on after markAdShown. The deadline is
     * stored as an absolute time: now 1,000,000 plus remaining 60,000 stores 1,060,000, and
     * shouldShowAd is true until then.
     */
    public void saveAdEvent(EventData eventData) {
    	if(eventData.getId() != this.userPrefs.getInt("adid", 0)) {
    	    SharedPreferences.Editor editor = this.userPrefs.edit();
    	    editor.putString("adImage", eventData.getImage());
    	    editor.putString("adUrl", eventData.getUrl());
    	    editor.putLong("adLastime", System.currentTimeMillis());
    	    editor.putInt("adid", eventData.getId());
    	    editor.putBoolean("isShowAd", true);
    	    editor.putLong("remaining", System.currentTimeMillis() + eventData.getRemaining());
    	    editor.commit();
    	}
    }

    /**
     * The timestamp and flag are written even when latestClientData is null. When it is present,
     * saveLatestClientData commits its own serialized copy before this editor commits the URL and
     * size.
     */
    public void saveLatestClient(LatestClientData latestClientData, Boolean isNewVersion) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putLong("last_update_time", System.currentTimeMillis());
        editor.putBoolean("isNewVer", isNewVersion);
        if (latestClientData != null) {
            saveLatestClientData(latestClientData);
            editor.putString("url", latestClientData.getDownload_url());
            editor.putString("size_long", latestClientData.getApk_size_long());
        }
        editor.commit();
    }

    /**
     * Stores the login response under userPrefs, copies name, address and phone into the profile
     * file only where those are empty, then tells the listener the new not-paid value.
     */
    public void saveLogin(LoginData loginData, String newPassword) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putLong("last_login_time", System.currentTimeMillis());
        editor.putString("userNick", loginData.getUser_nick());

        // In each of the three branches the value written equals the user_sex already stored, or
        // "man" when none is, so a login never changes it; only setUserSex does.
        if (!TextUtils.isEmpty(loginData.getSex())) {
            if (loginData.getSex().equals(getInstanceFromApp().getUserSex())) {
                editor.putString("user_sex", loginData.getSex());
            } else {
                editor.putString("user_sex", getInstanceFromApp().getUserSex());
            }
        } else {
            editor.putString("user_sex", getInstanceFromApp().getUserSex());
        }
        // The password is hashed and stored only when one was given, so a login without it keeps
        // the hash saved earlier.
        if(!TextUtils.isEmpty(newPassword)){
            editor.putString("password_new", AppUtils.md5(newPassword));
        }
        editor.putString("Authcode", loginData.getAuthcode());
        editor.putString("email", loginData.getUser_email());
        editor.putString("userid", loginData.getUser_id());
        editor.putString("accesToken", loginData.getAccess_token());
        // The "?t=" suffix makes the URL differ on each login, so anything caching images by URL
        // fetches the icon again.
        editor.putString("userIconUrl", loginData.getUser_icon_url() + "?t="
                + DateUtils.getCurrentTimeStamp());
        editor.putString("user_total_score", loginData.getTotal_score());
        editor.putString("user_not_paid", loginData.getNot_paid());
        editor.putString("user_paid", loginData.getPaid());
        editor.putString("user_checkin_days", loginData.getCheckin_days());
        editor.putInt("user_checkin", loginData.getCheckin());
        editor.putInt("user_email_v", loginData.getUser_email_v());
        editor.putInt("user_phone_v", loginData.getUser_phone_v());
        editor.putString("user_level_icon", loginData.getLevel_icon_url());
        // Share text is written only when present, so a response without it keeps the earlier
        // text.
        if (loginData.getShare_content() != null)
            editor.putString("user_share_content", loginData.getShare_content());

        editor.putString("user_name", loginData.getUser_name());
        editor.putString("user_phone_num", loginData.getUser_phone());
        editor.putString("user_address", loginData.getDefault_addr());
        editor.putInt("user_coupons", loginData.getCoupons());
        editor.putInt("user_coupons_multi", loginData.getCoupon_multi());
        // Committed before the profile copies below, which write to scorePrefs through their own
        // commits.
        editor.commit();

        // Profile fields are filled only when empty in scorePrefs, so values the user already
        // keeps there are not overwritten by login data.
        if (TextUtils.isEmpty(getInstanceFromApp().getUserName2()) && !TextUtils.isEmpty(loginData.getUser_name())) {
            getInstanceFromApp().setUserName(loginData.getUser_name());
        }
        if (TextUtils.isEmpty(getInstanceFromApp().getAddress()) && !TextUtils.isEmpty(loginData.getDefault_addr())) {
            getInstanceFromApp().setAddress(loginData.getDefault_addr());
        }
        if (TextUtils.isEmpty(getInstanceFromApp().getProfilePhone()) && !TextUtils.isEmpty(loginData.getUser_phone())) {
            getInstanceFromApp().setProfilePhone(loginData.getUser_phone());
        }
        // Runs after commit, so a listener that calls getNotPaid sees the new value.
        if (paidListener != null) {
            paidListener.onNotPaidChanged(loginData.getNot_paid());
        }
    }

    /**
     * Stores the MD5 of the password under the same key saveLogin uses, so getNewPassword returns
     * the hash in both cases.
     */
    public void saveRegister(RegisterData registerData, String password) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("userNick", registerData.getUser_nick());
        editor.putString("password_new", AppUtils.md5(password));
        editor.putString("email", registerData.getUser_email());
        editor.putString("userid", registerData.getUser_id());
        editor.commit();
    }

    /**
     * Keeps two separate key sets chosen by AppUtils.isChinaChannel; getDiyShare and
     * isDiyShareStale must pick the same set for the same context.
     */
    public void saveShareCart(ShareCartData mShareCartData, Context context) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        if (AppUtils.isChinaChannel(context)) {
            editor.putLong("diy_share_save_time_zh", System.currentTimeMillis());
            editor.putString("diy_share_zh", mShareCartData.getShare());
            editor.putString("diy_share_url_zh", mShareCartData.getShare_url());
        } else {
            editor.putLong("diy_share_save_time", System.currentTimeMillis());
            editor.putString("diy_share", mShareCartData.getShare());
            editor.putString("diy_share_url", mShareCartData.getShare_url());
        }

        editor.commit();
    }

    public void setListener(ActivityCallback listener) {
        this.listener = listener;
    }

    /**
     * For the QZone branch below, an icon URL ending ".../50" loses its last two characters and
     * gains the int 100 as text, giving ".../100"; other platforms store the icon URL unchanged.
     */
    public void saveOpenPlatform(Platform p) {
        SharedPreferences.Editor editor = this.openLoginPrefs.edit();
        editor.putString("openNick", p.getDb().getUserName());
        // for QZone the last two characters of the icon URL are replaced by "100"
        editor.putString("openIcon", p.getName().equals(QZone.NAME) ? (p.getDb().getUserIcon()
                .substring(0, p.getDb().getUserIcon().length() - 2) + 100)
                : p.getDb().getUserIcon());
        editor.putString("openToken", p.getDb().getToken());
        editor.putString("openId", p.getDb().getUserId());
        editor.putString("openType", p.getName());
        // The expiry value is stored as decimal text, e.g. 7776000 becomes "7776000", and returned
        // by getOpenTime.
        editor.putString("openTime", Long.toString(p.getDb().getExpiresIn()));
        editor.putString("openGender", p.getDb().getUserGender());
        editor.commit();
    }

    public void setNewVersion(Boolean newVersion) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putBoolean("isNewVer", newVersion);
        editor.commit();
    }

    public void setLastTuisongTime(Long time) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putLong("last_tuisong_time", time);
        editor.commit();
    }

    public void setWeixinAppIdValue(String appId) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("weixin_appid", appId);
        editor.commit();
    }

    /**
     * Held only in memory for the life of this instance; getCachedBitmap returns null for a URL
     * never put.
     */
    public void cacheBitmap(String url, Bitmap bitmap) {
        bitmapCache.put(url, bitmap);
    }

    public void setTimingSignIn(boolean sign) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putBoolean("timing_sign_in", sign);
        editor.commit();
    }

    /**
     * SharedPreferences has no object type, so the object is Java-serialized and stored as Base64
     * text. The 3000-byte buffer is only an initial size and grows as needed. The method returns
     * false only when writing throws an IOException, for example NotSerializableException, and in
     * that case nothing is stored.
     */
    public boolean saveLatestClientData(LatestClientData latestClientData) {
        ObjectOutputStream out;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(3000);
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(latestClientData);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String POJONEWS = new String(Base64Codec.encode(byteOut.toByteArray()));
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("getlatestclientdata", POJONEWS);
        editor.commit();
        return true;
    }

    /**
     * Same encoding as saveLatestClientData, with the save time added so getTipsLastTime can tell
     * how old the tips are.
     */
    public boolean saveTips(TipsData tipsData) {
        ObjectOutputStream out;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(3000);
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(tipsData);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String POJONEWS = new String(Base64Codec.encode(byteOut.toByteArray()));
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("tips", POJONEWS);
        editor.putLong("tipsLastTime", System.currentTimeMillis());
        editor.commit();
        return true;
    }

    /**
     * The list object itself is serialized, so it and every element must be Serializable for
     * writeObject to succeed.
     */
    public boolean saveSearchTypes(List<SearchTypeData> mSearchTypes) {
        ObjectOutputStream out;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(3000);
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(mSearchTypes);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String POJONEWS = new String(Base64Codec.encode(byteOut.toByteArray()));
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("searchTypeData", POJONEWS);
        editor.commit();
        return true;
    }

    /**
     * Shares the "pcaseLastTime" key with savePhoneCases, so whichever of the two ran last sets
     * the one timestamp both lists report.
     */
    public boolean savePowerCases(List<PhoneCaseData> mPhoneCaseData, String mPcaseLastTime) {
        ObjectOutputStream out;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(3000);
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(mPhoneCaseData);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String POJONEWS = new String(Base64Codec.encode(byteOut.toByteArray()));
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("powerCaseData", POJONEWS);
        editor.putString("pcaseLastTime", mPcaseLastTime);
        editor.commit();
        return true;
    }

    /**
     * Returns 0 before saveTips has run.
     */
    public long getTipsLastTime() {
        return this.userPrefs.getLong("tipsLastTime", 0L);
    }

    /**
     * Returns the text "0" when no time was saved.
     */
    public String getPcaseLastTime() {
        return this.userPrefs.getString("pcaseLastTime", "0");
    }

    /**
     * Builds a new object holding only exclusive and pinkage; the saved access time is read
     * separately through getCheapLastAccess.
     */
    public CheapLastUpdateData getCheapLastUpdate() {
        cheapUpdate = null;
        cheapUpdate = new CheapLastUpdateData();
        cheapUpdate.setExclusive(this.userPrefs.getInt("exclusive", 0));
        cheapUpdate.setPinkage(this.userPrefs.getInt("pinkage", 0));
        return cheapUpdate;
    }

    public void clearExclusive() {
        this.userPrefs.edit().putInt("exclusive", 0).commit();
    }

    public void clearPinkage() {
        this.userPrefs.edit().putInt("pinkage", 0).commit();
    }

    public long getCheapLastAccess() {
        return this.userPrefs.getLong("cheapLastaccess", 0L);
    }

    /**
     * Finishes only activities not already finishing, then clears the list so its references are
     * dropped.
     */
    public void finishActivities() {
        for (int i = 0; i < openActivities.size(); i++) {
            if (!openActivities.get(i).isFinishing()) {
                openActivities.get(i).finish();
            }
        }
        openActivities.clear();
    }

    public int getTaobaoVercode() {
        return this.userPrefs.getInt("taobaovercode", -1);
    }

    /**
     * Marks the start of the current run for updateRunAppTime.
     */
    public void saveStartAppTime() {
        this.userPrefs.edit().putLong("startAppTime", System.currentTimeMillis()).commit();
    }

    /**
     * Keeps the longest single run in seconds: with 45 stored and 90 seconds elapsed since
     * startAppTime, 90 is written; with 30 elapsed, nothing changes.
     */
    public void updateRunAppTime() {
        long startAppTime = userPrefs.getLong("startAppTime", 0L);
        long curRunTime = DateUtils.elapsedSeconds(startAppTime);
        long runAppTime = userPrefs.getLong("runAppTime", 0L);
        if (curRunTime > runAppTime) {
            userPrefs.edit().putLong("runAppTime", curRunTime).commit();
        }
    }

    /**
     * Runs under a minute report 0: a stored 45 returns 0, and a stored 90 returns 90.
     */
    public long getRunAppTime() {
        if (userPrefs.getLong("runAppTime", 0L) >= 60L) {
            return userPrefs.getLong("runAppTime", 0L);
        }
        return 0L;
    }

    public void clearOpenActivities() {
        openActivities.clear();
    }

    public void clearOtherActivities() {
        otherActivities.clear();
    }

    public int getOtherActivityCount() {
        return otherActivities.size();
    }

    /**
     * Clears isShowAd, so shouldShowAd stays false until saveAdEvent stores an ad with a new id.
     */
    public void markAdShown() {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putLong("lastShowAdTime", System.currentTimeMillis());
        editor.putBoolean("isShowAd", false);
        editor.commit();
    }

    /**
     * True only while the flag is set and the current time is before the stored deadline: with the
     * deadline at 1,060,000 and now at 1,050,000 the difference is negative, so the result is
     * true.
     */
    public boolean shouldShowAd() {
        boolean result = false;
        result = userPrefs.getBoolean("isShowAd", false) ? System.currentTimeMillis()
                - userPrefs.getLong("remaining", 0) < 0 : false;
        return result;
    }

    public String getMyMessage() {
        return userPrefs.getString("MyMessage", "0");
    }

    public boolean hasNewMessage() {
        return userPrefs.getBoolean("myMessage_new", false);
    }

    /**
     * Reads the profile copy in scorePrefs, not the "user_name" key that saveLogin writes into
     * userPrefs.
     */
    public String getUserName2() {
        return scorePrefs.getString("user_name", null);
    }

    public String getProfilePhone() {
        return scorePrefs.getString("user_phone_num", null);
    }

    public String getQq() {
        return scorePrefs.getString("user_qq", null);
    }

    public String getAddress() {
        return scorePrefs.getString("user_address", null);
    }

    /**
     * Returns the stored index and saves the next one, cycling through 0, 1, 2: stored 2 returns 2
     * and saves 0, stored 0 returns 0 and saves 1. The cycle holds only while the stored value
     * starts within 0 to 2.
     */
    public int nextGuideIndex() {
        int index = this.userPrefs.getInt("guide_iv_index", 0);
        System.out.println("下标值："+index);
        int next_index = 0;
        if (index == 2) {
            next_index = 0;
        } else {
            next_index = index + 1;
        }
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putInt("guide_iv_index", next_index);
        editor.commit();
        return index;
    }

    public String getOpenIcon() {
        return openLoginPrefs.getString("openIcon", null);
    }

    public String getOpenToken() {
        return openLoginPrefs.getString("openToken", null);
    }

    public String getOpenGender() {
        return openLoginPrefs.getString("openGender", null);
    }

    public String getOpenType() {
        return openLoginPrefs.getString("openType", null);
    }

    public String getOpenTime() {
        return openLoginPrefs.getString("openTime", null);
    }

    /**
     * Null values remove each key, so every open-platform getter returns null afterwards.
     */
    public void clearOpenPlatform() {
        SharedPreferences.Editor editor = this.openLoginPrefs.edit();
        editor.putString("openNick", null);
        editor.putString("openId", null);
        editor.putString("openIcon", null);
        editor.putString("openToken", null);
        editor.putString("openType", null);
        editor.putString("openTime", null);
        editor.putString("openGender", null);
        editor.commit();
    }

    /**
     * Removes every key in the profile file, including name, phone, qq and address.
     */
    public void clearScoreExchange() {
        scorePrefs.edit().clear().commit();
    }

    public long getLastTuisongTime() {
        return this.userPrefs.getLong("last_tuisong_time", 0);
    }

    public String getShare() {
        return this.userPrefs.getString("share", null);
    }

    public String getInvite() {
        return this.userPrefs.getString("invite", null);
    }

    /**
     * Reads the time saveDefaultDes stored; when none exists, the literal default is passed in its
     * place.
     */
    public boolean isDefaultDesStale() {
        return DateUtils.isExpiredOneDay(this.userPrefs.getLong("getdefaluttime", Long.valueOf("1386834610000")));
    }

    public boolean isWifiOn() {
        return userPrefs.getBoolean("wifiOnoff", false);
    }

    public boolean isPushOff() {
        return userPrefs.getBoolean("pushOnoff", false);
    }

    public boolean isAutoMatic() {
        return userPrefs.getBoolean("autoMatic", false);
    }

    public boolean isNewVer() {
        return userPrefs.getBoolean("isNewVer", false);
    }

    /**
     * The time read here comes from setLastTuisongTime, with 0 when it was never set.
     */
    public boolean isTuisongDue() {
        return DateUtils.isOlderThanOneDay(this.userPrefs.getLong("last_tuisong_time", Long.valueOf("0")));
    }

    /**
     * The time read here is written by saveLatestClient.
     */
    public boolean isUpdateDue() {
        return DateUtils.isOlderThanTwelveHours(this.userPrefs.getLong("last_update_time", Long.valueOf("0")));
    }

    /**
     * The time read here is written by saveLogin; saveRegister does not set it.
     */
    public boolean isLoginExpired() {
        return DateUtils.isPastOneDay(this.userPrefs.getLong("last_login_time", Long.valueOf("0")));
    }

    /**
     * Removes or resets login-bound keys, so getters fall back to their defaults, for example
     * getAccessToken returns "" and getPaid returns "0". userNick, user_sex and the profile file
     * in scorePrefs are left as they are.
     */
    public void clearUserInfo() {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("password_new", null);
        editor.putString("email", null);
        editor.putString("userid", null);
        editor.putString("accesToken", null);
        editor.putString("userIconUrl", null);
        editor.putInt("user_checkin", 0);
        editor.putInt("user_phone_v", 0);
        editor.putInt("user_email_v", 0);
        editor.putString("user_checkin_days", "0");
        editor.putString("user_paid", "0");
        editor.putString("user_not_paid", "0");
        editor.putString("user_total_score", null);
        editor.putString("user_level_icon", null);
        editor.putString("Authcode", null);
        editor.putString("coupons", null);
        editor.putInt("coupons_money", 0);
        editor.putInt("user_coupons_multi", 0);
        editor.commit();
    }

    /**
     * Decodes the list saved by saveSearchTypes. When nothing was stored or reading fails, both
     * catch branches fall through to a new empty list, so callers get an empty list instead of
     * null.
     */
    public List<SearchTypeData> getSearchTypes() {
        String POJONEWS = this.userPrefs.getString("searchTypeData", "");
        byte[] mobile_byte_to_POJO = Base64Codec.decode(POJONEWS);
        ByteArrayInputStream byteInt = new ByteArrayInputStream(mobile_byte_to_POJO);
        ObjectInputStream in;
        try {
            in = new ObjectInputStream(byteInt);
            return (List<SearchTypeData>) in.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<SearchTypeData>();
    }

    /** Returns true on the first call of a new day and stores the current day. */
    public boolean updateHeadTime(){
        boolean result = false;
        try {
            long dayNumber = DateUtils.toDayNumber(System.currentTimeMillis());
            // Worked case: stored day 18999 and today 19000 give 1 > 0, so true; a second call the
            // same day gives 0, so false. The day is written on every call.
            result = dayNumber - userPrefs.getLong("showHeadTime", 0) > 0;
            userPrefs.edit().putLong("showHeadTime", dayNumber).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads "phoneCaseData" from savePhoneCases; an empty list comes back when it is absent or
     * unreadable.
     */
    public List<PhoneCaseData> getPhoneCases() {
        String POJONEWS = this.userPrefs.getString("phoneCaseData", "");
        byte[] mobile_byte_to_POJO = Base64Codec.decode(POJONEWS);
        ByteArrayInputStream byteInt = new ByteArrayInputStream(mobile_byte_to_POJO);
        ObjectInputStream in;
        try {
            in = new ObjectInputStream(byteInt);
            return (ArrayList<PhoneCaseData>) in.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<PhoneCaseData>();
    }

    /**
     * Reads "powerCaseData" from savePowerCases, with the same empty-list fallback as
     * getPhoneCases.
     */
    public List<PhoneCaseData> getPowerCases() {
        String POJONEWS = this.userPrefs.getString("powerCaseData", "");
        byte[] mobile_byte_to_POJO = Base64Codec.decode(POJONEWS);
        ByteArrayInputStream byteInt = new ByteArrayInputStream(mobile_byte_to_POJO);
        ObjectInputStream in;
        try {
            in = new ObjectInputStream(byteInt);
            return (ArrayList<PhoneCaseData>) in.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<PhoneCaseData>();
    }

    /**
     * Returns null when nothing was saved and also when decoding fails, so callers must handle
     * null.
     */
    public LatestClientData getLatestClientData() {
        LatestClientData POJO = null;
        String POJONEWS = this.userPrefs.getString("getlatestclientdata", "");
        if (POJONEWS.equals(""))
            return null;
        byte[] mobile_byte_to_POJO = Base64Codec.decode(POJONEWS);
        ByteArrayInputStream byteInt = new ByteArrayInputStream(mobile_byte_to_POJO);
        ObjectInputStream in;
        try {
            in = new ObjectInputStream(byteInt);
            return (LatestClientData) in.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return POJO;
    }

    /**
     * Only image and url are restored, defaulting to ""; other fields keep whatever EventData's
     * constructor gives them.
     */
    public EventData getAdEvent(){
    	EventData eventData = new EventData();
    	eventData.setImage(userPrefs.getString("adImage", ""));
    	eventData.setUrl(userPrefs.getString("adUrl", ""));
    	return eventData;
    }
    
    public long getAdLastTime(){
    	return userPrefs.getLong("adLastime", 0L);
    }
    
    /**
     * Falls back to the string resources when the matching channel set was never saved.
     */
    public ShareCartData getDiyShare(Context context) {
        ShareCartData mShareCartData = new ShareCartData();
        if (AppUtils.isChinaChannel(context)) {
            mShareCartData.setShare(userPrefs.getString("diy_share_zh", context.getString(R.string.diy_share)));
            mShareCartData.setShare_url(userPrefs.getString("diy_share_url_zh", context.getString(R.string.diy_share_url)));
        } else {
            mShareCartData.setShare(userPrefs.getString("diy_share", context.getString(R.string.diy_share)));
            mShareCartData.setShare_url(userPrefs.getString("diy_share_url", context.getString(R.string.diy_share_url)));
        }
        return mShareCartData;
    }

    public void setPendingValue(int pendingValue) {
        this.pendingValue = pendingValue;
    }

    public void addOtherActivity(Activity activity) {
        otherActivities.add(activity);
    }

    /**
     * Appends without checking for duplicates.
     */
    public void addBoutiqueApp(BoutiqueAppData BoutiqueAppData) {
        boutiqueApps.add(BoutiqueAppData);
    }

    public void saveCoupons(String coupons) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("coupons", coupons);
        editor.commit();
    }

    public void setSimplifiedChinese(boolean simplifiedChinese) {
        userPrefs.edit().putBoolean("simplified_chinese", simplifiedChinese).commit();
    }

    /**
     * Fixed at false; no stored setting is read.
     */
    public boolean isDebug() {
        return false;
    }

    /**
     * Same encoding as savePowerCases, and it also overwrites the shared "pcaseLastTime".
     */
    public boolean savePhoneCases(List<PhoneCaseData> mPhoneCaseData, String mPcaseLastTime) {
        ObjectOutputStream out;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(3000);
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(mPhoneCaseData);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String POJONEWS = new String(Base64Codec.encode(byteOut.toByteArray()));
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("phoneCaseData", POJONEWS);
        editor.putString("pcaseLastTime", mPcaseLastTime);
        editor.commit();
        return true;
    }

    public void setCheckin(int checkin) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putInt("user_checkin", checkin);
        editor.commit();
    }

    public void setCheckinDays(String checkinDays){
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("user_checkin_days", checkinDays);
        editor.commit();
    }

    public void setWifiOn(boolean wifiOn) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putBoolean("wifiOnoff", wifiOn);
        editor.commit();
    }

    /**
     * Fixed at true; no stored setting is read.
     */
    public boolean isReleaseBuild() {
        return true;
    }

    /**
     * Checks the save time of the same key set saveShareCart chose for this context; when none
     * exists, the literal default is used.
     */
    public boolean isDiyShareStale(Context context) {
        boolean result=false;
        if (AppUtils.isChinaChannel(context)) {
            result= DateUtils.isExpiredOneDay(userPrefs.getLong("diy_share_save_time_zh",
                    Long.valueOf("1386834610000")));
        } else {
            result= DateUtils.isExpiredOneDay(userPrefs.getLong("diy_share_save_time",
                    Long.valueOf("1386834610000")));
        }
        return result;
    }


    /**
     * Fills the shared map through peekInstance with device, version, screen, network, run time,
     * sex, channel and user fields. Model and brand are URL-encoded here, while operatorname
     * arrives already encoded. If encoding throws, the entry is skipped and the map keeps any
     * value from an earlier call.
     */
    public Map<String, String> buildRequestParams() {
        requestParams.put("imei",peekInstance().getDeviceId());
        requestParams.put("vercode",peekInstance().getVersionCode());
        try {
            requestParams.put("model",URLEncoder.encode("" + Build.MODEL, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestParams.put("resolution",peekInstance().getResolution());
        requestParams.put("release", peekInstance().getOsVersion());
        requestParams.put("networktype", peekInstance().getDeviceInfo());
        requestParams.put("operatorname", peekInstance().getOperatorName());
        // getRunAppTime reports 0 for runs under 60 seconds, so short sessions send "0".
        requestParams.put("time",peekInstance().getRunAppTime() + "");
        requestParams.put("sex", peekInstance().getUserSex() + "");
        try {
            requestParams.put("brand",URLEncoder.encode("" + Build.BRAND, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestParams.put("channel",peekInstance().getChannel());

        // The userid key is put only while a user id is stored.
        if (peekInstance().getUserId2() != null) {
            requestParams.put("userid",peekInstance().getUserId2());
        }
        requestParams.put("source","wgc_android");
        // Sent as a map entry beside the other parameters, not as a separate header object.
        requestParams.put("Content-Type","text/xml;charset=UTF-8");
        return requestParams;
    }

    public void setPhoneVerified(int phoneVerified) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putInt("user_phone_v", phoneVerified);
        editor.commit();
    }

    public void setTotalScore(String totalScore) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("user_total_score", totalScore);
        editor.commit();
    }

    public void setPushOff(boolean pushOff) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putBoolean("pushOnoff", pushOff);
        editor.commit();
    }

    /** Returns false for channels starting with "6" or "8" while the last update is less than 15 days old. */
    public boolean isRecentlyInstalled(Context context){
        boolean result = true;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            String channel = "" + appInfo.metaData.get("BaiduMobAd_CHANNEL");

            // For any other channel the method skips the time check and returns true.
            if (channel.startsWith("6") || channel.startsWith("8")) {
                PackageInfo packageinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // The window is 15 days: 15*24*60*60 is 1,296,000 in int, and multiplying by the
                // long 1000 gives 1,296,000,000 ms. An update 10 days ago returns false. Any
                // exception leaves result true.
                if (System.currentTimeMillis() - packageinfo.lastUpdateTime < 15 * 24 * 60 * 60 * 1000l) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setPushStatus(int status) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putInt("status_tuisong", status);
        editor.commit();
    }

    public void setUserNick(String userNick) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("userNick", userNick);
        editor.commit();
    }

    public boolean isTabletLayout() {
        return false;
    }

    /**
     * Returns commit's success flag, unlike the other setters, which ignore it.
     */
    public boolean setHasNewMessage(boolean hasNewMessage) {
        return userPrefs.edit().putBoolean("myMessage_new", hasNewMessage)
                .commit();
    }

    public void clearMainSexGuide() {
        userPrefs.edit().putBoolean("main_sex_guide", false).commit();
    }

    public void setVCode(int vcode) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putInt("vCode", vcode);
        editor.commit();
    }

    public void setUserSex(String userSex) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("user_sex", userSex);
        editor.commit();
    }

    public int getMainActivityGuide() {
        // Returns AppFlags.MAIN_ACTIVITY_GUIDE_DEFAULT until setMainActivityGuideDone writes the
        // done value.
        return userPrefs.getInt("main_activity_guide_int", AppFlags.MAIN_ACTIVITY_GUIDE_DEFAULT);
    }

    public void setTaobaoVercode(int vercode) {
        userPrefs.edit().putInt("taobaovercode", vercode).commit();
    }

    public void storeCheckinDays(String checkinDays) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("user_checkin_days", checkinDays);
        editor.commit();
    }

    public void setMainActivityGuideDone() {
        userPrefs.edit().putInt("main_activity_guide_int", AppFlags.MAIN_ACTIVITY_GUIDE_DONE).commit();
    }

    public void setPhoneNum(String phoneNum) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("user_phone_num", phoneNum);
        editor.commit();
    }

    public int getMainDiyGuide() {
        // Returns AppFlags.MAIN_DIY_GUIDE_DEFAULT until setMainDiyGuideDone runs.
        return userPrefs.getInt("main_diy_guide_int", AppFlags.MAIN_DIY_GUIDE_DEFAULT);

    }

    public void setUserIconUrl(String user_icon_url) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        // Adds the same "?t=" suffix as saveLogin, so a changed icon gets a new URL.
        editor.putString("userIconUrl", user_icon_url + "?t=" + DateUtils.getCurrentTimeStamp());
        editor.commit();
    }

    public void setMainDiyGuideDone() {
        userPrefs.edit().putInt("main_diy_guide_int", AppFlags.MAIN_DIY_GUIDE_DONE).commit();
    }

    public void setNewPassword(String newPassword) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        // Stores the value as given, unlike saveLogin and saveRegister, which store its MD5.
        editor.putString("password_new", newPassword);
        editor.commit();
    }

    public void setScoreStoreGuideDone() {
        userPrefs.edit().putInt("score_store_guide_int", AppFlags.SCORE_STORE_GUIDE_DONE).commit();
    }

    public void setEmail(String email) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("email", email);
        editor.commit();
    }

    public int getScoreStoreGuide() {
        // Returns AppFlags.SCORE_STORE_GUIDE_DEFAULT until setScoreStoreGuideDone runs.
        return userPrefs.getInt("score_store_guide_int", AppFlags.SCORE_STORE_GUIDE_DEFAULT);
    }

    public void setClientId(String clientId) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("client_id", clientId);
        editor.commit();
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Appends "q," unless q is a substring of an existing entry. With history "red case," adding
     * "case" is skipped, and adding "cover" gives "red case,cover,". An empty q matches any entry,
     * because indexOf("") is 0, so it is skipped when history exists; with no history it stores
     * ",".
     */
    public void addSearchHistory(String q) {
        StringBuffer searchStringBuffer = null;
        if (getSearchHistoryKey() != null) {
            searchStringBuffer = new StringBuffer(getSearchHistoryKey());
            if (!containsSubstring(getSearchHistoryKey().split(","), q)) {
                searchStringBuffer.append(q + ",");
            }
        } else {
            searchStringBuffer = new StringBuffer();
            searchStringBuffer.append(q + ",");
        }
        searchPrefs.edit().putString("search_history_key",
                searchStringBuffer.toString()).commit();
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Commits before notifying, so the listener reads the new value through getNotPaid.
     */
    public void setNotPaid(String notPaid) {
        userPrefs.edit().putString("user_not_paid", notPaid).commit();
        if (paidListener != null) {
            paidListener.onNotPaidChanged(notPaid);
        }
    }

    public void setPaid(String paid) {
        userPrefs.edit().putString("user_paid", paid).commit();
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setPcaseLastTime(String mPcaseLastTime) {
        userPrefs.edit().putString("pcaseLastTime", mPcaseLastTime).commit();
    }

    public Bitmap getCachedBitmap(String url) {
        return bitmapCache.get(url);
    }

    /**
     * Returns "0" when autoMatic is off; when on, returns the stored modelId, or "-1" if none was
     * saved.
     */
    public String getModelId() {
        return isAutoMatic() ? userPrefs.getString("modelId", "-1") : "0";
    }

    /**
     * Returns 0 for a package saveApkInfo never recorded.
     */
    public int getApkVercode(String pkg) {
        return downloadPrefs.getInt(pkg, 0);
    }

    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Reads the "s"-prefixed key saveApkInfo writes; 0 when absent.
     */
    public int getApkId(String pkg) {
        return downloadPrefs.getInt("s" + pkg, 0);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Stores the message and raises the new-message flag in a single commit, so hasNewMessage
     * turns true together with the text.
     */
    public void setMyMessage(String myMessage) {
        userPrefs.edit().putString("MyMessage", myMessage).putBoolean("myMessage_new", true).commit();
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Writes the profile copy in scorePrefs, which saveLogin fills only when it is empty.
     */
    public void setUserName(String userName) {
        SharedPreferences.Editor editor = this.scorePrefs.edit();
        editor.putString("user_name", userName);
        editor.commit();
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setProfilePhone(String phone) {
        SharedPreferences.Editor editor = this.scorePrefs.edit();
        editor.putString("user_phone_num", phone);
        editor.commit();
    }

    /**
     * Returns "" when no login stored an auth code or after clearUserInfo.
     */
    public String getAuthcode() {
        return userPrefs.getString("Authcode", "");
    }

    public void setQq(String qq) {
        SharedPreferences.Editor editor = this.scorePrefs.edit();
        editor.putString("user_qq", qq);
        editor.commit();
    }

    public String getUserId2() {
        return userPrefs.getString("userid", null);
    }

    public void setAddress(String address) {
        SharedPreferences.Editor editor = this.scorePrefs.edit();
        editor.putString("user_address", address);
        editor.commit();
    }

    public int getMultiCoupons() {
        return userPrefs.getInt("user_coupons_multi", 0);
    }

    /**
     * Defaults to "man", which saveLogin also writes back when no sex was stored.
     */
    public String getUserSex() {
        return userPrefs.getString("user_sex", "man");
    }

    // The names MainActivity and ServerApi call these settings by.
    public int getGuideState() { return getMainActivityGuide(); }
    public int getTabGuideState() { return getScoreStoreGuide(); }
    public void markDeepLinkHandled() { setMainDiyGuideDone(); }
    /**
     * Called for its side effect only: it replaces the cheapUpdate field with a fresh object read
     * from storage and drops the return value.
     */
    public void updateTabState() { getCheapLastUpdate(); }
    public CheapLastUpdateData getExclusiveInfo() { return getCheapLastUpdate(); }
    public boolean isUpdateCheckDue() { return isUpdateDue(); }
    public boolean isUpdatePromptEnabled() { return isNewVer(); }
    public LatestClientData getCachedLatestClient() { return getLatestClientData(); }
    public boolean isPushDisabled() { return isPushOff(); } // "pushOnoff" is set when the settings switch turns push off
    public int getPushState() { return getTuisongStatus(); }
    /**
     * Reads the same "status_tuisong" int as getPushState.
     */
    public int getClientIdStatus() { return getTuisongStatus(); }
    public String getPushClientId() { return getClientId(); }
    public String getLoginUser() { return getUserId2(); }
    public boolean isAutoLoginEnabled() { return isAutoMatic(); }
    /**
     * Returns the MD5 stored by saveLogin or saveRegister, or whatever setNewPassword stored, and
     * "" when none was saved.
     */
    public String getSavedPassword() { return getNewPassword(); }
    public boolean needsDefaultDes() { return isDefaultDesStale(); }
    public boolean hasExitAd() { return shouldShowAd(); }
}

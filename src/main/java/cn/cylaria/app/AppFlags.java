package cn.cylaria.app;

import android.os.Environment;

import java.util.List;

import cn.cylaria.dg.api.javabeans.CatesData;
import cn.cylaria.dg.util.CountdownTimer;

/**
 * Constants and the flags screens leave for each other while the app runs.
 */
public class AppFlags {

	/**
	 * Guide states stored in the preferences: each guide starts at its default, not yet seen, and
	 * is saved as done once dismissed. The states that ask for a guide equal the default.
	 */
	public static final int MAIN_ACTIVITY_GUIDE_DEFAULT = 0;
	public static final int MAIN_ACTIVITY_GUIDE_DONE = 1;
	public static final int MAIN_DIY_GUIDE_DEFAULT = 0;
	public static final int MAIN_DIY_GUIDE_DONE = 1;
	public static final int SCORE_STORE_GUIDE_DEFAULT = 0;
	public static final int SCORE_STORE_GUIDE_DONE = 1;
	public static final int CASE_GUIDE_UNSHOWN = 0;
	public static final int CASE_GUIDE_SHOWN = 1;
	public static final int showGuideState = MAIN_ACTIVITY_GUIDE_DEFAULT;
	public static final int mainGuideState = MAIN_ACTIVITY_GUIDE_DEFAULT;
	public static final int showTabGuideState = SCORE_STORE_GUIDE_DEFAULT;
	public static final int SCORE_STORE_GUIDE_PENDING = SCORE_STORE_GUIDE_DEFAULT;
	public static final int MAIN_DIY_GUIDE = MAIN_DIY_GUIDE_DEFAULT;
	public static final int DIY_GUIDE_PENDING = MAIN_DIY_GUIDE_DEFAULT;
	public static final int SHOW_GUIDE = CASE_GUIDE_UNSHOWN;

	/** The "sign_in_time" extra that selects the member tab; 0, the extra's default, never does. */
	public static final int signInTime = 1;
	/** special_type for a keyword search: the result page shows the keyword as its title. */
	public static final int keywordSpecialType = 1;
	/** special_type for a special's "more": the result page shows the special's title. */
	public static final int specialType = 2;

	/** Downloaded apps go into this folder, where AppUtils.findApkFile looks for them. */
	public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath()
			+ "/wgc/download/";
	public static final String DOWNLOAD_BASE_URL = DOWNLOAD_DIR;
	/** Gallery pictures narrower than the case design width are reported as too small. */
	public static final int MIN_IMAGE_WIDTH = 600;

	public static int previousVersionCode;
	public static int currentVersionCode;
	public static int caseOutputWidth;
	public static Object startupCache;
	public static List<CatesData> categories;
	public static CountdownTimer countdownTimer;
	public static Callback callback;

	public static boolean autoMatchEnabled = true;
	public static boolean interceptEnabled = true;
	public static boolean atTop;
	public static boolean atBottom;
	public static boolean webViewAtTop;
	public static boolean searchResultEmpty;
	public static boolean finishSearch;
	public static boolean discountPanelShown;
	public static boolean discountMenuShown;
	public static boolean showMemberTab;
	public static boolean showMemberTabPending;
	public static boolean tabZeroRequested;
	public static boolean tabOneRequested;
	public static boolean tabTwoRequested;
	public static boolean loginChanged;
	public static boolean mainRefreshNeeded;
	public static boolean phoneVerifyChanged;
	public static boolean exchangeConfirmed;
	public static boolean exchangeRefreshNeeded;
	public static boolean exitRequested;
	public static boolean shouldExit;
	public static boolean goodsFavorited;
	public static boolean goodsListClosed;
	public static boolean goodsDetailShowing;
	public static boolean prizeDetailShowing;
	public static boolean returnFromScoreType1;
	public static boolean returnFromScoreType3;
	public static boolean returnFromLuckyDraw;

	/** Run by the back receiver before it uploads statistics. */
	public interface Callback {
		void invoke();
	}
}

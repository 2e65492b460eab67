package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DefaultdesData;
import cn.cylaria.dg.api.javabeans.DefaultdesRequest;
import cn.cylaria.dg.api.javabeans.LatestClientData;
import cn.cylaria.dg.api.javabeans.LatestClientRequest;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.api.javabeans.LoginRequest;
import cn.cylaria.shop.fragment.FragmentDiy;
import cn.cylaria.shop.fragment.FragmentExclusiveDiscount;
import cn.cylaria.dg.service.UploadService;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.NetworkUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UpdateChecker;
import cn.cylaria.dg.util.UrlParser;

import com.igexin.sdk.PushManager;
import com.lorsatro.diy.CartActivity;
import com.lorsatro.diy.ClientServiceActivity;
import com.lorsatro.diy.DraftsActivity;
import com.lorsatro.diy.OrderDetailActivity;
import com.lorsatro.diy.PayingActivity;

import java.util.Timer;

public class MainActivity extends BaseActivity {

    /**
     * Set by exitApp on a back press, which also schedules MainBackPressResetTask 3000 ms later. A
     * press while it is still true exits.
     */
    boolean exitPending = false;


    /**
     * Four drawable ids chosen per channel by initIconResources. Besides tab icons they are used
     * as the images of the guide overlays.
     */
    private int tabIconNormalA;

    int tabIconNormalB;

    int tabIconSelectedA;

    int tabIconSelectedB;

    /**
     * Index 0 wanguo, 1 discount, 2 member, 3 diy, 4 shop, as filled in onCreate. handleDiyIntent
     * and onKeyDown cast entries 3 and 1 to concrete fragment types.
     */
    android.support.v4.app.Fragment[] tabFragments;

    android.support.v4.app.FragmentManager fragmentManager;

    android.support.v4.app.FragmentTransaction fragmentTransaction;


    /**
     * Overlay view added over android.R.id.content. It is reassigned in initDefaultTab, where it
     * is added after popupViewSecond and so sits above it.
     */
    View popupViewFirst;


    View popupViewSecond;

    ImageView exclusiveBadgeIcon;

    /**
     * Holds latest-client data received while the guide overlay state is active, instead of
     * showing the update dialog at once.
     */
    private LatestClientData latestClientData = null;



    private RadioGroup tabGroup;

    /**
     * Data string of the launching Intent, replaced in onNewIntent; null when the Intent has no
     * data.
     */
    String deepLinkUrl;

    private void initIconResources() {
        // Must run before showPopupAd, which sets tabIconNormalA as the overlay image.
        if (AppUtils.isChinaChannel(this)) {
            tabIconNormalA = R.drawable.tab_icon_wanguo;
            tabIconNormalB = R.drawable.tab_icon_customized_cn;
            tabIconSelectedA = R.drawable.tab_icon_wanguo_selected_cn;
            tabIconSelectedB = R.drawable.tab_icon_customized;
        } else {
            tabIconNormalA = R.drawable.tab_icon_wanguo_tw;
            tabIconNormalB = R.drawable.tab_icon_customized_tw;
            tabIconSelectedA = R.drawable.tab_icon_wanguo_selected_tw;
            tabIconSelectedB = R.drawable.tab_icon_customized_tw_selected;
        }
    }

    /**
     * In the guide state, an overlay is inflated against the content view without attaching it,
     * then added explicitly. Otherwise the cached update dialog is shown only if no update check
     * is due, prompts are enabled and a cached client exists. onCreate requests fresh data exactly
     * when a check is due or the cache is empty, so the dialog can come from here only on a launch
     * where no new request is made.
     */
    private void showPopupAd() {
        if (AppPreferences.peekInstance().getGuideState() == AppFlags.showGuideState) {
            popupViewFirst = LayoutInflater.from(this).inflate(R.layout.ad_layout_diy_success_popup,
                    (ViewGroup)findViewById(android.R.id.content), false);

            ImageView icon = (ImageView)popupViewFirst.findViewById(R.id.iv_ad);
            icon.setBackgroundResource(tabIconNormalA);

            ((ViewGroup)findViewById(android.R.id.content)).addView(popupViewFirst);
            popupViewFirst.setOnClickListener(new MainDismissClickListener(this));
        } else {
            if (!AppPreferences.peekInstance().isUpdateCheckDue()) {
                if (AppPreferences.getInstanceFromApp().isUpdatePromptEnabled()) {
                    if (AppPreferences.peekInstance().getCachedLatestClient() != null) {
                        UpdateChecker updateChecker = new UpdateChecker(this, MainActivity.this);
                        updateChecker.showUpdateDialog(AppPreferences.peekInstance().getCachedLatestClient());
                    }
                }
            }
        }
    }

    /**
     * Only ever makes the badge visible, and only when exclusive info exists with a count above
     * zero.
     */
    private void showExclusiveBadge() {
        if (AppPreferences.getInstanceFromApp().getExclusiveInfo() != null
                && AppPreferences.getInstanceFromApp().getExclusiveInfo().getExclusive() > 0) {
            exclusiveBadgeIcon.setVisibility(View.VISIBLE);
        }
    }

    public void onPreInit() {

    }

    public void onPostInit() {

    }

    /**
     * Does nothing when push is disabled or the device is offline. The push SDK is initialized
     * only when the stored push state is 0, while a stored client id is reported on every run.
     */
    private void initPush() {

        if (!AppPreferences.getInstanceFromApp().isPushDisabled()) {

            if (NetworkUtils.isConnected(this)) {

                if (AppPreferences.getInstanceFromApp().getPushState() == 0) {
                    PushManager.getInstance().initialize(getApplicationContext());
                }

                if (AppPreferences.getInstanceFromApp().getPushClientId() != null) {
                    ServerApi.getInstance(this).reportClientId(this);
                }

            }

        }

    }

    /**
     * Hides all five fragments and shows tab 0. It uses commitAllowingStateLoss, so the commit
     * does not throw if state has already been saved. It then checks the wanguo radio and updates
     * the tab state. In the tab-guide state, two overlays are stacked, and the one added last
     * (popupViewFirst) is on top.
     */
    public void initDefaultTab() {
        fragmentTransaction = fragmentManager.beginTransaction().hide(tabFragments[0]).hide(tabFragments[1]).hide(tabFragments[2])
                .hide(tabFragments[3]).hide(tabFragments[4]);
        fragmentTransaction.show(tabFragments[0]).commitAllowingStateLoss();

        RadioButton defaultTab = (RadioButton)findViewById(R.id.tab_button_wanguo);
        defaultTab.setChecked(true);

        AppPreferences.getInstanceFromApp().updateTabState();

        if (AppPreferences.peekInstance().getTabGuideState() == AppFlags.showTabGuideState) {

            popupViewSecond = LayoutInflater.from(this).inflate(R.layout.ad_layout_diy_success_popup,
                    (ViewGroup)findViewById(android.R.id.content), false);

            ImageView icon = (ImageView)popupViewSecond.findViewById(R.id.iv_ad);
            icon.setBackgroundResource(tabIconSelectedA);

            ((ViewGroup)findViewById(android.R.id.content)).addView(popupViewSecond);
            popupViewSecond.setOnClickListener(new MainPromoCloseListener(this));

            popupViewFirst = LayoutInflater.from(this).inflate(R.layout.ad_layout_diy_success_popup,
                    (ViewGroup)findViewById(android.R.id.content), false);

            ImageView icon2 = (ImageView)popupViewFirst.findViewById(R.id.iv_ad);
            icon2.setBackgroundResource(tabIconNormalB);

            ((ViewGroup)findViewById(android.R.id.content)).addView(popupViewFirst);
            popupViewFirst.setOnClickListener(new MainTipCloseListener(this));
        }
    }

    private void handleDiyIntent() {
        if (deepLinkUrl != null && deepLinkUrl.contains("wgc://diy")) {
            fragmentTransaction = fragmentManager.beginTransaction().hide(tabFragments[0]).hide(tabFragments[1]).hide(tabFragments[2])
                    .hide(tabFragments[3]).hide(tabFragments[4]);
            fragmentTransaction.show(tabFragments[3]).commit();

            RadioButton defaultDiyTab = (RadioButton)findViewById(R.id.tab_button_customized);
            defaultDiyTab.setChecked(true);
            ((FragmentDiy)tabFragments[3]).loadIfNeeded();

            openDeepLink(deepLinkUrl);
            AppPreferences.peekInstance().markDeepLinkHandled();
        }
    }

    private void bindTabListener() {
        tabGroup.setOnCheckedChangeListener(new MainTabCheckedListener(this));
    }

    /**
     * index is a child position in tabGroup and that child must be a RadioButton. Checking it
     * fires the group's checked-change listener, which does the actual tab switch.
     */
    public void selectTab(int index) {
        ((RadioButton) tabGroup.getChildAt(index)).setChecked(true);
    }

    /**
     * The action query parameter chooses the screen, decoded as UTF-8. A URL whose action is
     * drafts opens DraftsActivity. A missing action becomes an empty string, and like any unlisted
     * value it matches nothing, so no activity starts.
     */
    public void openDeepLink(String url) {
        Intent intent = null;
        String action = UrlParser.parse(url, "utf-8").getParameter("action");
        if (action == null) {
            action = "";
        }
        if (action.equals("customize")) {
            intent = new Intent(MainActivity.this, PBIntroActivity.class);
        } else if (action.equals("drafts")) {
            intent = new Intent(MainActivity.this, DraftsActivity.class);
        } else if (action.equals("shopping")) {
            intent = new Intent(MainActivity.this, CartActivity.class);
        } else if (action.equals("not_paid")) {
            intent = new Intent(MainActivity.this, PayingActivity.class);
        } else if (action.equals("paid")) {
            intent = new Intent(MainActivity.this, OrderDetailActivity.class);
        } else if (action.equals("contact")) {
            intent = new Intent(MainActivity.this, ClientServiceActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Default des data and auto-login results are saved when present, the login with a null
     * password. For latest-client info, a recently installed app with data saves it as valid, then
     * shows the update dialog unless the guide state is active, in which case the data is kept.
     * Every other case saves null with false.
     */
    @Override
    public void onSuccess(ApiRequest request, ApiResponse response) {
        super.onSuccess(request, response);

        if (response != null) {

            if (request instanceof DefaultdesRequest) {
                DataResponse dataResponse = (DataResponse)response;
                if (dataResponse != null && dataResponse.getData() != null) {
                    AppPreferences.peekInstance().saveDefaultDes((DefaultdesData)dataResponse.getData());
                }

            } else if (request instanceof LoginRequest) {
                DataResponse dataResponse = (DataResponse)response;

                if (dataResponse != null) {
                    if (dataResponse.getData() != null) {

                        AppPreferences.getInstanceFromApp().saveLogin((LoginData)dataResponse.getData(),null);
                    }
                }
            }
            else if (request instanceof LatestClientRequest) {

                if (AppPreferences.getInstanceFromApp().isRecentlyInstalled(this)) {
                    if (response != null && ((DataResponse)response).getData() != null) {
                        AppPreferences.getInstanceFromApp().saveLatestClient(
                                (LatestClientData)((DataResponse)response).getData(), true);
                        if (AppPreferences.peekInstance().getGuideState() != AppFlags.showGuideState) {
                            UpdateChecker updateChecker = new UpdateChecker(this, MainActivity.this);
                            updateChecker.showUpdateDialog((LatestClientData)((DataResponse)response).getData());
                        } else {
                            latestClientData = (LatestClientData)((DataResponse)response).getData();
                        }
                    } else {
                        AppPreferences.getInstanceFromApp().saveLatestClient(null, false);
                    }
                } else {
                    AppPreferences.getInstanceFromApp().saveLatestClient(null, false);
                }
            }
        }
    }

    /**
     * A plain-text reply to the auto-login clears the stored new password.
     */
    @Override
    public void onText(ApiRequest request, String response) {
        super.onText(request, response);

        if (request instanceof LoginRequest) {
            AppPreferences.getInstanceFromApp().setNewPassword(null);
        }
    }

    @Override
    public void onFailure(ApiRequest request, Throwable error) {
        super.onFailure(request, error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_main);

        initIconResources();

        // Runs after initIconResources, because it may use the icon ids.
        showPopupAd();

        deepLinkUrl = this.getIntent().getDataString();

        exclusiveBadgeIcon = (ImageView)findViewById(R.id.tab_button_exclusive_badge);
        WgcApp.getInstance().setMainActivity(this);
        initPush();

        if (AppPreferences.getInstanceFromApp().getLoginUser() != null) {
            try {
                initPush();
            } catch (Exception e) {
            }
        }

        // Requests latest-client info when a check is due or nothing is cached. The query string
        // travels in the method name, and the current version code is sent with it.
        if (AppPreferences.peekInstance().isUpdateCheckDue() || AppPreferences.peekInstance().getCachedLatestClient() == null) {
            String nowVersion = AppPreferences.peekInstance().getVersionCode();
            LatestClientRequest request = new LatestClientRequest();
            request.setMethodName("m=phone&a=latestclient&source=wgc_android&");
            request.setVersion_code(nowVersion);
            ApiExecutor.execute(this, request, this, false, "MAIN_TG");
        }

        // Auto-login needs the setting enabled, a stored user and a non-empty saved password. Any
        // exception it throws is printed and ignored.
        if (AppPreferences.peekInstance().isAutoLoginEnabled()) {
            if (AppPreferences.getInstanceFromApp().getLoginUser() != null) {
                if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getSavedPassword())) {
                    try {
                        ServerApi.getInstance(this).loginSaved(this, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (AppPreferences.peekInstance().needsDefaultDes()) {
            ServerApi.getInstance(this).loadDefaultDes(this, "MAIN_TG");
        }

        tabGroup = (RadioGroup)findViewById(R.id.rg_tab);

        // All five fragments are looked up from the layout and hidden, and only tab 0 is shown.
        // This must finish before handleDiyIntent, which indexes the array.
        tabFragments = new android.support.v4.app.Fragment[5];
        fragmentManager = getSupportFragmentManager();

        tabFragments[0] = fragmentManager.findFragmentById(R.id.tab_fragment_wanguo);
        tabFragments[1] = fragmentManager.findFragmentById(R.id.tab_fragment_discount);
        tabFragments[2] = fragmentManager.findFragmentById(R.id.tab_fragment_member);
        tabFragments[3] = fragmentManager.findFragmentById(R.id.tab_fragment_diy);
        tabFragments[4] = fragmentManager.findFragmentById(R.id.tab_fragment_shop);

        fragmentTransaction = fragmentManager.beginTransaction().hide(tabFragments[0]).hide(tabFragments[1]).hide(tabFragments[2])
                .hide(tabFragments[3]).hide(tabFragments[4]);
        fragmentTransaction.show(tabFragments[0]).commit();

        // Runs before bindTabListener, so checking the DIY radio here does not reach
        // MainTabCheckedListener.
        handleDiyIntent();
        bindTabListener();
        showExclusiveBadge();

        AppPreferences.getInstanceFromApp().setListener(new MainActivityListener(this));
    }

    /**
     * Does not call super, so nothing is written to the bundle; after recreation onCreate finds
     * the fragments from the layout again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Two presses are needed to exit. A first press at t=0 shows the exit toast; a press at t=1s
     * finds exitPending true and exits. Exiting stops UploadService, sends the state broadcast
     * with true, cancels toasts and finishes. Each call also schedules MainBackPressResetTask
     * after 3000 ms on a new Timer.
     */
    private void exitApp() {
        if (exitPending) {
            stopService(new Intent(MainActivity.this, UploadService.class));
            AppUtils.sendStateBroadcast(MainActivity.this, true);
            ToastUtil.cancelToast();
            finish();
            System.gc();
        } else {
            ToastUtil.showToast(MainActivity.this, R.string.toast_exit);
        }
        exitPending = true;
        new Timer().schedule(new MainBackPressResetTask(this), 3000);
    }

    /**
     * With an exit ad, AdActivity is opened with isExit=true and the method returns false. On the
     * discount tab with its panel or menu showing, the fragment reloads its tags and false is
     * returned. In all other cases exitApp runs and true is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (AppPreferences.getInstanceFromApp().hasExitAd()) {
                Intent intentAd = new Intent(MainActivity.this, AdActivity.class);
                intentAd.putExtra("isExit", true);
                startActivity(intentAd);
            } else {
                if (tabGroup.getCheckedRadioButtonId() == R.id.tab_button_discount) {
                    if (!AppFlags.discountPanelShown && !AppFlags.discountMenuShown) {
                        exitApp();
                    } else {

                        ((FragmentExclusiveDiscount)tabFragments[1]).loadTags();

                        return false;
                    }
                } else {
                    exitApp();
                }

                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.cancelToast();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each flag is set elsewhere and consumed here. It selects its tab once and is then reset
        // to false; the negation inside each if always produces false.
        if (AppFlags.showMemberTab) {
            ((RadioButton)findViewById(R.id.tab_button_member)).setChecked(true);
            AppFlags.showMemberTab = false;
        }

        if (AppFlags.showMemberTabPending) {
            ((RadioButton)findViewById(R.id.tab_button_member)).setChecked(true);
            AppFlags.showMemberTabPending = false;
        }

        if (AppFlags.tabZeroRequested) {
            selectTab(0);
            AppFlags.tabZeroRequested = !AppFlags.tabZeroRequested;
        }

        if (AppFlags.tabOneRequested) {
            selectTab(1);
            AppFlags.tabOneRequested = !AppFlags.tabOneRequested;
        }

        if (AppFlags.tabTwoRequested) {
            selectTab(2);
            AppFlags.tabTwoRequested = !AppFlags.tabTwoRequested;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancels the requests tagged MAIN_TG, which are the latest-client and default-des calls
        // from onCreate.
        ApiManager.getService().cancelAll("MAIN_TG");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A newly delivered Intent gets the same DIY deep-link handling as a launch.
        deepLinkUrl = intent.getDataString();
        handleDiyIntent();

        // A missing extra reads as 0, so it also matches when AppFlags.signInTime is 0.
        if (intent.getIntExtra("sign_in_time", 0) == AppFlags.signInTime) {
            ((RadioButton)findViewById(R.id.tab_button_member)).setChecked(true);
        }
    }

}

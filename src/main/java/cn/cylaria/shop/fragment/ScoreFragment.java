/*
 * Score screen showing the user's total score, check-in days, a sign-in button, four earnable
 * tasks and a paged list of boutique apps that earn points when downloaded. onActivityCreated
 * builds the views, binds the listeners, posts a delayed score refresh to ScoreHandler and
 * requests the first page of apps. Every server reply arrives in onSuccess, which branches on the
 * request type, writes values to AppPreferences and redraws the views from them. Choosing an app
 * leads through dialogs to startDownload, which starts a one-second poll in ScoreHandler that
 * submits the download score once the app runs in the foreground. Login-gated actions open
 * LogonActivity with a request code and continue in onActivityResult.
 */
package cn.cylaria.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.wgc.activity.HeadIconActivity;
import cn.cylaria.wgc.activity.VerifyEmailActivity;
import cn.cylaria.wgc.activity.VerifyPhoneActivity;
import cn.cylaria.wgc.activity.VerifyWXActivity;
import cn.cylaria.shop.adapter.BoutiqueAppAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.AppDownScoreData;
import cn.cylaria.dg.api.javabeans.AppDownScoreRequest;
import cn.cylaria.dg.api.javabeans.BoutiqueAppData;
import cn.cylaria.dg.api.javabeans.BoutiqueAppRequest;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ScoreMakeData;
import cn.cylaria.dg.api.javabeans.ScoreMakeRequest;
import cn.cylaria.dg.api.javabeans.SignInData;
import cn.cylaria.dg.api.javabeans.SignInRequest;
import cn.cylaria.dg.net.download.FileDownloader;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.BitmapUtils;
import cn.cylaria.dg.util.StorageUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UrlTracker;
import cn.cylaria.shop.widget.AppInfoDialog;
import cn.cylaria.shop.widget.InputDialog;
import cn.cylaria.shop.widget.OfferDialog;
import cn.cylaria.shop.widget.ScrollListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreFragment extends BaseFragment {

    private ImageView headerImage;
    private TextView ruleText;
    private TextView totalScoreText;
    private TextView coinText;
    private LinearLayout scoreLayout;
    private Button signInButton;
    PullToRefreshScrollView refreshLayout;
    ScrollListView listView;
    private TextView registerTaskText;
    private TextView wxTaskText;
    private TextView emailTaskText;
    private TextView phoneTaskText;
    private RelativeLayout emailRow;
    private RelativeLayout phoneRow;
    private RelativeLayout registerRow;
    private RelativeLayout wxRow;
    RelativeLayout loadMoreLayout;
    private Button actionButton;
    private LinearLayout adLayout;

    int wxScore;

    Drawable goldIcon;
    Drawable unearnedIcon;

    /**
     * Also decides whether more pages exist: only a page with exactly this many items counts as
     * full.
     */
    private final int pageSize = 10;
    /**
     * Advanced by pageSize only when a full page arrives, so 10 items at offset 0 move it to 10.
     */
    int pageOffset = 0;
    boolean autoRefresh = true;
    /**
     * True while the last page was full; cleared by a short page or an empty response.
     */
    boolean hasMore = true;

    /**
     * Set once the app list has been processed, or on channel "10007" once score data arrives,
     * since that channel loads no app list.
     */
    boolean loaded = false;


    BoutiqueAppAdapter boutiqueAdapter = null;
    private List<BoutiqueAppData> boutiqueApps;

    /**
     * The app to download after a login started from the offer dialog; it is read for request code
     * 11.
     */
    BoutiqueAppData pendingApp = null;
    /**
     * The app most recently passed to startDownload. The download poll reads it, and onResume
     * removes it from the list once it is installed.
     */
    BoutiqueAppData downloadingApp = null;
    /**
     * Keys are the APK web paths of downloads already started and the value "1" is only a marker.
     * startDownload skips keys that are present, and ApkDownloadListener removes a key when its
     * download fails.
     */
    Map<String, String> downloadingUrls = new HashMap<>();

    /**
     * Runs message 1010 (score refresh) and message 0 (download poll) through ScoreHandler.
     */
    Handler handler = new ScoreHandler(this);

    InputDialog resultDialog;
    AppInfoDialog appInfoDialog;
    OfferDialog offerDialog;

    /**
     * The three share fields are filled from a successful sign-in response.
     */
    String shareImage;
    String shareText;

    String shareUrl;

    /**
     * Finds every view and prepares the header image and the app list; it must run before
     * bindListeners, which attaches listeners to these views.
     */
    private void initViews() {
        headerImage = (ImageView) getRootView().findViewById(R.id.score_top_image);
        Bitmap headerBmp = BitmapUtils.viewToBitmap(headerImage);
        int desWidth = AppPreferences.getInstanceFromApp().getDisplayMetrics().widthPixels;
        // The header keeps a 480:327 ratio at full screen width: 1080 px wide gives 1080*327/480 =
        // 735 px high, with integer division.
        int desHeight = AppPreferences.getInstanceFromApp().getDisplayMetrics().widthPixels * 327 / 480;
        Bitmap destBmp = BitmapUtils.scaleBitmap(headerBmp, desWidth, desHeight);
        headerImage.setImageBitmap(destBmp);
        // The header image takes focus when the screen opens.
        focusHeaderImage();

        ruleText = (TextView) getRootView().findViewById(R.id.score_rule_text);

        totalScoreText = (TextView) getRootView().findViewById(R.id.score_score_text);
        coinText = (TextView) getRootView().findViewById(R.id.score_coin_text);

        scoreLayout = (LinearLayout) getRootView().findViewById(R.id.score_score_layout);
        signInButton = (Button) getRootView().findViewById(R.id.score_sign_in_button);

        refreshLayout = (PullToRefreshScrollView) getRootView().findViewById(R.id.scroll_refresh_layout);
        // On channel "10007" only pull from start is allowed; other channels begin with pull from
        // end, and onSuccess later switches the mode according to the paging state.
        if ("10007".equals(AppPreferences.getInstanceFromApp().getChannel())){
            refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else {
            refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        refreshLayout.setFooterViewshow(false);

        loadMoreLayout = (RelativeLayout) getRootView().findViewById(R.id.score_load_more_layout);
        listView = (ScrollListView) getRootView().findViewById(R.id.score_boutique_apps_list_view);
        actionButton = (Button) getRootView().findViewById(R.id.title_bar_retry_button);

        registerTaskText = (TextView) getRootView().findViewById(R.id.score_register_task_value_text);
        wxTaskText = (TextView) getRootView().findViewById(R.id.score_wx_task_value_text);
        emailTaskText = (TextView) getRootView().findViewById(R.id.score_email_task_value_text);
        phoneTaskText = (TextView) getRootView().findViewById(R.id.score_phone_task_value_text);

        // These icons get their bounds in onSuccess before setCompoundDrawables uses them, because
        // that call draws a drawable at the bounds it already has.
        unearnedIcon = getResources().getDrawable(R.drawable.icon_unearned);
        goldIcon = getResources().getDrawable(R.drawable.icon_gold);
        emailRow = (RelativeLayout) getRootView().findViewById(R.id.score_email_task_layout);
        phoneRow = (RelativeLayout) getRootView().findViewById(R.id.score_phone_task_layout);
        registerRow = (RelativeLayout) getRootView().findViewById(R.id.score_register_task_layout);
        wxRow = (RelativeLayout) getRootView().findViewById(R.id.score_wx_task_layout);
        adLayout = (LinearLayout) getRootView().findViewById(R.id.score_ad_layout);

        boutiqueAdapter = new BoutiqueAppAdapter(getContext(), false);
        listView.setAdapter(boutiqueAdapter);
        boutiqueAdapter.notifyDataSetChanged();
    }

    /**
     * clickListener is set by its field initializer, so it is non-null here. A score response may
     * later detach it from rows whose task value is 0.
     */
    private void bindListeners() {
        emailRow.setOnClickListener(clickListener);
        phoneRow.setOnClickListener(clickListener);
        registerRow.setOnClickListener(clickListener);
        wxRow.setOnClickListener(clickListener);

        refreshLayout.setOnRefreshListener(new ScrollViewPullDownListener(this));
        refreshLayout.setOnOnPullDownRefreshListener(new PullStartListener(this));
        refreshLayout.setOnLoadingMoreListener(new PullEndListener(this));
        listView.setOnItemClickListener(new BoutiqueItemClickListener(this));
    }

    /**
     * Channel "10007" hides the app area and sends no request. Otherwise it asks for pageSize apps
     * from pageOffset, tagged "MAIN_TG", and the reply is handled in the BoutiqueAppRequest branch
     * of onSuccess.
     */
    final void loadBoutiqueApps() {
        if ("10007".equals(AppPreferences.getInstanceFromApp().getChannel())) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            ServerApi.getInstance(getContext()).loadBoutiqueApps(pageSize, pageOffset, false, this, "MAIN_TG");
            showLoading();
        }
    }

    /**
     * Fills the score and check-in labels from preferences, only for a logged-in user. Values
     * longer than three characters, such as "1250", switch the text to size 16. Any exception is
     * swallowed and leaves the labels as they were.
     */
    private void updateScoreLabels() {
        try {

            if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserId2())) {
                scoreLayout.setVisibility(View.VISIBLE);
                if (AppPreferences.getInstanceFromApp().getTotalScore().length() > 3){
                    totalScoreText.setTextSize(16);
                }
                if (AppPreferences.getInstanceFromApp().getCheckinDays().length() >3){
                    coinText.setTextSize(16);
                }
                totalScoreText.setText(AppPreferences.getInstanceFromApp().getTotalScore());
                coinText.setText(AppPreferences.getInstanceFromApp().getCheckinDays());
            } else {
                scoreLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A check-in value of 1 shows the signed-in state and removes the click handler; any other
     * value offers sign-in through LoginClickListener.
     */
    private void updateSignInButton() {
        if (AppPreferences.getInstanceFromApp().getCheckin() == 1) {
            signInButton.setText(getString(R.string.score_signed_in_text));
            signInButton.setBackgroundResource(R.drawable.score_signed_in_bg);
            signInButton.setOnClickListener(null);
        } else {
            signInButton.setText(getString(R.string.score_sign_in_text));
            signInButton.setBackgroundResource(R.drawable.score_sign_in_bg);
            signInButton.setOnClickListener(new LoginClickListener(this));
        }
    }

    /**
     * The reply is handled in the SignInRequest branch of onSuccess.
     */
    final void doSignIn() {
        ServerApi.getInstance(getContext()).signIn(this);
    }

    private EntryClickListener clickListener = new EntryClickListener(this);

    /**
     * 让顶部图片获取焦点
     */
    private void focusHeaderImage() {
        headerImage.setFocusable(true);
        headerImage.setFocusableInTouchMode(true);
        headerImage.requestFocus();
    }

    /**
     * Builds a new offer dialog for the given app each time; its listener is handed the app so
     * that either button can act on it.
     */
    void showOfferDialog(BoutiqueAppData app) {
        offerDialog = new OfferDialog(getContext());
        offerDialog.setCanceledOnTouchOutside(true);
        offerDialog.show();
        offerDialog.setTexts(
                getContext().getString(R.string.offer_dialog_title_text),
                getContext().getString(R.string.offer_dialog_sub_title_text),
                getContext().getString(R.string.offer_dialog_download_button_text),
                getContext().getString(R.string.offer_dialog_login_button_text));
        offerDialog.setListener(new LoginChoiceListener(this, app));
    }

    /**
     * A success shows the share button text and a failure shows the OK text; ShareDialogListener
     * receives the inverted success flag and the message.
     */
    private void showResultDialog(String resultTxt, boolean succeed) {
        resultDialog = new InputDialog(getContext());
        resultDialog.updateCheckBox();
        if (succeed) {
            resultDialog.setTexts(resultTxt, getString(R.string.dialog_share_button_text), false);
        } else {
            resultDialog.setTexts(resultTxt, getString(R.string.dialog_ok_text), false);
        }
        resultDialog.setCanceledOnTouchOutside(true);
        resultDialog.show();

        resultDialog.setInputListener(new ShareDialogListener(this, !succeed, resultTxt));
    }

    /**
     * Submits the download score for appId, only for a logged-in user; the reply updates the total
     * in the AppDownScoreRequest branch.
     */
    void loadTasks(int appId) {
        if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserId2()))
            ServerApi.getInstance(getContext()).submitAppDownScore(appId, this, "MAIN_TG");
    }

    void showAppInfoDialog(BoutiqueAppData app) {
        appInfoDialog = new AppInfoDialog(getContext());
        appInfoDialog.setInfo(app.getApk_name(), app.getApk_dec(), app.getScore(), app.getApk_icon_web());
        appInfoDialog.setCanceledOnTouchOutside(true);
        appInfoDialog.show();
        appInfoDialog.setListener(new AppInfoDialogListener(this, app));
    }

    /**
     * The one-second poll is started before the checks, so it runs in every case below: an APK
     * already on disk is opened, missing storage shows a toast, and only a URL not yet in
     * downloadingUrls gets a new FileDownloader. Tracking event "1" marks the start and
     * ApkDownloadListener sends "2" on finish.
     */
    void startDownload(BoutiqueAppData app) {
        downloadingApp = app;
        handler.sendEmptyMessageDelayed(0, 1000);
        String apkPath = AppUtils.findApkFile(getContext(), app);

        if (apkPath != null) {
            AppUtils.openApkFile(getContext(), apkPath);
        } else if (StorageUtils.getStoragePath() == null) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.sd_card_error_text));
        } else if (downloadingUrls.get(app.getApk_web_path()) == null) {
            FileDownloader fileDownloader = new FileDownloader(AppFlags.DOWNLOAD_BASE_URL);
            fileDownloader.setListener(new ApkDownloadListener(this, app));
            fileDownloader.setUrl(app.getApk_web_path());
            downloadingUrls.put(app.getApk_web_path(), "1");
            UrlTracker.trackEvent(getContext(), String.valueOf(app.getApk_id()), "1");
            AppPreferences.getInstanceFromApp().saveApkInfo(app);
        }
    }

    /**
     * Requests the user's score data tagged by ScoreMakeRequest and shows loading until a reply
     * arrives.
     */
    void refreshScore(boolean first) {
        ServerApi.getInstance(getContext()).submitScore(this, false);
        showLoading();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score, container, false);
    }

    /**
     * Any result other than RESULT_OK is ignored, so a cancelled login leaves everything as it
     * was, including pendingApp.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getContext();

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Codes 1 to 4 come from EntryClickListener and lead to the screen the task row would have
        // opened; code 11 comes from LoginChoiceListener.
        switch (requestCode) {
            case 1:
                openActivity(getContext(), HeadIconActivity.class);
                break;
            case 2:
                Intent intent = new Intent(getContext(), VerifyWXActivity.class);
                intent.putExtra("wx_score", wxScore);
                startIntent(intent);
                break;
            case 3:
                openActivity(getContext(), VerifyEmailActivity.class);
                break;
            case 4:
                openActivity(getContext(), VerifyPhoneActivity.class);
                break;
            // Code 10 signs in if the user has not yet checked in; otherwise it only redraws the
            // button.
            case 10:
                if (AppPreferences.getInstanceFromApp().getCheckin() == 0) {
                    doSignIn();
                } else {
                    updateSignInButton();
                }
                break;
            case 11:
                startDownload(pendingApp);
                break;
        }
    }

    /**
     * Every reply first hides the loading state and is then dispatched on the class of its
     * request.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ApiRequest request, ApiResponse response) {
        super.onSuccess(request, response);
        hideLoading();
        if (request instanceof SignInRequest) {
            DataResponse<SignInData> resp = (DataResponse<SignInData>) response;

            // With data, the check-in flag and the timed sign-in setting are changed only if the
            // user had not checked in. The new days, score and share values are stored, and a
            // success dialog is shown.
            if (resp.getData() != null) {
                if (AppPreferences.getInstanceFromApp().getCheckin() == 0) {
                    AppPreferences.getInstanceFromApp().setCheckin(1);
                    AppPreferences.getInstanceFromApp().setTimingSignIn(true);
                }


                updateSignInButton();
                AppPreferences.getInstanceFromApp().setCheckinDays(resp.getData().getCheckin_days());
                AppPreferences.getInstanceFromApp().setTotalScore(resp.getData().getTotal_score());
                totalScoreText.setText(resp.getData().getTotal_score());
                shareText = resp.getData().getShare();
                shareUrl = resp.getData().getShare_url();
                shareImage = resp.getData().getShare_image();
                showResultDialog(resp.getData().getDescribe(), true);
            } else {
                // Without data, the user is still marked as checked in so that the button is
                // disabled, and the server message is shown as a failure.
                AppPreferences.getInstanceFromApp().setCheckin(1);
                updateSignInButton();
                showResultDialog(resp.getMsg(), false);
            }

            coinText.setText(AppPreferences.getInstanceFromApp().getCheckinDays());

        } else if (request instanceof BoutiqueAppRequest) {
            DataArrayResponse<BoutiqueAppData> resp = (DataArrayResponse<BoutiqueAppData>) response;

            // A null response or null data counts as the end of the list: load-more is hidden and
            // only pull from start is allowed.
            if (resp == null || resp.getData() == null) {
                hasMore = false;
                loadMoreLayout.setVisibility(View.GONE);
                refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                if (0 == pageOffset) {
                    boutiqueAdapter.showLoading();
                }
                // A full page keeps paging open: at offset 0 with 10 items, the offset becomes 10
                // and mode BOTH allows pulling from the end. A page of 7 items ends paging.
                if (resp.getData().size() == pageSize) {
                    pageOffset = pageOffset + pageSize;
                    hasMore = true;
                    loadMoreLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    hasMore = false;
                    loadMoreLayout.setVisibility(View.GONE);
                    refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

                boutiqueApps = resp.getData();
                // 去掉已安装的应用
                for (int i = 0; i < boutiqueApps.size(); i++) {
                    if (AppUtils.isAppInstalled(getContext(), boutiqueApps.get(i))) {
                        boutiqueApps.remove(i);
                        i--;
                    }
                }
                boutiqueAdapter.replaceItems(boutiqueApps);
                boutiqueAdapter.notifyDataSetChanged();
                refreshLayout.onRefreshComplete();
                loaded = true;
            }

        } else if (request instanceof ScoreMakeRequest) {
            DataResponse<ScoreMakeData> resp = (DataResponse<ScoreMakeData>) response;

            if (resp.getData() != null) {
                if ("10007".equals(AppPreferences.getInstanceFromApp().getChannel())) {
                    loaded = true;
                }
                // A rule containing "<br>" is rendered as HTML; any other rule is shown as plain
                // text.
                if (resp.getData().getRule().contains("<br>")) {
                    ruleText.setText(Html.fromHtml(resp.getData().getRule()));
                } else {
                    ruleText.setText(resp.getData().getRule());
                }
                // Bounds are set to each icon's minimum size so setCompoundDrawables can draw it.
                unearnedIcon.setBounds(0, 0, unearnedIcon.getMinimumWidth(), unearnedIcon.getMinimumHeight());
                goldIcon.setBounds(0, 0, goldIcon.getMinimumWidth(), goldIcon.getMinimumHeight());

                // Each task follows the same pattern: a value of 0 clears the text, shows the
                // unearned icon and removes the row's click handler, while a nonzero value shows
                // the gold icon and the value in the row's formatted string.
                if (resp.getData().getRegister() == 0) {
                    registerTaskText.setText("");
                    registerTaskText.setCompoundDrawables(null, null, unearnedIcon, null);
                    registerRow.setOnClickListener(null);
                } else {
                    registerTaskText.setCompoundDrawables(null, null, goldIcon, null);
                    registerTaskText.setText(getString(R.string.score_register_task_finished_text, resp.getData().getRegister()));
                }

                if (resp.getData().getPhone() == 0) {
                    phoneTaskText.setText("");
                    phoneTaskText.setCompoundDrawables(null, null, unearnedIcon, null);
                    phoneRow.setOnClickListener(null);
                } else {
                    phoneTaskText.setCompoundDrawables(null, null, goldIcon, null);
                    phoneTaskText.setText(getString(R.string.score_phone_task_finished_text, resp.getData().getPhone()));
                }

                if (resp.getData().getWx() == 0) {
                    wxTaskText.setText("");
                    wxTaskText.setCompoundDrawables(null, null, unearnedIcon, null);
                    wxRow.setOnClickListener(null);
                } else {
                    wxTaskText.setCompoundDrawables(null, null, goldIcon, null);
                    // Only the wx task keeps its value, which EntryClickListener and
                    // onActivityResult pass to VerifyWXActivity as "wx_score".
                    wxScore = resp.getData().getWx();
                    wxTaskText.setText(getString(R.string.score_wx_task_finished_text, resp.getData().getWx()));
                }

                if (resp.getData().getEmail() == 0) {
                    emailTaskText.setText("");
                    emailTaskText.setCompoundDrawables(null, null, unearnedIcon, null);
                    emailRow.setOnClickListener(null);
                } else {
                    emailTaskText.setCompoundDrawables(null, null, goldIcon, null);
                    emailTaskText.setText(getString(R.string.score_email_task_finished_text, resp.getData().getEmail()));
                }

                // Total score, check-in days and the check-in flag are saved to preferences, and
                // the button and labels are then redrawn from those saved values.
                if ("" + resp.getData().getTotal_score() != null)
                    AppPreferences.getInstanceFromApp().setTotalScore("" + resp.getData().getTotal_score());
                if ("" + resp.getData().getCheckin_days() != null)
                    AppPreferences.getInstanceFromApp().storeCheckinDays("" + resp.getData().getCheckin_days());
                if ("" + resp.getData().getCheckin() != null)
                    AppPreferences.getInstanceFromApp().setCheckin(resp.getData().getCheckin());

                updateSignInButton();
                updateScoreLabels();
            }
        } else if (request instanceof AppDownScoreRequest) {
            DataResponse<AppDownScoreData> resp = (DataResponse<AppDownScoreData>) response;
            // The total is replaced only when the reply carries a non-empty score.
            if (resp.getData() != null && !TextUtils.isEmpty(resp.getData().getTotal_score())) {
                AppPreferences.getInstanceFromApp().setTotalScore(resp.getData().getTotal_score());
                totalScoreText.setText(AppPreferences.getInstanceFromApp().getTotalScore());
            }
        }
    }

    /**
     * Text replies and failures only end the loading state; the views keep their previous content.
     */
    @Override
    public void onText(ApiRequest request, String text) {
        super.onText(request, text);
        hideLoading();
    }

    @Override
    public void onFailure(ApiRequest request, Throwable error) {
        super.onFailure(request, error);
        hideLoading();
    }


    /**
     * Views are built before listeners are bound, and the labels start from stored preferences.
     * The 800 ms delayed message 1010 makes ScoreHandler call refreshScore, and the first app page
     * is requested at the same time.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindListeners();
        updateSignInButton();
        updateScoreLabels();

        Message message = handler.obtainMessage();
        message.what = 1010;
        handler.sendMessageDelayed(message, 800);

        showLoading();
        loadBoutiqueApps();
    }

    /**
     * Labels are redrawn from preferences, which other activities can change. If the last
     * downloaded app is now installed, it is removed from the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateSignInButton();
        updateScoreLabels();

        if (downloadingApp != null) {
            if (AppUtils.isAppInstalled(getContext(), downloadingApp)) {
                boutiqueAdapter.removeItem(downloadingApp);
                boutiqueAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the download poll while paused; it only starts again on the next startDownload.
        handler.removeMessages(0);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Drops the delayed score refresh if it has not fired yet.
        handler.removeMessages(1010);
    }
}

/*
 * Exercises the points, prize, coupon, message, feedback, growth and cache screens under
 * Robolectric; most tests first sign in a fresh user through login, then open the screen they
 * check. open builds an activity from an explicit intent, shows searches every text in the window
 * for a substring, and toast reads the app's latest toast, so assertions follow what a user sees.
 * Several tests open a second copy of a screen after a change, so that what it shows must come
 * from the server and not from state left in the first copy. Message rows are found by title in
 * the visible list, and their read state is told apart by the drawable resource behind the check
 * view.
 */
package cn.cylaria.wgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.api.javabeans.MyCouponsUsedData;
import cn.cylaria.shop.widget.MessageItemView;

/** Points, prizes, coupons, messages, feedback and settings, through the screens on the shop stand-in. */
public class PointsAndMessagesTest extends ShopTestBase {

    /**
     * Bumped before each use, so the first login gets 1, keeping names apart even when the clock
     * part repeats.
     */
    private static int users;

    /** Registers a new user on the stand-in and logs the app in as that user. */
    static LoginData login(String nick) {
        // Joins the prefix, the counter and the clock remainder, e.g. "sig" with counter 1 and
        // remainder 4321 gives "sig14321".
        return registerAndLogin(nick + (++users) + System.nanoTime() % 100000);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        // Builds an explicit intent for type from the application context, for screens that need
        // no extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Matches on substrings, so a label that embeds the text, such as a formatted amount, also
     * counts.
     */
    static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The text of the app's latest toast (ToastUtil shows its own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void signingInAddsPointsOnceADayAndTheRecordShowsIt() {
        login("sig");
        ScoreMakeActivity points = open(ScoreMakeActivity.class);
        TextView total = points.findViewById(R.id.score_score_text);
        Button signIn = points.findViewById(R.id.score_sign_in_button);
        // The first row of the boutique app list is the one the download runnable clicks.
        waitFor(() -> shows(points, "Notes")); // an app to download for points
        ListView apps = points.findViewById(R.id.score_boutique_apps_list_view);
        // Mounted storage with 1000 free blocks lets the download dialog go ahead instead of
        // refusing for lack of space.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        // The download screen records each started download in these preferences under the app's
        // package name.
        SharedPreferences downloads = points.getSharedPreferences("downloadApk", 0);
        Runnable download = () -> { // the server has no file for Notes, so its download fails
            apps.performItemClick(null, 0, 0);
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.app_info_download).performClick();
        };
        download.run();
        // Clearing the record after the first attempt means the key found later can only come from
        // a retry.
        downloads.edit().clear().commit();
        waitFor(() -> { // a failed download can be started again
            download.run();
            return downloads.contains("com.example.notes");
        });
        signIn.performClick();
        // The total is read from the screen after the sign-in reply has been shown.
        waitFor(() -> "15".equals(total.getText().toString())); // 10 for registering, 5 for the first day
        assertEquals(points.getString(R.string.score_signed_in_text), signIn.getText().toString());
        // The dialog that follows the sign-in offers sharing; the label on its button is what
        // confirms the sign-in succeeded.
        TextView share = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_exchange);
        assertEquals(points.getString(R.string.dialog_share_button_text), share.getText().toString()); // the sign-in went through
        share.performClick(); // shares to WeChat Moments, which this phone lacks
        assertEquals(points.getString(R.string.not_install_wechat), AccountScreensTest.toast());

        AppPreferences.getInstanceFromApp().setCheckin(0); // the phone forgets, the server knows
        ScoreMakeActivity again = open(ScoreMakeActivity.class);
        Button signedIn = again.findViewById(R.id.score_sign_in_button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it asks for the tasks 800 ms after opening
        waitFor(() -> again.getString(R.string.score_signed_in_text).equals(signedIn.getText().toString()));
        // A signed-in button has no listener, so a second sign-in cannot be started from it.
        assertFalse(signedIn.hasOnClickListeners());

        ScoreRecordActivity record = open(ScoreRecordActivity.class);
        // The records and the month's totals come in two replies: wait for both.
        waitFor(() -> shows(record, "Daily sign-in") && shows(record, record.getString(R.string.pay_in, 15)));
        // The sign-in row must show its 5-point award as well as the month's incoming total of 15.
        assertTrue(shows(record, record.getString(R.string.score_award, 5)));
        assertTrue(shows(record, record.getString(R.string.pay_in, 15)));
    }

    @Test
    public void prizeDetailShowsItsPriceAndTooFewPointsGetTheServersMessage() {
        login("prz");
        // The detail screen reads the prize id from the "prize_id" extra as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrizeDetailActivity.class).putExtra("prize_id", "2");
        PrizeDetailActivity detail = open(PrizeDetailActivity.class, intent);
        waitFor(() -> detail.prizeData != null);
        // The page must show both formatted values, 25 with my_score_value and 50 with
        // my_score_need.
        assertTrue(shows(detail, detail.getString(R.string.my_score_value, 25)));
        assertTrue(shows(detail, detail.getString(R.string.my_score_need, 50)));

        AppPreferences.getInstanceFromApp().setTotalScore("50"); // the app's copy is stale: the server holds 10
        detail.exchangeButton.performClick();
        // With the stale local total the exchange button goes on to the info screen, where the
        // server gets the final say.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PrizeDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        PrizeDetailInfoActivity info = open(PrizeDetailInfoActivity.class, next);
        info.findViewById(R.id.confirm_btn).performClick();
        // The contact dialog's second field takes the phone number; submitting it sends the
        // exchange to the server.
        info.contactDialog.getSecondEdit().setText("123456");
        info.contactDialog.findViewById(R.id.btn_exchange).performClick();
        TextView error = info.findViewById(R.id.error_text);
        waitFor(() -> error.isShown());
        // The refusal is the server's own text, shown in error_text instead of a toast.
        assertEquals("Not enough points", error.getText().toString());
    }

    @Test
    public void myCouponsListsTheUsersCouponsAndACodeCanBeAdded() {
        login("cpn");
        MyCouponsActivity mine = open(MyCouponsActivity.class);
        waitFor(() -> shows(mine, "Power bank coupon"));
        assertTrue(shows(mine, "Phone case coupon"));

        // The extra key "my_coupons_userd" is the one the coupon screen reads, and the same key
        // carries the result back.
        MyCouponsUsedData used = new MyCouponsUsedData();
        used.maxCouponsCount = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponsOrCodeActivity.class)
                .putExtra("my_coupons_userd", used);
        MyCouponsOrCodeActivity coupons = open(MyCouponsOrCodeActivity.class, intent);
        waitFor(() -> shows(coupons, "Power bank coupon")); // the coupons tab loads on opening
        // The second tab of the indicator holds the coupon codes; idling lets the tab switch
        // finish before its list is read.
        coupons.tabIndicator.getmTabLayout().getChildAt(1).performClick(); // the codes tab
        shadowOf(Looper.getMainLooper()).idle();
        ListView codes = coupons.findViewById(R.id.lv_coupons_code);
        ((EditText) codes.getChildAt(0).findViewById(R.id.et_code)).setText("case10");
        coupons.findViewById(R.id.rl_new_coupons_code).performClick();
        // Adding the typed code must leave two entries in the code fragment's list.
        waitFor(() -> coupons.codeFragment.couponCodes.size() == 2);
        // The header's right text confirms the choice and sets the result, which must carry 10 as
        // the code money and case10 as the first code.
        coupons.getHeaderView().getRightText().performClick();
        Intent result = shadowOf(coupons).getResultIntent();
        MyCouponsUsedData back = (MyCouponsUsedData) result.getSerializableExtra("my_coupons_userd");
        assertEquals(10f, back.getCouponsCodeMoney(), 0f);
        assertEquals("case10", back.getCoupons_code().get(0).getCode());
    }

    static MessageItemView row(MyMessageActivity list, String title) {
        // Only rows laid out as children are searched, and null is returned when none matches, so
        // callers wait until the row appears.
        ListView view = list.findViewById(R.id.message_listview);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof MessageItemView && texts(view.getChildAt(i)).contains(title)) {
                return (MessageItemView) view.getChildAt(i);
            }
        }
        return null;
    }

    static int icon(MessageItemView row) {
        // The resource id the check view's background was created from tells a read message from
        // an unread one.
        return shadowOf(row.findViewById(R.id.message_merge_check_view).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aMessageOpenedIsShownRead() {
        login("msg");
        MyMessageActivity list = open(MyMessageActivity.class);
        waitFor(() -> row(list, "Welcome to the shop") != null);
        assertEquals(R.drawable.shop_message_center_item_unread, icon(row(list, "Welcome to the shop")));
        ((ViewGroup) row(list, "Welcome to the shop")).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageTextActivity.class.getName(), opened.getComponent().getClassName());
        ImageTextActivity text = open(ImageTextActivity.class, opened);
        waitFor(() -> shows(text, "Welcome to the shop"));

        // A fresh list must show the opened message as read while the other message stays unread,
        // so only the opened one changes.
        MyMessageActivity again = open(MyMessageActivity.class);
        waitFor(() -> row(again, "Welcome to the shop") != null);
        assertEquals(R.drawable.shop_message_center_item_read, icon(row(again, "Welcome to the shop")));
        assertEquals(R.drawable.shop_message_center_item_unread, icon(row(again, "Design your own case")));
    }

    @Test
    public void feedbackSentAppearsInTheFeedbackList() {
        login("fbk");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000000");
        ((EditText) feedback.findViewById(R.id.et_suggest)).setText("Please add more colours");
        feedback.findViewById(R.id.bt_login).performClick();
        // The success toast appears only after the server accepts the feedback.
        waitFor(() -> feedback.getString(R.string.comment_submit_succeed).equals(toast()));

        MyMessageActivity list = open(MyMessageActivity.class);
        // The server answers feedback with a message that must appear in the message list and open
        // FeedBackMessageActivity.
        waitFor(() -> row(list, "Thanks for your feedback") != null);
        ((ViewGroup) row(list, "Thanks for your feedback")).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedBackMessageActivity.class.getName(), opened.getComponent().getClassName());
        FeedBackMessageActivity message = open(FeedBackMessageActivity.class, opened);
        waitFor(() -> shows(message, "Please add more colours"));
        // The feedback screen must show both the sent suggestion and the contact number.
        assertTrue(shows(message, "13800000000"));
    }

    @Test
    public void growthPageComesFromTheShopServerSetting() throws Exception {
        // No user is signed in here; the growth page's address is built from the shop server's
        // base URL.
        GrowthSystemActivity growth = open(GrowthSystemActivity.class);
        waitFor(() -> true);
        String url = shadowOf((WebView) growth.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "g=mobile&m=grow&a=index&source=wgc_android", url);
        // Fetching that address from the server must return the growth page itself, proving the
        // URL is one the server serves.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Growth system"));
        }
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rb_me).performClick();
        // The settings entry is waited for because the Me tab's page shows it only after it is
        // laid out.
        waitFor(() -> main.findViewById(R.id.setting_item).isShown()); // the Me tab's settings entry
        main.findViewById(R.id.setting_item).performClick();
        SystemSettingActivity settings = open(SystemSettingActivity.class, shadowOf(main).getNextStartedActivity());
        // One file goes in the internal cache and one in the external cache, so the clear must
        // empty both.
        File page = new File(settings.getCacheDir(), "page.html");
        File picture = new File(settings.getExternalCacheDir(), "picture.png");
        assertTrue(page.createNewFile() && picture.createNewFile());
        page.setLastModified(System.currentTimeMillis() - 60000); // older than the moment of clearing
        settings.findViewById(R.id.cache_item).performClick();
        settings.clearCacheDialog.findViewById(R.id.btn_alert_confirm).performClick();
        // The success toast signals that clearing has finished, after which neither file may
        // remain.
        waitFor(() -> settings.getString(R.string.toast_info_clear_success).equals(toast()));
        assertFalse(page.exists());
        assertFalse(picture.exists());
    }
}

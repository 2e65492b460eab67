/*
 * Drives the account screens end to end under Robolectric: each test builds real activities, types
 * into their fields, clicks their buttons and then checks what the screens show, which intents
 * they start, or what the server returns for the user. registerOnScreen creates a fresh user
 * through RegisterActivity and leaves the app signed in, and most tests begin with it. serverUser
 * reads that user back over ServerApi, so a test can confirm that a change reached the server and
 * not only the screen. Robolectric does not hand one activity's result to another, so each test
 * takes the started intent from the shadow, builds the next activity from it and feeds results
 * back with receiveResult, in the same order the app's flow uses.
 */
package cn.cylaria.wgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cylaria.app.AppConfig;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;

/** Log in, register, the Me tab, profile edits and third-party binding, through the screens on the shop stand-in. */
public class AccountScreensTest extends ShopTestBase {

    /**
     * Counter appended by unique; it is static, so it keeps rising across every test in the run
     * and separates names made within the same clock reading.
     */
    static int serial;

    /**
     * Concatenates name, the remainder of System.nanoTime modulo 100000 and the serial, e.g. "reg"
     * with a clock remainder of 12345 and serial 4 gives "reg123454", so each registration asks
     * for a fresh nickname.
     */
    static String unique(String name) {
        return name + System.nanoTime() % 100000 + (serial++);
    }

    /**
     * Looked up on each call from the Robolectric application; tests use it to ask the server
     * directly, past the screens.
     */
    static ServerApi api() {
        return ServerApi.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Registers and logs in through the register screen, as a new user does. */
    static String registerOnScreen() {
        // The email and nickname both derive from one unique name, and the password "secret1" is
        // the one serverUser later logs in with.
        String nick = unique("reg");
        // setup() runs create, start and resume, so the views exist before the fields are filled.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_locale_number)).setText(nick + "@mail.example");
        ((EditText) register.findViewById(R.id.et_register_name)).setText(nick);
        ((EditText) register.findViewById(R.id.et_register_password)).setText("secret1");
        // The registration reply arrives asynchronously, so the dialog is awaited before it is
        // touched.
        register.findViewById(R.id.btn_register_submit).performClick();
        waitFor(() -> register.inputDialog != null && register.inputDialog.isShowing());
        // Confirming the dialog ends the flow; finishing with RESULT_OK proves the registration
        // succeeded before the nickname is handed back.
        register.inputDialog.findViewById(R.id.btn_exchange).performClick();
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        return nick;
    }

    /**
     * Returns null when no toast has been shown yet; otherwise reads the toast_text view inside
     * the toast's custom layout.
     */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Takes the caller's intent so a test can pass the one MainActivity started; it returns right
     * after the click, so callers wait for finishing or a toast themselves.
     */
    static LogonActivity logOn(Intent intent, String account, String password) {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class, intent).setup().get();
        ((EditText) logon.findViewById(R.id.edit_account)).setText(account);
        ((EditText) logon.findViewById(R.id.edit_password)).setText(password);
        logon.findViewById(R.id.button_login).performClick();
        return logon;
    }

    /**
     * Logs in by nickname with "secret1", so after a nickname change the new name must be passed;
     * the reply's response is a DataResponse whose data is the LoginData.
     */
    static LoginData serverUser(String nick) {
        Reply reply = new Reply();
        api().loginWithPassword(nick, "secret1", "T", reply);
        return (LoginData) ((DataResponse<?>) await(reply).response).getData();
    }

    @Test
    public void registeredUserLogsInFromTheMeTabAndIsShownThere() {
        String nick = registerOnScreen();
        // Signs the app out so MainActivity opens on the guest layout with its login button.
        AppPreferences.getInstanceFromApp().clearUserInfo();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_me).performClick();
        main.findViewById(R.id.button_login).performClick();
        Intent toLogon = shadowOf(main).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), toLogon.getComponent().getClassName());

        LogonActivity logon = logOn(toLogon, nick, "secret1");
        // The login reply is asynchronous, so the test waits for LogonActivity to finish before
        // reading its result.
        waitFor(logon::isFinishing);
        // Delivers the logon result to main as the answer to toLogon, which is how main learns the
        // user signed in.
        shadowOf(main).receiveResult(toLogon, shadowOf(logon).getResultCode(), shadowOf(logon).getResultIntent());
        waitFor(() -> texts(main.findViewById(R.id.layout_user)).contains(nick));
        assertFalse(main.findViewById(R.id.layout_guest).isShown());
        // Tapping the avatar opens a sheet; its photo button must start the camera capture action.
        main.findViewById(R.id.imageview_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_button).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());
        // The gallery path: a picked content Uri fed back to main must make it start the crop
        // action next.
        main.findViewById(R.id.imageview_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_button).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent()); // a crop that hands back no picture

        // The settings row opens AccountActivity, whose password and about rows must start their
        // own screens.
        main.findViewById(R.id.layout_settings).performClick();
        Intent toAccount = shadowOf(main).getNextStartedActivity();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, toAccount).setup().get();
        account.findViewById(R.id.layout_password).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        account.findViewById(R.id.layout_about).performClick();
        assertEquals(AboutWgcActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        // Logout asks for confirmation through logoutDialog; confirming finishes the account
        // screen.
        account.findViewById(R.id.layout_logout).performClick();
        account.logoutDialog.findViewById(R.id.btn_alert_confirm).performClick();
        assertTrue(account.isFinishing());
        // Once main receives that result it must switch back to the guest layout, and the stored
        // user id must be gone.
        shadowOf(main).receiveResult(toAccount, shadowOf(account).getResultCode(), null);
        assertTrue(main.findViewById(R.id.layout_guest).isShown());
        assertNull(AppPreferences.getInstanceFromApp().getUserId2());
    }

    @Test
    public void weiboSharesToFriendsReportTheirSuccess() {
        // Sharing from the Weibo list needs no server wait: idling the main looper runs the posted
        // work that shows the toast and finishes the screen.
        SweiboListActivity weibo = Robolectric.buildActivity(SweiboListActivity.class).setup().get();
        weibo.findViewById(R.id.top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(weibo.getString(R.string.share_success), toast());
        assertTrue(weibo.isFinishing());

        TweiboListActivity tencent = Robolectric.buildActivity(TweiboListActivity.class).setup().get();
        tencent.findViewById(R.id.nav_right_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both lists use the same share_success string, so the Weibo activity supplies the
        // expected text.
        assertEquals(weibo.getString(R.string.share_success), toast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        String nick = registerOnScreen();
        AppPreferences.getInstanceFromApp().clearUserInfo();
        LogonActivity logon = logOn(new Intent(), nick, "wrong-password");
        // The toast text comes from the server's reply and is compared word for word; the screen
        // stays open and no user id is saved.
        waitFor(() -> "Wrong account or password".equals(toast()));
        assertFalse(logon.isFinishing());
        assertNull(AppPreferences.getInstanceFromApp().getUserId2());
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 picks a free port; the handler counts every request and answers 500 with no body,
        // so any request the login made would show up in requests.
        HttpServer counter = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        counter.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
        });
        counter.start();
        AppConfig.BASE_URL = "http://127.0.0.1:" + counter.getAddress().getPort() + "/index.php?";
        LogonActivity logon = logOn(new Intent(), "", "secret1");
        // Gives a stray request time to reach the counter before it stops; the empty-username
        // toast with zero requests shows the check happens on the phone.
        Thread.sleep(300);
        counter.stop(0);
        assertEquals(logon.getString(R.string.toast_empty_username), toast());
        assertEquals(0, requests.get());
    }

    @Test
    public void sexAndNickChangesAreKeptByTheServer() {
        String nick = registerOnScreen();
        MySexActivity sex = Robolectric.buildActivity(MySexActivity.class).setup().get();
        sex.findViewById(R.id.btn_sex_woman).performClick();
        // Polls the server until it reports the new sex, since the save runs asynchronously.
        waitFor(() -> "woman".equals(serverUser(nick).getSex()));

        HeadIconActivity profile = Robolectric.buildActivity(HeadIconActivity.class).setup().get();
        ((EditText) profile.findViewById(R.id.nickname_edit)).setText(nick + "x");
        profile.getTitleBar().findViewById(R.id.title_bar_right_icon).performClick();
        waitFor(profile::isFinishing);
        // Logging in as the new nickname works only if the server stored it.
        assertEquals(nick + "x", serverUser(nick + "x").getUser_nick());
    }

    @Test
    public void headIconPickedOnTheSheetIsUploadedAndAChangedNickSavedWithIt() {
        String nick = registerOnScreen();
        HeadIconActivity profile = Robolectric.buildActivity(HeadIconActivity.class).setup().get();
        profile.findViewById(R.id.nickname_item).performClick();
        // The nickname row opens choiceDialog; its gallery button must carry the album label.
        TextView album = profile.choiceDialog.findViewById(R.id.gallery_button);
        assertEquals(profile.getString(R.string.album), album.getText().toString());
        album.performClick();
        // The gallery result starts the crop, and the crop's result carries a 16 by 16 bitmap in
        // the "data" extra as the new picture.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, // the crop
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        ((EditText) profile.findViewById(R.id.nickname_edit)).setText(nick + "x");
        profile.getTitleBar().findViewById(R.id.title_bar_right_icon).performClick();
        waitFor(profile::isFinishing);
        // The icon URL the server now returns for the renamed user must point at an uploaded
        // avatar, showing the picture was sent with the nick.
        assertTrue(serverUser(nick + "x").getUser_icon_url().contains("/img/avatar-"));
    }

    @Test
    public void phoneCodeStartsTheCountdownAndAWrongCodeIsRefused() {
        String nick = registerOnScreen();
        VerifyPhoneActivity phone = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.input_phone)).setText("13800001111");
        phone.findViewById(R.id.btn_getcode).performClick();
        // The countdown must show the resend text formatted with 59, and the resend view stays
        // unclickable while it runs.
        waitFor(() -> texts(phone.countdownView).contains(phone.getString(R.string.verify_timer_resend, 59)));
        assertFalse(phone.resendView.isClickable());

        ((EditText) phone.findViewById(R.id.input_verifycode)).setText("wrong");
        phone.findViewById(R.id.btn_submit).performClick();
        // The server refuses the wrong code with its own message; the screen stays open and the
        // user's phone-verified flag stays 0.
        waitFor(() -> "Wrong verification code".equals(toast()));
        assertFalse(phone.isFinishing());
        assertEquals(0, serverUser(nick).getUser_phone_v());
    }

    @Test
    public void boundPlatformShowsBoundInTheBindSettings() {
        registerOnScreen();
        BindSettingActivity settings = Robolectric.buildActivity(BindSettingActivity.class).setup().get();
        CheckedTextView qzone = settings.findViewById(R.id.cm_qzone);
        TextView qzoneName = settings.findViewById(R.id.qzone_account_name);
        // Waits for the bind state to load, which leaves qzone showing no account before it is
        // clicked.
        waitFor(() -> qzoneName.getText().toString().equals(settings.getString(R.string.bind_account_none)));
        qzone.performClick();
        waitFor(qzone::isChecked);

        // A second, fresh screen must read the binding back: qzone checked with its bound label
        // and the same account name, while weibo stays unbound.
        BindSettingActivity again = Robolectric.buildActivity(BindSettingActivity.class).setup().get();
        waitFor(() -> ((CheckedTextView) again.findViewById(R.id.cm_qzone)).isChecked());
        assertEquals(again.getString(R.string.qzone_bind_state2), ((TextView) again.findViewById(R.id.cm_qzone)).getText().toString());
        assertEquals(qzoneName.getText().toString(), ((TextView) again.findViewById(R.id.qzone_account_name)).getText().toString());
        assertFalse(((CheckedTextView) again.findViewById(R.id.cm_weibo)).isChecked());
    }
}

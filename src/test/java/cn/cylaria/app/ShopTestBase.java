package cn.cylaria.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cylaria.dg.api.ApiCallback;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.stubserver.ShopServer;

/** Runs the app under Robolectric beside one shop server stand-in on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected static ShopServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
        }
        AppConfig.BASE_URL = server.baseUrl();
        // Static settings outlive Robolectric's application of an earlier test: start each test's app afresh.
        java.lang.reflect.Field settings = AppPreferences.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Runs the main looper until done holds, while the request threads answer. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Registers a new user on the stand-in and logs the app in as that user, as the log-in screen leaves it. */
    public static LoginData registerAndLogin(String nick) {
        ServerApi api = ServerApi.getInstance(RuntimeEnvironment.getApplication());
        Reply register = new Reply();
        api.registerUser(nick, "secret1", nick + "@mail.example", "T", register);
        await(register);
        Reply login = await(r -> api.loginWithPassword(nick, "secret1", "T", r));
        LoginData user = (LoginData) ((DataResponse<?>) login.response).getData();
        AppPreferences.getInstanceFromApp().saveLogin(user, "secret1");
        return user;
    }

    public interface Call {
        void send(Reply reply);
    }

    /** Sends one request through the app and waits for its answer. */
    public static Reply await(Call call) {
        Reply reply = new Reply();
        call.send(reply);
        return await(reply);
    }

    /** Records what the app's executor hands back. */
    public static class Reply implements ApiCallback {
        public ApiResponse response;
        public String text;
        public Throwable failure;

        public boolean done() {
            return response != null || text != null || failure != null;
        }

        @Override
        public void onSuccess(ApiRequest request, ApiResponse response) {
            this.response = response;
        }

        @Override
        public void onText(ApiRequest request, String text) {
            this.text = text;
        }

        @Override
        public void onFailure(ApiRequest request, Throwable throwable) {
            this.failure = throwable;
        }
    }

    public static Reply await(Reply reply) {
        waitFor(reply::done);
        return reply;
    }
}

/*
 * Launch tests that start the app the way the home screen does, follow the splash screen to the
 * next activity, and check where that leads on a first start, a later start and a design link.
 */
package cn.cylaria.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioGroup;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.cylaria.wgc.activity.GuideActivity;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.wgc.activity.SplashActivity;

/** The app as its users start it: the launcher's splash screen and where it leads. */
public class LaunchTest extends ShopTestBase {

    /**
     * The launcher intent must name SplashActivity; after three seconds of main looper time have
     * passed, the activity the splash started is returned.
     */
    static Intent startSplash() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideAndLaterStartsTheHomePage() {
        // A first start shows the guide, and its button leads on to MainActivity.
        Intent guide = startSplash();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.btn_guide_goto).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guideScreen).getNextStartedActivity().getComponent().getClassName());

        // After the guide has been passed, the splash goes straight to MainActivity, whose home
        // page must come to show the goods name.
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Basic cotton tee"));
    }

    @Test
    public void designLinkWithoutAnActionOpensTheDesignTab() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wgc://diy"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertEquals(R.id.tab_button_customized, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        // Nothing else is started, so the link only switches the tab.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}

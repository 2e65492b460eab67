package cn.cylaria.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the app from its launcher beside the server stand-in, follows the
 * screens it opens and prints each one. Run twice over, as a first and as a returning user.
 */
public class StartApp extends ShopTestBase {

    @Test
    public void start() throws Exception {
        for (String run : new String[] {"first start", "later start"}) {
            System.out.println("### " + run);
            Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            while (next != null && next.getComponent() != null) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                for (int i = 0; i < 30; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(100);
                }
                System.out.println("== " + screen.getClass().getName() + " " + texts(screen.getWindow().getDecorView()));
                next = shadowOf(screen).getNextStartedActivity();
            }
        }
    }
}

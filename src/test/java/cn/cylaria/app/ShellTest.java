/*
 * Drives screens built on the app's shared activity shell through Robolectric against the
 * ShopServer from ShopTestBase. The first test points AppConfig.BASE_URL at a stopped server so a
 * category screen shows its empty layout. It then restores the address and retries, and shows that
 * a category the server lacks also ends empty. The second checks the title bar text and that a
 * header click starts the rules screen.
 */
package cn.cylaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.cylaria.stubserver.ShopServer;
import cn.cylaria.wgc.activity.MyCouponsActivity;
import cn.cylaria.wgc.activity.MyCouponsRuleActivity;
import cn.cylaria.wgc.activity.TypeThirdActivity;

/** The shell the screens stand on: BaseActivity's reply names, its title bar and openActivity. */
public class ShellTest extends ShopTestBase {

    /**
     * Builds TypeThirdActivity with the cid extra and cname "Women", and runs it through setup so
     * it has been created, started and resumed when returned.
     */
    static TypeThirdActivity categories(String cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeThirdActivity.class)
                .putExtra("cid", cid).putExtra("cname", "Women");
        return Robolectric.buildActivity(TypeThirdActivity.class, intent).setup().get();
    }

    @Test
    public void failuresReachTheScreensErrorHandlersAndARepliesItsOnResponse() throws Exception {
        String shop = AppConfig.BASE_URL;
        // Port 0 lets start pick a free port, and stopping the server at once leaves an address
        // where the screen's request must fail.
        ShopServer stopped = ShopServer.start(0);
        stopped.stop();
        AppConfig.BASE_URL = stopped.baseUrl();
        // The screen's first request goes to that dead address and ends on the empty layout.
        TypeThirdActivity screen = categories("1");
        View empty = screen.findViewById(R.id.empty_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // The retry has to reach the live server, so the address goes back before the click.
        AppConfig.BASE_URL = shop;
        screen.findViewById(R.id.bt_retry).performClick();
        waitFor(() -> texts(screen.findViewById(R.id.content_list)).contains("Dresses"));
        assertEquals(View.GONE, empty.getVisibility());
        // The title bar shows the cname extra, not text from the reply.
        assertEquals("Women", screen.getTopNavigation().getMiddleText().getText().toString());

        // With the server running, an id it does not know also leaves the screen on its empty
        // layout.
        TypeThirdActivity unknown = categories("none");
        waitFor(() -> unknown.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void setTitleTextWritesTheBarAndOpenActivityStartsTheNamedScreen() {
        MyCouponsActivity screen = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        assertEquals(screen.getString(R.string.coupon_title), screen.getTitleBar().getMiddleText().getText().toString());
        assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.coupon_title)));

        // Robolectric records the started intent instead of launching, and getNextStartedActivity
        // takes it off that record.
        screen.findViewById(R.id.rule_header).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyCouponsRuleActivity.class.getName(), next.getComponent().getClassName());
        // Building the rules screen from that very intent checks it can start with what the
        // coupons screen put in it.
        Robolectric.buildActivity(MyCouponsRuleActivity.class, next).setup();
    }
}

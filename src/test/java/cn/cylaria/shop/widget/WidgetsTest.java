/*
 * Drives the shop's list, switch and dialog widgets inside real screens under Robolectric against
 * the shared ShopServer. Gestures are replayed as MotionEvents, and frames advances the main
 * looper's clock so animations and delayed posts run. waitFor covers replies that come back from
 * request threads. Paging is checked by adapter counts after load-more, footer clicks and
 * pull-to-refresh.
 */
package cn.cylaria.shop.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.c.a.a.a.e;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.xlistview.XListView;
import cn.cylaria.wgc.activity.MyMessageActivity;
import cn.cylaria.wgc.activity.RecommendActivity;
import cn.cylaria.wgc.activity.SpecialActivity;
import cn.cylaria.wgc.activity.SystemSettingActivity;

/** The shop's widgets, dialogs, adapters and list views, as the screens use them. */
public class WidgetsTest extends ShopTestBase {

    static ServerApi api() {
        return ServerApi.getInstance(RuntimeEnvironment.getApplication());
    }

    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Advances the main looper's clock by ms and runs whatever was posted for that span, which
     * lets animations finish.
     */
    static void frames(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Drags a finger down view from y 10 to y 400 and lets go. */
    public static void pull(View view, String whileHeld) {
        // All four events share one down time; y goes 10, 30, then 400 and stays there for the
        // release.
        long now = SystemClock.uptimeMillis();
        float[] ys = {10, 30, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Before letting go, the header must show whileHeld, such as "Release to refresh".
            if (i == 3 && whileHeld != null) {
                assertTrue(texts(view).contains(whileHeld));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
            // Each event is followed by 20 ms of frames so the view can react before the next one.
            frames(20);
        }
    }

    @Test
    public void goodsGridBindsTheHotGoodsAndPagesOnLoadMoreAndPullToRefresh() {
        Reply hot = new Reply();
        // Fetches the hot goods directly to learn which title, prices and sales the grid's first
        // cell must show.
        api().loadGoodsList(null, 10, 0, true, hot);
        CheapGoods first = (CheapGoods) ((DataArrayResponse<?>) await(hot).response).getData().get(0);

        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        PullToRefreshStaggeredGridView grid = screen.findViewById(R.id.find_goods_grid);
        e list = grid.getRefreshableView();
        waitFor(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains(first.getTitle()));
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.contains("¥" + first.getPrice()));
        assertTrue(row.contains("¥" + first.getOriginalP()));
        // The discount is price over original price in tenths: 39 over 78 gives 5, shown as "5 of
        // 10", and 29.9 over 39.9 gives about 7.49, shown as "7.5 of 10".
        double tenths = Double.parseDouble(first.getPrice()) / Double.parseDouble(first.getOriginalP()) * 10;
        assertTrue(row.contains(new DecimalFormat("#0.#").format(tenths) + " of 10"));
        assertTrue(row.contains(first.getSales() + " sold"));
        assertTrue(row.contains(first.getDec()));
        // After one load the adapter counts 11, and each further page adds 10, as the count of 21
        // below shows.
        assertEquals(11, list.getAdapter().getCount());

        // Selecting the last position scrolls to the end, which must trigger load-more.
        list.setSelection(10);
        waitFor(() -> list.getAdapter().getCount() == 21);
        // Back at the top, so that the drag below starts a refresh rather than a scroll.
        list.setSelection(0);
        frames(100);
        pull(grid, null);
        // Falling back to 11 shows the refresh replaced the list instead of appending a third
        // page.
        waitFor(() -> list.getAdapter().getCount() == 11);
    }

    @Test
    public void xListViewPullReloadsTheFirstPageAndItsFooterLoadsTheNext() {
        SpecialActivity screen = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        XListView list = screen.findViewById(R.id.special_list);
        // The adapter counts 2 before any rows have loaded.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list).contains("Pull down to refresh"));

        pull(list, "Release to refresh");
        // On release the header switches to "Loading..." while the first page is fetched.
        assertTrue(texts(list).contains("Loading..."));
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertTrue(shown(screen).contains("Summer wardrobe"));
        // Position 6 is the last entry; clicking its view loads the next page, which here adds one
        // entry.
        list.getAdapter().getView(6, null, list).performClick();
        waitFor(() -> list.getAdapter().getCount() == 8);

        // A second pull reloads only the first page, bringing the count back to 7.
        pull(list, "Release to refresh");
        waitFor(() -> list.getAdapter().getCount() == 7);
    }

    @Test
    public void settingsSwitchReportsItsNewStateOnceTheThumbHasMoved() {
        SystemSettingActivity screen = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        SwitchButton wifi = screen.findViewById(R.id.switch_push);
        boolean before = wifi.isChecked();
        // The switch shows the opposite of isWifiOn.
        assertEquals(before, !AppPreferences.peekInstance().isWifiOn());

        wifi.performClick();
        // The click leaves the checked state alone until the thumb's animation has run through
        // 1000 ms of frames; only then does it flip and write the preference.
        assertEquals(before, wifi.isChecked());
        frames(1000);
        assertEquals(!before, wifi.isChecked());
        assertEquals(before, AppPreferences.peekInstance().isWifiOn());
    }

    @Test
    public void messageDeleteDialogKeepsOnCancelAndDeletesOnConfirm() {
        // A new user's inbox holds the welcome message the screen waits for.
        registerAndLogin("widgets");

        MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.message_listview);
        waitFor(() -> shown(screen).contains("Welcome to the shop"));
        int rows = list.getAdapter().getCount();
        screen.findViewById(R.id.header_right).performClick();
        ((CheckBox) screen.findViewById(R.id.message_select_all)).setChecked(true);

        screen.findViewById(R.id.message_delete).performClick();
        ActionDialog dialog = (ActionDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(screen.getString(R.string.delete_dialog_title)));
        // Cancel closes the dialog and must leave every row in place.
        dialog.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(rows, list.getAdapter().getCount());

        screen.findViewById(R.id.message_delete).performClick();
        ((ActionDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_alert_confirm).performClick();
        // Right after confirming, the adapter counts 2, while the deletion on the server finishes
        // later.
        assertEquals(2, list.getAdapter().getCount());
        waitFor(() -> messagesLeft() == 0);
    }

    /**
     * Asks the server for the user's messages with "get" and counts them; a null data list counts
     * as none.
     */
    static int messagesLeft() {
        Reply left = new Reply();
        api().sendUserMessage("", "get", "20", 0, left, "test");
        List<?> data = ((DataArrayResponse<?>) await(left).response).getData();
        return data == null ? 0 : data.size();
    }
}

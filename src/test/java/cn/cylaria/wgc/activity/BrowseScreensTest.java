/*
 * Checks the browsing screens under Robolectric against the data of the test shop server: the home
 * tab's recommendations, paging and offline state, tab switching, the discount tab, category lists
 * and topic pages. Each test builds an activity with start and waits until expected titles appear
 * among the texts that shown gathers from the window's decor view. Paging is triggered the way a
 * user would, by dragging or selecting the last row, and the test then counts adapter items and
 * checks that all titles are distinct, so a page loaded twice would fail. Offline cases point
 * AppConfig.BASE_URL at a ShopServer that was started and stopped at once, then back at the
 * working server for the retry.
 */
package cn.cylaria.wgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.cylaria.app.AppConfig;
import cn.cylaria.app.R;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.xlistview.XListView;
import cn.cylaria.shop.fragment.FragmentExclusiveDiscount;
import cn.cylaria.shop.widget.WidgetsTest;
import cn.cylaria.stubserver.ShopServer;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

/** Browsing: the main tabs, the home page, category lists and topic pages on the stand-in's data. */
public class BrowseScreensTest extends ShopTestBase {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The activities read their parameters, such as cid, type, id and title, from the query of
     * such a wgc link.
     */
    static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void homePageShowsRecommendedGoodsAndOpensATopic() {
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> shown(main).contains("Fast charger 20W"));
        assertTrue(shown(main).toString(), shown(main).contains("Weekly picks"));

        main.findViewById(R.id.recommendItem1Layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The started intent is resolved through the package manager, which finds the handling
        // activity whether or not the intent names its component.
        assertEquals(SpecialContentActivity.class.getName(),
                main.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void homePageScrollsToItsGoodsAndLoadsTheNextPage() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = main.tabFragments[0].getView();
        PullToRefreshScrollView pull = home.findViewById(R.id.pInshopScroll);
        ListAdapter goods = ((GridView) home.findViewById(R.id.pInpGridView1)).getAdapter();
        // The first load fills the goods grid with 2 items; one drag scrolls the page and brings
        // the count to 10.
        waitFor(() -> goods.getCount() == 2);
        drag(pull);
        assertTrue(pull.getRefreshableView().getScrollY() > 0);
        assertEquals(10, goods.getCount());

        // The scroll view clamps this huge y to its bottom, where the next drag loads another
        // page, 20 goods in all.
        pull.getRefreshableView().scrollTo(0, Integer.MAX_VALUE / 2);
        drag(pull);
        waitFor(() -> goods.getCount() == 20);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < goods.getCount(); i++) {
            titles.add(((CheapGoods) goods.getItem(i)).getTitle());
        }
        // A set of 20 titles proves the second page did not repeat the first.
        assertEquals(20, titles.size());
    }

    /** A finger drawn upwards across most of view. */
    static void drag(View view) {
        // For a view 1000 pixels high the finger goes down at 900, moves to 800 and then 100, and
        // lifts at 100, always at x 10.
        int h = view.getHeight();
        int[][] steps = {{MotionEvent.ACTION_DOWN, h * 9 / 10}, {MotionEvent.ACTION_MOVE, h * 8 / 10}, {MotionEvent.ACTION_MOVE, h / 10},
                {MotionEvent.ACTION_UP, h / 10}};
        for (int i = 0; i < steps.length; i++) {
            // Event times step by 100 ms, so the gesture reads as a real drag rather than a single
            // instant.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 100, steps[i][0], 10, steps[i][1], 0));
        }
        // One second of looper time lets the scroll, the pull animation and any posted loading
        // work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void homeTopicListOpensATidalFoundPageWhoseNextButtonSteps() {
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> shown(main).contains("All topics"));
        main.findViewById(R.id.recommendItem4Layout).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        SpecialActivity list = start(SpecialActivity.class, link);
        waitFor(() -> shown(list).contains("Found: the mug set"));
        // Only rows laid out as children are searched; the row whose texts hold the wanted title
        // gets its image clicked.
        for (int i = 0; i < list.specialList.getChildCount(); i++) {
            if (texts(list.specialList.getChildAt(i)).contains("Found: the mug set")) {
                list.specialList.getChildAt(i).findViewById(R.id.special_list_img).performClick();
            }
        }
        TidalfoundActivity found = start(TidalfoundActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> found.data != null);
        found.findViewById(R.id.Next).performClick();
        // The Next button must load a different found item, so the test waits for its title to
        // change.
        waitFor(() -> "Found: wireless earbuds".equals(found.data.getTitle()));
    }

    @Test
    public void homeHeaderOpensSearchAndTheCategoryPanel() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = main.tabFragments[0].getView();
        home.findViewById(R.id.tx_serarch).performClick();
        assertEquals(SearchAcitvity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The list icon in the header must reveal the category panel.
        home.findViewById(R.id.iv_showlist).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.pInprocutWrap).getVisibility());
    }

    @Test
    public void homePageWithoutServerShowsNoNetworkAndRetryLoadsIt() throws Exception {
        // Starting and then stopping a server gives a URL that nothing answers, so the home tab's
        // load fails and its no-network view appears.
        ShopServer stopped = ShopServer.start(0);
        stopped.stop();
        AppConfig.BASE_URL = stopped.baseUrl();
        MainActivity main = start(MainActivity.class, new Intent());
        View home = main.tabFragments[0].getView();
        waitFor(() -> home.findViewById(R.id.noNetwork).getVisibility() == View.VISIBLE);

        // Switching back to the working server before retry lets the same tab load its goods and
        // hide the no-network view.
        AppConfig.BASE_URL = server.baseUrl();
        home.findViewById(R.id.re_loading_btn).performClick();
        waitFor(() -> texts(home).contains("Fast charger 20W"));
        assertEquals(View.GONE, home.findViewById(R.id.noNetwork).getVisibility());
    }

    @Test
    public void mainTabsShowEachTabsPage() {
        MainActivity main = start(MainActivity.class, new Intent());
        int[] tabs = {R.id.tab_button_wanguo, R.id.tab_button_discount, R.id.tab_button_member,
                R.id.tab_button_customized, R.id.rb_me};
        // Visiting tabs 1 to 4 and then 0 makes each click a real change and ends on the home tab.
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            main.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            for (int j = 0; j < tabs.length; j++) {
                // After each click exactly fragment i must be visible and every other fragment
                // hidden.
                assertEquals("tab " + i + " page " + j, i != j, main.tabFragments[j].isHidden());
            }
            if (i == 1) {
                // The discount tab also loads its brand list, which must include Meadow.
                waitFor(() -> texts(main.tabFragments[1].getView()).contains("Meadow"));
            }
        }
        // The Me tab's member row switches a signed-in user to the points tab.
        registerAndLogin("tabs" + System.nanoTime() % 100000);
        main.tabFragments[4].getView().findViewById(R.id.lay_sign_score).performClick();
        assertEquals(R.id.tab_button_member, ((android.widget.RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        waitFor(() -> !main.tabFragments[2].isHidden());
    }

    @Test
    public void discountTabKeepsItsBrandsAfterAnEmptyNextPageAndStopsLoadingWhenOffline() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        // pageSize is private, so reflection sets it to 2, letting the first category's two brands
        // count as a full page and leaving a next page to ask for.
        java.lang.reflect.Field pageSize = FragmentExclusiveDiscount.class.getDeclaredField("pageSize");
        pageSize.setAccessible(true);
        pageSize.set(main.tabFragments[1], 2); // the two brands of the first category fill a page
        main.findViewById(R.id.tab_button_discount).performClick();
        View tab = main.tabFragments[1].getView();
        XListView list = tab.findViewById(R.id.list_view);
        // Header and footer rows are subtracted so only brand rows are counted.
        waitFor(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertTrue(texts(list).contains("Meadow"));

        // The footer is taken from the adapter's last position; clicking it asks for the next page
        // and shows its spinner.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        View spinner = footer.findViewById(R.id.xlistview_footer_progressbar);
        footer.performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);
        // The next page comes back empty, and the two brands already shown must stay.
        assertEquals(2, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        ShopServer stopped = ShopServer.start(0);
        stopped.stop();
        AppConfig.BASE_URL = stopped.baseUrl();
        // With the server gone, a pull to refresh fails and the empty layout appears; a footer
        // click must still show its spinner and then hide it when that request fails.
        WidgetsTest.pull(list, "Release to refresh");
        waitFor(() -> tab.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        footer.performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void categoryListShowsItsGoodsAndLoadsTheNextPage() {
        ModelGoodsActivity list = start(ModelGoodsActivity.class, link("wgc://cates?cid=4&type=1&title=Digital"));
        ListView grid = ((PullToRefreshStaggeredGridView) list.findViewById(R.id.listview_special)).getRefreshableView();
        // The first page of category 4 holds 20 goods, including the charger but not the dress.
        waitFor(() -> titles(grid).size() == 20);
        assertTrue(titles(grid).contains("Fast charger 20W"));
        assertTrue(!titles(grid).contains("Floral summer dress"));

        // Selecting the last row scrolls to the end, which makes the list ask for the next page,
        // giving 23 distinct goods.
        grid.setSelection(grid.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> titles(grid).size() == 23);
        assertTrue(titles(grid).contains("Kids phone case"));
        assertEquals(23, new HashSet<>(titles(grid)).size());
    }

    static List<String> titles(ListView grid) {
        List<String> out = new ArrayList<>();
        // Footer rows sit after the goods and are left out, so every remaining item is a
        // CheapGoods.
        for (int i = 0; i < grid.getCount() - grid.getFooterViewsCount(); i++) {
            out.add(((CheapGoods) grid.getItemAtPosition(i)).getTitle());
        }
        return out;
    }

    @Test
    public void topicPageShowsItsGoodsAndStepsToTheNextTopic() {
        SpecialContentActivity topic = start(SpecialContentActivity.class, link("wgc://special?id=1&title=Summer"));
        waitFor(() -> shown(topic).contains("Floral summer dress"));
        assertTrue(shown(topic).containsAll(Arrays.asList("Summer wardrobe", "Dresses", "Tops")));
        // The first topic has no earlier one, so its forward button is invisible; after stepping
        // to the next topic it becomes visible.
        assertEquals(View.INVISIBLE, topic.forwardButton.getVisibility());

        topic.nextButton.performClick();
        waitFor(() -> shown(topic).contains("Oxford shirt"));
        assertTrue(shown(topic).contains("Men's basics"));
        assertEquals(View.VISIBLE, topic.forwardButton.getVisibility());
    }

    @Test
    public void emptyCategoryShowsTheEmptyState() {
        // Category 44 returns no goods, so the list must show its empty layout.
        ModelGoodsActivity list = start(ModelGoodsActivity.class, link("wgc://cates?cid=44&type=2&title=Wearables"));
        View empty = list.findViewById(R.id.layout_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}

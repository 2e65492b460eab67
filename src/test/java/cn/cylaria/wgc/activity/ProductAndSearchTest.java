/*
 * Drives the goods detail, comment, keyword search and sorted result screens with Robolectric
 * against the test server's catalogue. Each check asserts on the texts the screens end up showing.
 * Activities are built with start, and most assertions sit inside waitFor conditions that re-read
 * the window's texts, because the data arrives after the screen is set up. Hand-offs between
 * screens are followed by taking the next started intent from the previous activity's shadow and
 * starting that activity with it. Each step's output is therefore the next step's input.
 */
package cn.cylaria.wgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

/** Goods detail with its comments, and keyword search with its result pages, on the stand-in's data. */
@Config(qualifiers = "h2000dp")
public class ProductAndSearchTest extends ShopTestBase {

    /**
     * The three titles the keyword "linen" must match. They are compared as a set, so the order
     * they are shown in is not checked.
     */
    static final List<String> LINEN = Arrays.asList("Linen midi dress", "Short-sleeve linen shirt", "Linen cushion cover");

    /**
     * Collects the window's texts through the base class's texts helper. It is called afresh
     * inside each waitFor condition, so it sees views filled in after the data loads.
     */
    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass overwrites the component on the given intent, so an intent taken from
        // getNextStartedActivity can be passed in as it is. setup drives the activity through
        // create, start, postCreate, resume and visible before it is returned.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The given titles among the texts, in the order shown. */
    static List<String> seedTitles(List<String> texts, List<String> titles) {
        // The texts are copied first so the caller's list is untouched. retainAll then keeps the
        // texts' order and any duplicates. For example, texts [Search, Linen midi dress, ¥59.00]
        // with LINEN give [Linen midi dress].
        List<String> out = new ArrayList<String>(texts);
        out.retainAll(titles);
        return out;
    }

    /**
     * Builds a Reply, lets the lambda hand it to a server call, then waits on it through the base
     * class's await.
     */
    static Reply await(Consumer<Reply> call) {
        Reply reply = new Reply();
        call.accept(reply);
        return ShopTestBase.await(reply);
    }

    @Test
    public void detailShowsTitlePriceAndTheGoodsPicture() {
        // The detail reads its goods id from the "goods_id" extra. Waiting for the title first
        // means the price and stock assertions below see loaded data.
        ProductDetailActivity activity = start(ProductDetailActivity.class, new Intent().putExtra("goods_id", "1001"));
        waitFor(() -> shown(activity).contains("Floral summer dress"));
        List<String> texts = shown(activity);
        // contains needs each whole text to be equal, so both prices and "6 of 10" must each be
        // the entire text of a view.
        assertTrue(texts.toString(), texts.contains("¥59.00"));
        assertTrue(texts.toString(), texts.contains("¥99.00"));
        assertTrue(texts.toString(), texts.contains("6 of 10"));

        // The stand-in draws goods 1001 at 300x420; the screen scales it to the display width.
        ImageView pic = activity.findViewById(R.id.goods_detail_pic);
        // The expected height keeps the 300x420 proportions and uses integer arithmetic,
        // multiplying before dividing. A 480 px wide display gives 480 * 420 / 300 = 672.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        waitFor(() -> {
            Drawable d = pic.getDrawable();
            // The instanceof test also rejects the null drawable that is present before the
            // picture has loaded.
            return d instanceof BitmapDrawable && d.getIntrinsicWidth() == width && d.getIntrinsicHeight() == width * 420 / 300;
        });
    }

    @Test
    public void buyOpensTheGoodsPurchasePage() throws Exception {
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("goods_id", "1001"));
        // A non-null goodsInfo marks the detail as loaded, and the buy click depends on it.
        waitFor(() -> detail.goodsInfo != null);
        detail.findViewById(R.id.goods_detail_buy_layout).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Resolving through the package manager checks which activity the intent actually reaches,
        // not just the class named on it.
        assertEquals(GoodsDetailWebActivity.class.getName(), detail.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        GoodsDetailWebActivity page = start(GoodsDetailWebActivity.class, next);
        // Fetches the URL the web view last loaded straight from the test server and checks that
        // the page names the goods.
        try (InputStream in = new URL(shadowOf(page.webView).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Floral summer dress"));
        }
    }

    @Test
    public void detailSharePanelSharesTheTextTyped() {
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("goods_id", "1001"));
        waitFor(() -> detail.goodsInfo != null);
        // The title bar's right image opens the share panel. isShown is only true if the panel and
        // all its ancestors are visible.
        detail.findViewById(R.id.navTitleRightImgView).performClick();
        View panel = detail.findViewById(R.id.product_detail_share);
        assertTrue(panel.isShown());
        panel.findViewById(R.id.goods_share_sina).performClick();
        // Choosing the share option starts the send activity. It is built from that intent so it
        // receives the extras the detail put on it.
        WeiboSendActivity send = start(WeiboSendActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) send.findViewById(R.id.et_weibo_content)).setText("Love this dress");
        // This click is what sends here. The assertion reads the text recorded in the platform's
        // shared map.
        send.findViewById(R.id.tv_tip_mention).performClick();
        assertEquals("Love this dress", ShareSDK.getPlatform(send, SinaWeibo.NAME).shared.get("text"));
    }

    @Test
    public void commentPostedOnTheCommentScreenIsListedOnTheDetail() {
        // nanoTime modulo 100000 gives a suffix of at most five digits, so repeated runs register
        // under different nicknames most of the time.
        String nick = "detail" + System.nanoTime() % 100000;
        registerAndLogin(nick);

        // The comment screen reads "goodsId", not the detail screen's "goods_id".
        CommentActivity comment = start(CommentActivity.class, new Intent().putExtra("goodsId", "3006"));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Soft and cool");
        // bt_login acts as the send button here. The screen finishing with RESULT_OK is the sign
        // that the post succeeded.
        comment.findViewById(R.id.bt_login).performClick();
        waitFor(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());

        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("goods_id", "3006"));
        waitFor(() -> shown(detail).contains("Soft and cool"));
        // Goods 3006 is expected to carry only this comment, so the header count reads 1.
        assertTrue(shown(detail).contains("买家评论(1)"));
        assertTrue(shown(detail).contains(nick));
    }

    @Test
    public void keywordSearchShowsTheMatchingGoodsOnly() {
        SearchAcitvity search = start(SearchAcitvity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_input)).setText("linen");
        // With text in the input, this button starts the result screen. The empty case is covered
        // by the next test.
        search.findViewById(R.id.head_cancel_button).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        // Comparing the component's class name requires the started intent to be explicit.
        assertEquals(SearchKewordResultActivity.class.getName(), next.getComponent().getClassName());

        SearchKewordResultActivity result = start(SearchKewordResultActivity.class, next);
        // Waits for at least one linen title, then compares all the shown linen titles with the
        // full set. The adapter count of 3 rules out any extra rows.
        waitFor(() -> !seedTitles(shown(result), LINEN).isEmpty());
        List<String> texts = shown(result);
        assertEquals(texts.toString(), new HashSet<String>(LINEN), new HashSet<String>(seedTitles(texts, LINEN)));
        assertEquals(3, result.goodsAdapter.getCount());
    }

    @Test
    public void emptyKeywordClosesTheSearchScreenWithoutSearching() {
        SearchAcitvity search = start(SearchAcitvity.class, new Intent());
        search.findViewById(R.id.head_cancel_button).performClick();
        // With empty input the screen finishes without starting anything, so there is no next
        // intent.
        assertTrue(search.isFinishing());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** The prices among the texts, in the order shown. */
    static List<String> prices(View view) {
        List<String> out = new ArrayList<String>();
        for (String text : texts(view)) {
            if (text.matches("\\d+\\.\\d\\d")) {
                out.add(text);
            }
        }
        return out;
    }

    @Test
    public void priceTitleSortsTheGoodsPageDearestFirstThenCheapestFirst() {
        SearchResultActivity activity = start(SearchResultActivity.class,
                new Intent().putExtra("keyword", "audio").putExtra("special_type", 1));
        // Child 2 of the title strip is the price title. A lone ACTION_DOWN is enough to trigger
        // it, and each touch flips the order.
        View priceTitle = activity.pageLayout.titleContainer.getChildAt(2);
        priceTitle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Fragment 2 belongs to the price title. Its view is read again inside each wait, so
        // reloads show up.
        View page = activity.fragments.get(2).getView();
        // The stand-in lists the three audio goods at 199, 149, 299.
        waitFor(() -> prices(page).equals(Arrays.asList("299.00", "199.00", "149.00")));

        // The second touch on the same title reverses the order to cheapest first.
        priceTitle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor(() -> prices(page).equals(Arrays.asList("149.00", "199.00", "299.00")));
    }
}

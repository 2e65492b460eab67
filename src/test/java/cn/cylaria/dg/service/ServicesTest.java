/*
 * Exercises the app's background parts under Robolectric against the shared ShopServer. It covers
 * DownloadDao keeping DownloadTask progress in SQLite, and UploadService posting an order's files
 * and broadcasting UploadStatus reports. It also covers the re-upload from the order list, push
 * messages turned into notifications, and the update check with UpdateService fetching the APK.
 * Upload and order tests first call registerAndLogin, since the server needs a user and access
 * token. The server is static in ShopTestBase and outlives each test. Tests that publish a client
 * version or keep an update offer put them back in finally blocks.
 */
package cn.cylaria.dg.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.igexin.sdk.PushManager;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.CreateOrderData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.api.javabeans.OrderProductUpload;
import cn.cylaria.dg.database.DownloadDao;
import cn.cylaria.dg.download.DownloadTask;
import cn.cylaria.shop.widget.UpdateDialog;
import cn.cylaria.wgc.activity.CheckNewActivity;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.wgc.activity.ProductDetailActivity;

import com.lorsatro.diy.OrderDetailActivity;
import com.lorsatro.diy.model.Order;
import com.lorsatro.diy.model.UploadDataShell;
import com.lorsatro.diy.order.CartManager;
import com.lorsatro.diy.order.OrderHandler;

/** Downloads kept in SQLite, the upload service, push messages and the update check. */
public class ServicesTest extends ShopTestBase {

    /**
     * Robolectric's application for the current test, used as the Context throughout.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }


    @Test
    public void downloadTaskProgressIsFlushedAndReadBackAfterARestartOfTheStore() {
        // System.nanoTime makes the URL new on each run, so rows left in the database earlier
        // cannot match; the test only stores it as a key and never fetches it.
        String url = "http://127.0.0.1:1/files/resume-" + System.nanoTime() + ".apk";
        DownloadDao dao = new DownloadDao(app());
        DownloadTask task = new DownloadTask(url, new File(app().getFilesDir(), "part.apk").getPath(), 4096, 8192);
        task.setIndex(1);
        task.setDownloaded(1000);
        dao.saveTask(task);
        // A fresh DownloadDao reads only the database, so an empty result shows that saveTask kept
        // the task in this dao's cache.
        assertTrue("saved tasks wait in the cache until a flush", new DownloadDao(app()).findTasks(url).isEmpty());
        // clearTasks writes the cached tasks out to the database.
        dao.clearTasks();
        task.setDownloaded(3000);
        dao.saveTask(task);
        dao.clearTasks();

        // The same task flushed twice must leave one row holding the later value, 3000, not two
        // rows.
        List<DownloadTask> back = new DownloadDao(app()).findTasks(url);
        assertEquals("a second flush updates the row rather than adding one", 1, back.size());
        assertEquals(task, back.get(0));
        assertEquals(3000, back.get(0).getDownloaded());

        // Given a Handler, this dao posts its flush to the main looper instead of writing at once.
        DownloadDao posting = new DownloadDao(app(), new Handler(Looper.getMainLooper()));
        task.setDownloaded(8192);
        posting.saveTask(task);
        posting.clearTasks();
        // Until the looper runs, the row still reads 3000; after idle it reads 8192.
        assertEquals(3000, new DownloadDao(app()).findTasks(url).get(0).getDownloaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8192, new DownloadDao(app()).findTasks(url).get(0).getDownloaded());

        // hasTasks still sees the row, yet a fresh findTasks returns nothing and afterwards
        // hasTasks is false, so that lookup also removed the finished task from the store.
        assertTrue(dao.hasTasks(url));
        assertTrue(new DownloadDao(app()).findTasks(url).isEmpty());
        assertFalse(dao.hasTasks(url));
    }

    /** Records each upload report as it arrives: its success flag and the state then shown. */
    static class Reports extends BroadcastReceiver {
        /**
         * Each report as "<success> <state>", in arrival order, for example "false UPLOADING".
         */
        final List<String> seen = new ArrayList<String>();
        UploadStatus last;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The later assertSame needs this extra to be the very UploadStatus object the service
            // holds in statusMap.
            last = (UploadStatus) intent.getSerializableExtra("status");
            seen.add(intent.getBooleanExtra("success", false) + " " + last.status);
        }
    }

    /**
     * Builds one upload entry: the thumbnail path, the print file path as imgUrl, and as fileUrl
     * the cart directory where an "upload" file is later expected.
     */
    static OrderProductUpload item(String id, File thumbnail, File print, File cartDir) {
        OrderProductUpload item = new OrderProductUpload();
        item.setItem_id(id);
        item.setThumbnail(thumbnail.getPath());
        item.setImgUrl(print.getPath());
        item.setFileUrl(cartDir.getPath());
        return item;
    }

    /**
     * True only if the condition holds now and still holds 200 ms later, so a state shown for a
     * moment during a retry is not taken as final.
     */
    static boolean holdsAfterAWhile(BooleanSupplier condition) {
        if (!condition.getAsBoolean()) {
            return false;
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return condition.getAsBoolean();
    }

    /**
     * Broadcasts the order upload action with the order id, the ArrayList of items and the current
     * access token; the tests create UploadService before sending.
     */
    static void sendOrder(int orderId, ArrayList<OrderProductUpload> items) {
        Intent intent = new Intent("com.lorsatro.diy.international.intent.upload_order");
        intent.putExtra("orderId", orderId);
        intent.putExtra("upload_data", items);
        intent.putExtra("accesToken", AppPreferences.peekInstance().getAccessToken());
        app().sendBroadcast(intent);
    }

    @Test
    public void uploadServicePostsAnOrdersFilesAndReportsEachState() throws Exception {
        // The nanoTime remainder gives a nick unlikely to exist already on the shared server; the
        // user id it gets appears in the stored file's name.
        LoginData user = registerAndLogin("upl" + System.nanoTime() % 100000);
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        Reports reports = new Reports();
        app().registerReceiver(reports, new IntentFilter("com.lorsatro.diy.international.wgc.upload_status"));
        File dir = new File(app().getFilesDir(), "cart");
        dir.mkdirs();
        File thumbnail = new File(dir, "thumb.png");
        File print = new File(dir, "print.png");
        Files.write(thumbnail.toPath(), new byte[] {1, 2, 3});
        // The print file is 20000 zero bytes, so the stored copy can be compared byte for byte.
        Files.write(print.toPath(), new byte[20000]);
        ArrayList<OrderProductUpload> items = new ArrayList<OrderProductUpload>();
        items.add(item("case-1", thumbnail, print, dir));
        OrderProductUpload done = item("case-2", thumbnail, print, dir);
        // case-2 is already marked uploaded, yet the final report must count two successes.
        done.setUpload(true);
        items.add(done);

        sendOrder(999, items);
        // Idling the main looper delivers the broadcast to the service.
        shadowOf(Looper.getMainLooper()).idle();
        IBinder binder = service.onBind(new Intent());
        // The binder answers containsOrder both through UploadServiceStub.asInterface and through
        // UploadServiceProxy: order 999 was sent, 998 never was.
        assertTrue(UploadServiceStub.asInterface(binder).containsOrder(999));
        assertFalse(new UploadServiceProxy(binder).containsOrder(998));
        // Two reports with success true must arrive; the first report overall is the UPLOADING
        // state with success false.
        waitFor(() -> reports.seen.stream().filter(s -> s.startsWith("true")).count() == 2);
        assertEquals("false UPLOADING", reports.seen.get(0));
        assertEquals(2, reports.last.successCount);
        assertEquals(100, reports.last.progress);
        byte[] stored;
        // The server keeps each stored print at img/upload-<userId>-<itemId>-print.png beside its
        // index.php? endpoint, so replacing that part of baseUrl gives its address.
        try (InputStream in = new URL(server.baseUrl().replace("index.php?", "img/upload-" + user.getUser_id()
                + "-case-1-print.png")).openStream()) {
            stored = in.readAllBytes();
        }
        assertArrayEquals(Files.readAllBytes(print.toPath()), stored);
        // The service leaves an "upload" file in the cart directory; reading it as ISO-8859-1 maps
        // every byte to a char, so contains works whatever else the file holds.
        assertTrue(new String(Files.readAllBytes(new File(dir, "upload").toPath()), "ISO-8859-1").contains("print_path"));

        // A file gone from disk fails the post: two retries, then FAILED for good (a retry shows it for a moment).
        assertTrue(print.delete());
        // Only case-1 is left, whose print file is gone, so nothing in this order can count as a
        // success.
        items.remove(done);
        reports.seen.clear();
        sendOrder(1000, items);
        // retryCount and statusMap are read straight off the service: both retries spent and order
        // 1000 at FAILED.
        BooleanSupplier failed = () -> service.retryCount == 2 && service.statusMap.get(1000).status == UploadState.FAILED;
        waitFor(() -> holdsAfterAWhile(failed));
        // The last report carries the same status object the service keeps for order 1000.
        assertSame(service.statusMap.get(1000), reports.last);
        assertEquals(0, reports.last.successCount);
        assertFalse(reports.seen.stream().anyMatch(s -> s.startsWith("true")));
    }

    @Test
    public void orderListSendsAnOrdersPhotosAgain() throws Exception {
        // The order and its stored photo are tied to a logged-in user, so one is registered first.
        LoginData user = registerAndLogin("again" + System.nanoTime() % 100000);
        // The service must exist to receive the upload the order list sends.
        Robolectric.buildService(UploadService.class).create();
        ServerApi api = ServerApi.getInstance(app());
        await(r -> api.addAddress("11", "Beijing", "1101", "Beijing", "110101", "Dongcheng", "Li Lei", "13800000000", "1 Main Street", r, "T"));
        // Takes the id of the first address the server returns, which the order needs.
        int address = ((AddressQueryData) ((DataArrayResponse<?>) await(r -> api.loadAddresses(r, "T")).response).getData().get(0)).getId();
        // The item id joins the cart name c1 with the user id; the stored print's name later uses
        // it.
        String item = "c1_" + user.getUser_id();
        CreateOrderData created = (CreateOrderData) ((DataResponse<?>) await(r -> api.createDiyOrder(r, address,
                "[{\"num\":1,\"pid\":\"201-soft\",\"item_id\":\"" + item + "\"}]", null, null, "T")).response).getData();
        server.ship(created.getOrder_no(), "SE1");

        // the order kept on the device as checkout saves it, from its cart's cover and photo
        File cart = CartManager.getCartDir("c1");
        Files.write(new File(cart, "cover.png").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(cart, "photo.png").toPath(), new byte[] {4, 5, 6});
        UploadDataShell data = new UploadDataShell();
        data.setItemId(item);
        data.setItemCategory("PhoneShell");
        // Image names are relative to the cart directory, so photo.png, bytes 4, 5 and 6, is what
        // gets posted as the print.
        data.setImageFileNames(new ArrayList<String>(Arrays.asList("photo.png")));
        Order.Product product = new Order.Product();
        product.mCartName = "c1";
        product.mCoverName = "cover.png";
        product.mUploadDatas.add(data);
        Order order = new Order();
        // The saved order takes the server's order id so both sides describe the same order.
        order.mOrderId = created.getOrder_id();
        order.mProduct.add(product);
        OrderHandler.saveOrder(order);

        // visible() attaches the window so the ListView lays out its rows and getChildAt finds
        // one.
        OrderDetailActivity orders = Robolectric.buildActivity(OrderDetailActivity.class).setup().visible().get();
        ListView list = orders.findViewById(R.id.orders_list);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.upload_text_area).performClick();
        // The resend is done once the "upload" file exists under order/<orderId>/0/<item>.
        waitFor(() -> new File(OrderHandler.getStorageDir("order/" + order.mOrderId + "/0/" + item), "upload").exists());
        try (InputStream in = new URL(server.baseUrl().replace("index.php?", "img/upload-" + user.getUser_id() + "-" + item + "-print.png")).openStream()) {
            // The server must hold exactly the photo's bytes under this user and item.
            assertArrayEquals(new byte[] {4, 5, 6}, in.readAllBytes());
        }
    }

    /**
     * Clears notifications first so the one read back comes from this message, feeds the JSON to
     * PushManager.deliverMessage, runs the looper, and returns the intent inside notification
     * 1012's pending intent.
     */
    static Intent pushed(String data) {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        assertTrue(PushManager.deliverMessage(app(), data));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(shadowOf(nm).getNotification(1012).contentIntent).getSavedIntent();
    }

    @Test
    public void pushMessageOpensItsLinkOrTheMainScreen() {
        // After initialize the app records push status 1 and a client id of 32 characters.
        PushManager.getInstance().initialize(app());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppPreferences.getInstanceFromApp().getTuisongStatus());
        assertEquals(32, AppPreferences.getInstanceFromApp().getClientId().length());

        Intent order = pushed("{\"type\":1,\"data\":{\"title\":\"Order\",\"message\":\"Paid\",\"url\":\"wgc://diy?action=paid&order_no=12\"}}");
        assertEquals("wgc://diy?action=paid&order_no=12", order.getDataString());
        assertEquals(MainActivity.class.getName(),
                app().getPackageManager().resolveActivity(order, 0).activityInfo.name);

        Intent goods = pushed("{\"type\":1,\"data\":{\"title\":\"Goods\",\"message\":\"New\",\"url\":\"wgc://goods?id=1001\"}}");
        assertEquals(ProductDetailActivity.class.getName(),
                app().getPackageManager().resolveActivity(goods, 0).activityInfo.name);

        // A link with an unknown host is dropped: no data, and an explicit MainActivity component.
        Intent unknown = pushed("{\"type\":1,\"data\":{\"title\":\"News\",\"message\":\"New\",\"url\":\"wgc://news?id=7\"}}");
        assertNull(unknown.getData());
        assertEquals(MainActivity.class.getName(), unknown.getComponent().getClassName());
    }

    @Test
    public void versionPushOffersTheUpdateOnTheCurrentScreen() {
        PushManager.getInstance().initialize(app());
        // The offer must appear over whatever screen is in front, here CheckNewActivity.
        CheckNewActivity screen = Robolectric.buildActivity(CheckNewActivity.class).setup().get();
        try {
            // A type 3 message holds version data; version_name 2.0 is what the dialog must show.
            pushed("{\"type\":3,\"data\":{\"title\":\"Update\",\"message\":\"New version\",\"download_url\":\""
                    + server.baseUrl() + "\",\"version_code\":2,\"updesc_text\":\"Faster\",\"version_name\":\"2.0\",\"apk_size_long\":\"1024\"}}");
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer instanceof UpdateDialog && offer.isShowing());
            assertTrue(texts(offer.getWindow().getDecorView()).contains(screen.getString(R.string.dialog_version_number) + "2.0"));
        } finally {
            AppPreferences.getInstanceFromApp().saveLatestClient(null, false); // the kept offer would pop up on later screens
            AppPreferences.getInstanceFromApp().saveLatestClientData(null);
        }
    }

    @Test
    public void updateCheckOffersOnlyANewerClientAndDownloadsItFromTheServer() throws Exception {
        // Before anything newer is published, the check ends on the newest_version toast and shows
        // no dialog.
        CheckNewActivity about = Robolectric.buildActivity(CheckNewActivity.class).setup().get();
        about.findViewById(R.id.rl_check_new).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.newest_version),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Publishing version code 2 on the server makes the same check find a newer client.
        server.publishClient(2, "2.0");
        try {
            about.findViewById(R.id.rl_check_new).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(texts(offer.getWindow().getDecorView()).contains(about.getString(R.string.dialog_version_number) + "2.0"));
            // Confirming starts UpdateService with the APK's url as an extra.
            offer.findViewById(R.id.dialog_ok).performClick();
            Intent update = shadowOf(app()).getNextStartedService();
            assertTrue(update.getStringExtra("url").endsWith("/files/shop-latest.apk"));

            // Runs the service on that intent with flags 0 and start id 1, which downloads the
            // file and then starts the installer.
            Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent install = shadowOf(app()).getNextStartedActivity();
            // The installer intent has the APK MIME type, and its data path must hold the bytes
            // the server serves at that url.
            assertEquals("application/vnd.android.package-archive", install.getType());
            byte[] served;
            try (InputStream in = new URL(update.getStringExtra("url")).openStream()) {
                served = in.readAllBytes();
            }
            assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        } finally {
            // Puts version 1.0 back so checks in later tests find nothing newer.
            server.publishClient(1, "1.0");
            AppPreferences.getInstanceFromApp().saveLatestClient(null, false); // the kept offer would pop up on later screens
            AppPreferences.getInstanceFromApp().saveLatestClientData(null);
        }
    }
}

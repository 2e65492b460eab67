/*
 * Checks the designer's models and views against real storage and the test server. It covers
 * parcel round trips, the draft and cart stores, the order JSON read into two order models, stored
 * stickers and their group list, the region picker, and the crop window's limits. reparcel writes
 * a value, reads it back through its class's CREATOR, and requires every byte to be consumed and
 * the copy to marshal to the same bytes. at walks an object graph by reflection so nested model
 * fields can be checked by path. data sends a ServerApi call, waits for its Reply, and unwraps its
 * data.
 */
package com.lorsatro.diy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.cylaria.app.AppConfig;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.shop.widget.AddressPickerDialog;

import com.lorsatro.diy.api.model.OrderObj;
import com.lorsatro.diy.cart.AddressDialogFragment;
import com.lorsatro.diy.components.database.StickerDatabaseHelper;
import com.lorsatro.diy.crop.CropActivity;
import com.lorsatro.diy.crop.cropwindow.edge.CropHandle;
import com.lorsatro.diy.crop.geometry.CropRectCalculator;
import com.lorsatro.diy.json.model.OrderDetail;
import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.model.Draft;
import com.lorsatro.diy.model.Quark;
import com.lorsatro.diy.model.StickerItem;
import com.lorsatro.diy.order.CartManager;
import com.lorsatro.diy.order.DraftManager;
import com.lorsatro.diy.pcard.PhotoCard;
import com.lorsatro.diy.sticker.StickerFragment;
import com.lorsatro.diy.sticker.StickerManager;
import com.lorsatro.diy.ui.hlistview.HListView;

/** The designer's models, stores and views: parcels, files, the order JSON, stickers, regions, crop window, HListView. */
public class DesignerModelsTest extends ShopTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A PNG photo of the given size in app storage, as a file URI. */
    static String photo(String name, int width, int height) throws Exception {
        // ImageIO writes a real PNG of the given size, filled with black RGB pixels, into the
        // app's files directory.
        File file = new File(app().getFilesDir(), name + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return "file://" + file.getPath();
    }

    /**
     * Builds one string per quark as "path|title", adding "|photoName" when withNames is true. The
     * parcel check passes false, which leaves photo names out of that comparison.
     */
    static List<String> quarks(PhotoCard card, boolean withNames) {
        List<String> out = new ArrayList<String>();
        for (Quark q : card.quarks) {
            out.add(q.getFilePath() + "|" + q.getTitle() + (withNames ? "|" + q.getPhotoName() : ""));
        }
        return out;
    }

    /**
     * The raw bytes of a marshalled parcel, used to compare two values byte for byte.
     */
    static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** Writes value to a parcel and reads it back through its class's CREATOR; every byte must be read. */
    @SuppressWarnings("unchecked")
    static <T extends Parcelable> T reparcel(T value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        // Rewinds to the start so the read begins at the written parcelable.
        parcel.setDataPosition(0);
        T copy = (T) parcel.readParcelable(value.getClass().getClassLoader());
        // A CREATOR that reads fewer values than writeToParcel wrote leaves the position short of
        // the data size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        // Marshalling the copy must give the same bytes as the original, so nothing written is
        // lost when it is read.
        assertArrayEquals(bytes(value), bytes(copy));
        return copy;
    }

    /** Follows field names and list indexes ("products.0.express.expressName"). */
    static Object at(Object o, String path) throws Exception {
        // For "products.0.express.expressName": the field products, then list index 0, then the
        // field express, then expressName. getDeclaredField only finds fields declared on the
        // object's own class.
        for (String name : path.split("\\.")) {
            if (o instanceof List) {
                o = ((List<?>) o).get(Integer.parseInt(name));
            } else {
                Field field = o.getClass().getDeclaredField(name);
                field.setAccessible(true);
                o = field.get(o);
            }
        }
        return o;
    }

    @Test
    public void photoCardSurvivesParcelDraftAndCartAndGoesBackToTheDraftsWhenRemoved() throws Exception {
        PhotoCard card = new PhotoCard();
        // The first quark is a 60x40 photo with a title; the second is 40x60 with none.
        card.quarks.add(new Quark(photo("a", 60, 40), "Hello"));
        card.quarks.add(new Quark(photo("b", 40, 60)));

        // The 30x20 cover is stored with the draft. Its width is checked below to show the cover
        // comes back.
        DraftManager.saveDraft(card, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        Draft draft = DraftManager.loadDrafts().get(0);
        assertTrue(draft.mDraftName.startsWith("PhotoCard-"));
        assertEquals(30, draft.mCover.getWidth());
        PhotoCard saved = (PhotoCard) draft.mProduct;
        assertEquals(quarks(card, true), quarks(saved, true));
        PhotoCard parcelled = reparcel(saved);
        assertEquals(draft.mDraftName, parcelled.getDraftName());
        assertEquals(quarks(card, false), quarks(parcelled, false));

        // Adding a draft to the cart takes it out of the drafts.
        assertTrue(CartManager.saveToCart(saved, draft.mCover, null));
        assertEquals(0, DraftManager.countDrafts());
        Cart cart = CartManager.loadCarts().get(0);
        assertEquals("PhotoCard", cart.getCategory());
        assertEquals(2, cart.getPhotoNames().size());
        // The second photo must exist as a non-empty file under the cart's directory.
        assertTrue(new File(cart.getFileUrl(), cart.getPhotoNames().get(1)).length() > 0);
        assertEquals(quarks(card, true), quarks((PhotoCard) cart.getmProduct(), true));
        // The new count must survive a fresh load of the carts.
        CartManager.updateProductCount(cart.getCartName(), 3);
        assertEquals(3, CartManager.loadCarts().get(0).getProductCount());

        CartManager.removeCart(cart.getCartName());
        assertEquals(0, CartManager.countCarts());
        assertEquals(quarks(card, true), quarks((PhotoCard) DraftManager.loadDrafts().get(0).mProduct, true));
    }

    /**
     * Lets a lambda hand a Reply to a ServerApi call.
     */
    interface Call {
        void send(Reply reply);
    }

    /**
     * The assertion message carries the reply's text and failure. Data of either response kind is
     * returned; any other kind gives null.
     */
    static Object data(Call call) {
        Reply reply = new Reply();
        call.send(reply);
        await(reply);
        assertTrue(reply.text + " " + reply.failure, reply.response != null);
        return reply.response instanceof DataResponse ? ((DataResponse<?>) reply.response).getData()
                : reply.response instanceof DataArrayResponse ? ((DataArrayResponse<?>) reply.response).getData() : null;
    }

    @Test
    public void bothOrderModelsReadTheServersOrderJsonAndKeepItThroughAParcel() throws Exception {
        ServerApi api = ServerApi.getInstance(app());
        // nanoTime modulo 1000000 gives a suffix of at most six digits.
        String nick = "dm" + System.nanoTime() % 1000000;
        LoginData user = registerAndLogin(nick);
        data(r -> api.addAddress("440000", "Guangdong", "440100", "Guangzhou", "440103", "Liwan", "Ann", "13800000000",
                "1 Pearl Road", r, "T"));
        // The new user's only address is the one just added, so its id is at index 0.
        int addressId = ((AddressQueryData) ((List<?>) data(r -> api.loadAddresses(r, "T"))).get(0)).getId();
        // Two cases of model 101 with one of the new user's phone case coupons, as checkout sends them.
        data(r -> api.createDiyOrder(r, addressId,
                "[{\"pid\":\"101\",\"num\":2,\"item_id\":\"it1\",\"thumbnail_path\":\"t.png\",\"print_path\":\"p.png\"}]",
                "[{\"classify_id\":\"1\",\"face_value\":\"10\",\"usetimes\":1}]", null, "T"));

        JSONObject order;
        // Reads the order list directly with the user's access token, so the models get the
        // server's raw JSON.
        try (InputStream in = new URL(AppConfig.BASE_URL + "m=diy&a=orderlist2&access_token=" + user.getAccess_token())
                .openStream()) {
            order = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("data").getJSONObject(0);
        }
        // The stand-in answers in the shop's order shape; products and state history in the
        // designer's own shape come from no call the app makes, so they are added here.
        order.put("products", new JSONArray("[{\"id\":5,\"count\":2,\"product_category\":\"PhoneShell\",\"items\":"
                + "[{\"item_id\":\"it1\",\"bucket\":\"wgc-android\"}],\"description\":\"{\\\"machine\\\":\\\"iPhone 6\\\"}\","
                + "\"express\":{\"id\":3,\"express_name\":\"SF\"},\"unit_price\":39}]"));
        order.put("state_history", new JSONArray("[{\"state_name\":\"NOT_PAID\",\"created_at\":\"2024-01-02 03:04:05\"}]"));
        // Copies the server's address into a parcel: the int id first, then six strings in fixed
        // order. The address class's CREATOR must read them in that order.
        JSONObject address = order.getJSONObject("address");
        Parcel addressParcel = Parcel.obtain();
        addressParcel.writeInt(address.getInt("id"));
        for (String key : new String[] {"recipient", "telephone", "state", "city", "district", "detail_address"}) {
            addressParcel.writeString(address.getString(key));
        }

        // Both order models are built from the same JSON and checked the same way.
        for (Parcelable model : new Parcelable[] {new OrderObj(order), new OrderDetail(order)}) {
            // The address travels only in a parcel.
            Field field = model.getClass().getDeclaredField("address");
            field.setAccessible(true);
            // The one address parcel is reused, so it is rewound before each createFromParcel.
            addressParcel.setDataPosition(0);
            // The CREATOR is looked up on the field's declared type, so each model gets its own
            // address class.
            field.set(model, ((Parcelable.Creator<?>) field.getType().getField("CREATOR").get(null))
                    .createFromParcel(addressParcel));
            // Every check runs on the model and on its reparcelled copy.
            for (Parcelable m : new Parcelable[] {model, reparcel(model)}) {
                assertEquals("NOT_PAID", at(m, "state"));
                assertEquals(order.getDouble("price"), ((Number) at(m, "price")).doubleValue(), 0.001);
                assertEquals(order.getDouble("express_price"), ((Number) at(m, "expressPrice")).doubleValue(), 0.001);
                assertEquals(addressId, at(m, "addressId"));
                assertEquals(1, ((List<?>) at(m, "coupons")).size());
                // The product description is a JSON string inside the order JSON, read into an
                // object with a machine field.
                assertEquals("iPhone 6", at(m, "products.0.description.machine"));
                assertEquals("SF", at(m, "products.0.express.expressName"));
                assertEquals("it1", at(m, "products.0.items.0.itemId"));
                assertEquals("2024-01-02 03:04:05", at(m, "stateHistory.0.createdAt"));
                assertEquals("Liwan", at(m, "address.district"));
                assertEquals("1 Pearl Road", at(m, "address.detailAddress"));
            }
        }
    }

    @Test
    public void storedStickersFormGroupsThatThePickersListLaysOutSideBySide() throws Exception {
        // The helper is released once the queries are done.
        Dao<StickerItem, Integer> dao = OpenHelperManager.getHelper(app(), StickerDatabaseHelper.class).getStickerDao();
        StickerItem ready = new StickerItem("http://stickers.example/",
                new JSONObject("{\"id\":7,\"group_id\":3,\"image_md5\":\"abc\",\"image_url\":\"s7.png\"}"));
        ready.setStatus(2);
        ready.setRaw("sticker/sticker_1_2.png");
        // This sticker keeps its default status, so its group 4 is expected to be absent from the
        // groups.
        StickerItem loading = new StickerItem("http://stickers.example/", new JSONObject("{\"id\":8,\"group_id\":4}"));
        dao.create(ready);
        dao.create(loading);
        StickerItem back = dao.queryForId(7);
        OpenHelperManager.releaseHelper();
        assertEquals("http://stickers.example/s7.png", back.getImageUrl());
        assertEquals(Arrays.asList(3, "abc", 2, "sticker/sticker_1_2.png"),
                Arrays.asList(back.getGroupId(), back.getImageMd5(), back.getStatus(), back.getRaw()));

        // Only finished stickers (status 2) are listed, after the two built-in groups.
        StickerManager.getInstance().reload();
        // Two built-in groups plus group 3 make three groups, and the entry at index 2 has key 3.
        assertEquals(3, StickerManager.stickerGroups.size());
        assertEquals(3, StickerManager.stickerGroups.keyAt(2));
        assertEquals("sticker/sticker_1_2.png", StickerManager.stickerGroups.valueAt(2).get(0).getRaw());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The fragment is shown inside android.R.id.content under the tag "stickers".
        new StickerFragment().show(activity.getFragmentManager(), android.R.id.content, "stickers");
        // Waits until the list exists and has been laid out with a width.
        waitFor(() -> activity.findViewById(R.id.sticker_group_list) != null
                && activity.findViewById(R.id.sticker_group_list).getWidth() > 0);
        HListView list = (HListView) activity.findViewById(R.id.sticker_group_list);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View item = list.getChildAt(i);
            assertTrue(item.getWidth() > 0);
            assertEquals(list.getHeight(), item.getHeight());
            // Each item starts where the previous one ends, and the first starts at 0, so the
            // items sit side by side with no gaps.
            assertEquals(i == 0 ? 0 : list.getChildAt(i - 1).getRight(), item.getLeft());
        }
    }

    /**
     * Reads every adapter item as a String, in adapter order.
     */
    static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            out.add((String) spinner.getAdapter().getItem(i));
        }
        return out;
    }

    @Test
    public void addressPickerListsTheShippedRegionsAndHandsBackTheChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A lambda can only capture effectively final variables, so the callback writes its values
        // into this array.
        String[] chosen = new String[3];
        // withAddress preselects the province, city and zone that the spinners are expected to
        // show.
        AddressDialogFragment picker = new AddressDialogFragment().withAddress("Guangdong", "Shenzhen", "Futian")
                .setCallback((province, city, zone) -> {
                    chosen[0] = province;
                    chosen[1] = city;
                    chosen[2] = zone;
                });
        picker.show(activity.getFragmentManager(), "address");
        // No layout pass here: the host's spinners call their listener from setSelection at once.
        activity.getFragmentManager().executePendingTransactions();
        AddressPickerDialog dialog = (AddressPickerDialog) picker.getDialog();
        // The China channel lists every province but the special row 32.
        assertEquals(Arrays.asList("Beijing", "Guangdong"), items(dialog.getProvinceSpinner()));
        assertEquals(Arrays.asList("Guangzhou", "Shenzhen"), items(dialog.getCitySpinner()));
        assertEquals(Arrays.asList("Futian"), items(dialog.getZoneSpinner()));

        dialog.findViewById(R.id.btnOK).performClick();
        // Confirming without changing anything hands the preselected values back unchanged.
        assertArrayEquals(new String[] {"Guangdong", "Shenzhen", "Futian"}, chosen);
    }

    /**
     * Sends down, a move to the midpoint, a move to the end, then up at the end. All four events
     * share one down time and are 10 ms apart.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{fromX, fromY}, {(fromX + toX) / 2, (fromY + toY) / 2}, {toX, toY}, {toX, toY}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the photo's real size
    public void cropWindowStaysInsideTheImageWhenDragged() throws Exception {
        // A 400x200 photo with ratio 1 asks for a square window.
        Intent intent = new Intent(app(), CropActivity.class).putExtra("image_uri", photo("crop", 400, 200))
                .putExtra("ratio", 1f);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        View overlay = activity.findViewById(R.id.CropOverlayView);
        waitFor(() -> overlay.getWidth() > 0 && CropHandle.getCropWidth() > 0);
        // The rectangle the image occupies inside the overlay, which the window must stay within.
        Rect image = CropRectCalculator.calculateRect(400, 200, overlay.getWidth(), overlay.getHeight());
        float size = CropHandle.getCropWidth();
        // The image is wider than it is tall, so the square window starts as tall as the image.
        assertEquals(image.height(), size, 0.5f);
        assertEquals(size, CropHandle.getCropHeight(), 0.5f);

        // The middle moves the window; it stops at the image's right and bottom edges.
        float midX = (CropHandle.LEFT.getPosition() + CropHandle.RIGHT.getPosition()) / 2;
        float midY = (CropHandle.TOP.getPosition() + CropHandle.BOTTOM.getPosition()) / 2;
        // The drag reaches far past the image, so the window only stops because it is clamped to
        // the image's edges.
        drag(overlay, midX, midY, midX + 5000, midY + 5000);
        assertEquals(image.right, CropHandle.RIGHT.getPosition(), 0.5f);
        assertEquals(image.bottom, CropHandle.BOTTOM.getPosition(), 0.5f);
        assertEquals(size, CropHandle.getCropWidth(), 0.5f);
        // The top left corner grows the window, keeping its ratio, no further than the image.
        drag(overlay, CropHandle.LEFT.getPosition(), CropHandle.TOP.getPosition(), -5000, -5000);
        assertEquals(image.top, CropHandle.TOP.getPosition(), 0.5f);
        // The window already spans the full image height, so the corner cannot grow it. Left stays
        // one window width from the right.
        assertEquals(image.right - size, CropHandle.LEFT.getPosition(), 0.5f);

        activity.findViewById(R.id.crop_bt_crop).performClick();
        // The rectangle holds left, top, right and bottom as fractions of the image. A 200 px
        // square at the right of the 400 px image gives 0.5, 0, 1 and 1.
        float[] rect = shadowOf(activity).getResultIntent().getFloatArrayExtra("crop_rect");
        assertEquals(1f, rect[2], 0.01f);
        assertEquals(1f, rect[3], 0.01f);
        assertEquals(0f, rect[1], 0.01f);
        assertEquals(0.5f, rect[0], 0.01f);
    }
}

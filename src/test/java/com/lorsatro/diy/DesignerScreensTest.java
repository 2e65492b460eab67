/*
 * Robolectric tests that drive the phone-case designer from model choice to cart and drafts, using
 * real rendering from the class's native graphics mode so pixels can be read back. openDesigner
 * starts the model list, clicks a model and builds the designer from the intent that list fires,
 * because activities are not started by themselves under Robolectric. redPhoto writes a red PNG
 * and serves it through the Photos provider registered as the media store, so the gallery and
 * designer load a known picture. Success is checked by centrePixel turning red, by preview child
 * counts and by the records CartManager and DraftManager load. Tests that touch the cart or drafts
 * register and log in first under a fresh name.
 */
package com.lorsatro.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;

import com.lorsatro.diy.design.CaseStyleChooserActivity;
import com.lorsatro.diy.design.CaseStyleSet;
import com.lorsatro.diy.design.StyleGroup;
import com.lorsatro.diy.gallery.GalleryActivity;
import com.lorsatro.diy.json.JsonUtils;
import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.model.CustomCase;
import com.lorsatro.diy.model.Draft;
import com.lorsatro.diy.order.CartManager;
import com.lorsatro.diy.order.DraftManager;
import com.lorsatro.diy.phone.AssetLoader;
import com.lorsatro.diy.phone.CasePreview;
import com.lorsatro.diy.phone.CustomizedCase;
import com.lorsatro.diy.phone.ModelList;
import com.lorsatro.diy.sticker.StickerView;
import com.lorsatro.diy.sticker.TextActivity;

/** The phone-case designer: model list, designer, gallery, stickers and text. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignerScreensTest extends ShopTestBase {

    /**
     * Runs the work queued on the main looper, so effects of a click or group expansion are in the
     * views before the test reads them.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the model list, picks Samsung / Galaxy S5 and starts the designer it opens. */
    static CustomizedCase openDesigner() {
        // The model list loads its data asynchronously, so the test waits until the adapter exists
        // and has rows before expanding anything.
        ModelList list = Robolectric.buildActivity(ModelList.class, new Intent().putExtra("type", "2")).setup().get();
        ExpandableListView models = list.findViewById(R.id.expandableListView);
        waitFor(() -> models.getExpandableListAdapter() != null && models.getCount() > 0);
        // Flat positions count groups and expanded children together. With only group 1 expanded,
        // position 0 is group 0, 1 is group 1 and 2 is its first child, the Galaxy S5 row.
        models.expandGroup(1);
        idle();
        models.performItemClick(null, 2, 0);
        // The designer is built from the captured intent so it gets the extras the list put in,
        // such as mid and model_name.
        Intent designer = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomizedCase.class.getName(), designer.getComponent().getClassName());
        CustomizedCase activity = Robolectric.buildActivity(CustomizedCase.class, designer).setup().visible().get();
        View templates = activity.findViewById(R.id.diy_templates);
        // The test treats the templates button becoming enabled as the point the designer is ready
        // to use.
        waitFor(templates::isEnabled);
        return activity;
    }

    /**
     * Draws the view into an offscreen bitmap of its laid-out size and reads the middle, e.g.
     * (360, 640) for 720 by 1280. The view must already have a nonzero size, since createBitmap
     * rejects zero width or height.
     */
    static int centrePixel(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Sends a real down then up gesture, 50 ms apart at the view's centre, through
     * dispatchTouchEvent, so the view's own touch handling runs rather than only a click listener.
     */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A red picture in the device's media store, as the gallery finds it. */
    static File redPhoto() throws IOException {
        // A 300 by 600 solid red PNG in the cache dir, so any pixel of it drawn unscaled reads as
        // Color.RED.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One row makes one album named Camera holding one photo whose _data is the file path just
        // written.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "bucket_display_name"});
        cursor.addRow(new Object[] {7L, file.getPath(), "Camera"});
        // Registering under MediaStore.AUTHORITY sends media-store queries to Photos, which
        // answers them with this cursor.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY).get().rows = cursor;
        return file;
    }

    /** The device's media store, holding the rows a test puts in. */
    public static class Photos extends ContentProvider {
        /**
         * Returned from every query whatever its URI, projection or selection; it stays null, so
         * queries yield null, until a test sets it.
         */
        MatrixCursor rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so it can be attached and queried.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are ignored: insert yields null, and delete and update report zero rows changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void diyTabCountsTheCartAndOpensIt() throws IOException {
        // A nanoTime suffix gives each run a new account, so registration does not clash with
        // earlier ones.
        registerAndLogin("tab" + System.nanoTime());
        designerWithPhoto().findViewById(R.id.button_done).performClick();
        // Saving completes asynchronously, so the test waits for the single cart entry before
        // opening the main screen.
        waitFor(() -> CartManager.countCarts() == 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.tab_button_customized).performClick();
        idle();
        // The badge shows the cart count as text, here one design saved.
        assertEquals("1", ((TextView) main.findViewById(R.id.pending_orders_count)).getText().toString());
        main.findViewById(R.id.rl_my_travel_cart).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingModelOpensDesignerForIt() {
        CustomizedCase designer = openDesigner();
        assertEquals("201", designer.getIntent().getStringExtra("mid"));
        assertEquals("Galaxy S5", designer.getIntent().getStringExtra("model_name"));
        // the model's own material among those the server offers for it
        TextView material = designer.findViewById(R.id.button_category);
        waitFor(() -> material.getText().toString().equals("Hard shell"));

        designer.findViewById(R.id.button_cart).performClick();
        // The cart button opens a dialog with one row per material. The row whose check mark is
        // visible is the current choice; if several were, the last wins, and if none, chosen stays
        // null and the click below fails.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.invoice_title_select_list_container);
        View chosen = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.invoice_title_select_check).getVisibility() == View.VISIBLE) {
                chosen = rows.getChildAt(i);
            }
        }
        chosen.performClick(); // the material already chosen stays marked
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.invoice_title_select_check).getVisibility());
    }

    @Test
    public void photoPickedForSlotIsDrawnIntoPreview() throws IOException {
        redPhoto();
        CustomizedCase designer = openDesigner();
        CasePreview preview = designer.findViewById(R.id.case_preview);
        View area = designer.findViewById(R.id.case_container);
        // Checked before picking, so a later red centre can only come from the chosen photo.
        assertNotEquals(Color.RED, centrePixel(area));

        tap(preview);
        Intent pick = shadowOf(designer).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().visible().get();
        ListView albums = gallery.findViewById(R.id.album_list);
        // Exactly one album is expected because the provider's only row belongs to the Camera
        // bucket.
        waitFor(() -> albums.getAdapter() != null && albums.getCount() == 1);
        shadowOf(albums).performItemClick(0);
        GridView photos = gallery.findViewById(R.id.gallery_grid);
        idle();
        // Makes the grid build its child views, so getChildAt(0) returns the first photo cell.
        shadowOf(photos).populateItems();
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // Picking a photo finishes the gallery, leaving its answer in the result intent.
        assertTrue(gallery.isFinishing());

        // The gallery's answer is handed back against the pick intent, as if the gallery had
        // returned to the designer.
        shadowOf(designer).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        waitFor(() -> centrePixel(area) == Color.RED);
    }

    /** A designer for Galaxy S5 with the red photo in its one slot. */
    static CustomizedCase designerWithPhoto() throws IOException {
        // Skips the gallery and answers the pick with the file URI directly.
        File photo = redPhoto();
        CustomizedCase designer = openDesigner();
        CasePreview preview = designer.findViewById(R.id.case_preview);
        tap(preview);
        Intent pick = shadowOf(designer).getNextStartedActivity();
        shadowOf(designer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> centrePixel(preview) == Color.RED);
        return designer;
    }

    /** Picks a style by id on the style chooser; returns its answer. */
    static Intent chooseStyle(String styleId) {
        // Style rows carry their style id as a view tag, so findViewWithTag finds the row to click
        // before OK sends the answer.
        CaseStyleChooserActivity chooser = styleChooser();
        chooser.findViewById(R.id.listview).findViewWithTag(styleId).performClick();
        chooser.findViewById(R.id.ok).performClick();
        return shadowOf(chooser).getResultIntent();
    }

    /** The style chooser, offered the model's styles. */
    static CaseStyleChooserActivity styleChooser() {
        // The offer is built from the "styles" list in the GalaxyS4 style asset, put under the
        // package name plus ".style".
        List<String> styles = JsonUtils.getStringList(JsonUtils.parseJson(
                AssetLoader.create(RuntimeEnvironment.getApplication()).readModelStyle("GalaxyS4")), "styles");
        Intent offer = new Intent().putExtra(RuntimeEnvironment.getApplication().getPackageName() + ".style",
                new CaseStyleSet(styles, RuntimeEnvironment.getApplication()));
        return Robolectric.buildActivity(CaseStyleChooserActivity.class, offer).setup().visible().get();
    }

    @Test
    public void styleRowReusedForAnotherGroupShowsThatGroupsStyle() {
        ListView list = styleChooser().findViewById(R.id.listview);
        ImageView thumb = list.getChildAt(0).findViewById(R.id.style_thumb);
        // Waits for group 0's thumbnail so that image is in place before the row is reused.
        waitFor(() -> thumb.getDrawable() != null);
        // Passing row 0 as the convertView for position 1 makes the adapter rebind a used row, as
        // a scrolling list does. Its thumb must then carry one of group 1's style ids.
        list.getAdapter().getView(1, list.getChildAt(0), list);
        StyleGroup other = (StyleGroup) list.getAdapter().getItem(1);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < other.getStyleCount(); i++) {
            ids.add(other.getStyle(i).getId());
        }
        assertTrue(ids.contains(thumb.getTag()));
    }

    @Test
    public void savingPutsTheModelInTheCartAndLeavingKeepsADraft() throws IOException {
        registerAndLogin("designer" + System.nanoTime());
        CustomizedCase designer = designerWithPhoto();
        designer.onActivityResult(2, Activity.RESULT_OK, chooseStyle("201")); // the clear soft case
        designer.findViewById(R.id.button_done).performClick();
        // Saving finishes the designer and starts the cart screen.
        waitFor(designer::isFinishing);
        assertEquals(CartActivity.class.getName(), shadowOf(designer).getNextStartedActivity().getComponent().getClassName());
        List<Cart> carts = CartManager.loadCarts();
        assertEquals(1, carts.size());
        // The cart entry's product is the designed case, carrying model id, name and the style
        // chosen above.
        CustomCase inCart = (CustomCase) carts.get(0).getmProduct();
        assertEquals("201", inCart.getmMid());
        assertEquals("Galaxy S5", inCart.getDisplayName());
        assertEquals("201", inCart.getStyleId());

        designer = designerWithPhoto();
        // A second design with a photo: going back asks what to do, and the dialog's second button
        // leaves while keeping the design as a draft.
        designer.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        leave.findViewById(R.id.widget_actiondialog2_second).performClick();
        assertTrue(designer.isFinishing());
        List<Draft> drafts = DraftManager.loadDrafts();
        assertEquals(1, drafts.size());
        assertEquals("Galaxy S5", ((CustomCase) drafts.get(0).mProduct).getDisplayName());
        DraftsActivity kept = Robolectric.buildActivity(DraftsActivity.class).setup().visible().get();
        ListView list = kept.findViewById(R.id.draft_list);
        // The drafts screen lists its single entry once loaded, and its texts include the model
        // name.
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).toString(), texts(list).contains("Galaxy S5"));
    }

    @Test
    public void stickerAndTextGoOntoTheCase() {
        registerAndLogin("sticker" + System.nanoTime());
        CustomizedCase designer = openDesigner();
        CasePreview preview = designer.findViewById(R.id.case_preview);

        // Each round opens the sticker pager, clicks its first sticker and expects one more child
        // in the preview, with the pager gone and the designer still open.
        for (int i = 1; i <= 2; i++) {
            designer.findViewById(R.id.diy_sticker).performClick();
            idle();
            ViewGroup pager = designer.findViewById(R.id.pager);
            // The first sticker's image must already be decoded into a bitmap before it is picked.
            assertNotNull(((BitmapDrawable) ((ImageView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getDrawable()).getBitmap());
            ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
            idle();
            assertEquals(i, preview.getChildCount());
            assertTrue(designer.findViewById(R.id.pager) == null && !designer.isFinishing());
        }

        designer.findViewById(R.id.diy_text).performClick();
        Intent edit = shadowOf(designer).getNextStartedActivity();
        // Only setup is needed here; the text and the click produce the result intent without the
        // activity being shown.
        TextActivity text = Robolectric.buildActivity(TextActivity.class, edit).setup().get();
        ((EditText) text.findViewById(R.id.text_to_go)).setText("Hello case");
        text.findViewById(R.id.go).performClick();
        shadowOf(designer).receiveResult(edit, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        idle();
        // Two stickers plus the text make three children, and the text is last because it was
        // added last.
        assertEquals(3, preview.getChildCount());
        assertEquals("Hello case", ((StickerView) preview.getChildAt(2)).getText());
        designer.findViewById(R.id.button_done).performClick();
        waitFor(designer::isFinishing);
        // The saved case records all three items, stickers and text alike, in its sticker infos.
        assertEquals(3, ((CustomCase) CartManager.loadCarts().get(0).getmProduct()).getStickerInfos().size());
    }
}

/*
 * Follows a designed phone case from the cart to an order: cart totals, confirming with and
 * without an address, choosing a coupon, the payment screens, and a shipped order's tracking. Each
 * test registers a fresh user. It seeds cart entries through CartManager.saveToCart and server
 * data through ServerApi calls whose Reply it awaits. It then builds the activities in the order a
 * user reaches them, taking each next intent from the previous activity's shadow. Totals are read
 * as text and checked only by their ending, so any currency prefix is left open.
 */
package com.lorsatro.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.cylaria.app.ServerApi;
import cn.cylaria.app.ShopTestBase;
import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.CreateOrderData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.dg.service.UploadService;
import cn.cylaria.wgc.activity.MyCouponsOrCodeActivity;
import cn.cylaria.wgc.activity.MyOrderActivity;

import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.model.CustomCase;
import com.lorsatro.diy.order.CartManager;

/** From the cart to an order: cart totals, confirming, paying and the order's detail. */
public class CheckoutTest extends ShopTestBase {

    /**
     * The ServerApi instance for the test application. Its calls report into a Reply and take "T"
     * as their last argument.
     */
    static ServerApi api() {
        return ServerApi.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A designed case for a model, put in the cart as the designer leaves it; returns its cart name. */
    static String caseInCart(String pid, String model) {
        // The 120x240 size matches the bitmap set on the product below.
        CustomCase product = new CustomCase(120, 240);
        // The model name passed here is the text the cart rows are later matched by.
        product.setModelId("GalaxyS4", model, "Samsung_GalaxyS4");
        product.setPid(pid);
        product.setmMid(pid);
        product.setType("2");
        product.setmClassfyid("1"); // phone cases
        product.setStickerInfos(new ArrayList<>());
        product.setBitmap(Bitmap.createBitmap(120, 240, Bitmap.Config.ARGB_8888), null);
        // Diffing the cart names from before and after the save finds the new cart whatever its
        // naming scheme. If the save reused an existing name, the difference would be empty and
        // the size check fails.
        List<String> before = names();
        assertTrue(CartManager.saveToCart(product, null, null));
        List<String> after = names();
        after.removeAll(before);
        assertEquals(1, after.size()); // a new cart, also within the second of the one before
        return after.get(0);
    }

    static List<String> names() {
        List<String> names = new ArrayList<>();
        for (Cart cart : CartManager.loadCarts()) {
            names.add(cart.getCartName());
        }
        return names;
    }

    /**
     * Adds one fixed address and waits for the server. The checkout test later expects this
     * recipient to be preselected on the confirm screen.
     */
    static void addAddress() {
        Reply added = new Reply();
        api().addAddress("11", "Beijing", "1101", "Beijing", "110101", "Dongcheng", "Li Lei", "13800000000",
                "1 Main Street", added, "T");
        await(added);
    }

    /** The cart row of a model, or null while it is not shown. */
    static View row(ListView rows, String model) {
        // Only the children currently laid out are scanned, so a row scrolled out of view counts
        // as not shown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.item_name);
            if (name != null && name.getText().toString().equals(model)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    static String price(ListView rows, String model) {
        View row = row(rows, model);
        // Returning "" rather than null lets endsWith run safely inside waits before the row
        // appears.
        return row == null ? "" : ((TextView) row.findViewById(R.id.item_price)).getText().toString();
    }

    static String shown(ConfirmOrderActivity confirm) {
        return ((TextView) confirm.findViewById(R.id.confirm_order_price_total)).getText().toString();
    }

    static ConfirmOrderActivity confirm(ArrayList<String> cartNames) {
        // The cart names travel as a serializable list extra on an explicit intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("cart_product_list", cartNames);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    @Test
    public void cartTotalFollowsCountsAndRemoval() {
        registerAndLogin("cart" + System.nanoTime());
        String six = caseInCart("101", "iPhone 6");
        String plus = caseInCart("102", "iPhone 6 Plus");
        // visible() attaches the window, so the list lays out its rows and row() can find them.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().visible().get();
        ListView rows = cart.findViewById(R.id.cartList);
        waitFor(() -> price(rows, "iPhone 6").endsWith("39.0"));
        // Raising the count from 1 to 2 doubles the row price from 39.0 to 78.0 straight away,
        // with no wait.
        row(rows, "iPhone 6").findViewById(R.id.add_count_btn).performClick();
        assertTrue(price(rows, "iPhone 6").endsWith("78.0"));

        // Both names are passed again after the deletion below. The expected 88.0 means only the
        // cart that still exists is counted.
        ArrayList<String> both = new ArrayList<>(List.of(six, plus));
        ConfirmOrderActivity confirm = confirm(both);
        waitFor(() -> shown(confirm).endsWith("123.0")); // 2 x 39 + 45, shipping free over 99

        cart.findViewById(R.id.priceText).performClick(); // edit
        // Entering edit mode changes the rows. populateItems rebuilds the list's children so the
        // delete button can be found.
        shadowOf(rows).populateItems();
        row(rows, "iPhone 6 Plus").findViewById(R.id.btn_delete).performClick();
        // Runs the main-looper work posted by the delete before the done click commits the edit.
        shadowOf(Looper.getMainLooper()).idle();
        cart.findViewById(R.id.priceText).performClick(); // done: the removal is kept
        // Polls the stored carts until the removal has been written.
        waitFor(() -> CartManager.loadCarts().size() == 1);
        ConfirmOrderActivity after = confirm(both);
        waitFor(() -> shown(after).endsWith("88.0")); // 2 x 39 + 10 shipping
    }

    @Test
    public void confirmWithoutAddressAsksForOne() {
        registerAndLogin("noaddr" + System.nanoTime());
        ConfirmOrderActivity confirm = confirm(new ArrayList<>(List.of(caseInCart("101", "iPhone 6"))));
        View empty = confirm.findViewById(R.id.address_empty_row);
        waitFor(empty::isShown);
        // In these tests this row's click submits the order. With no address it only shows a toast
        // and starts nothing.
        confirm.findViewById(R.id.confirm_order_remark_row).performClick();
        // The toast uses a custom view, so the message is read from its toast_text view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(confirm.getString(R.string.msg_address_required), toast.getText().toString());
        assertTrue(shadowOf(confirm).getNextStartedActivity() == null);

        ((ListView) confirm.findViewById(R.id.cart_listview)).getChildAt(0).performClick(); // the address row
        AddressManager book = Robolectric.buildActivity(AddressManager.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        TextView none = book.findViewById(android.R.id.empty);
        // A new user has no addresses, so the list's empty view shows the empty message.
        waitFor(() -> none.getText().toString().equals(book.getString(R.string.address_manager_empty)));
        book.findViewById(R.id.button_add).performClick();
        Intent add = shadowOf(book).getNextStartedActivity();
        AddressEdit edit = Robolectric.buildActivity(AddressEdit.class, add).setup().visible().get();
        ((EditText) edit.findViewById(R.id.edit_recipient)).setText("Han Meimei");
        ((EditText) edit.findViewById(R.id.edit_tel)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.edit_address)).setText("2 Side Street");
        edit.findViewById(R.id.button_save).performClick(); // no region yet: it asks for one
        // Idling commits the dialog fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) edit.getFragmentManager().findFragmentByTag("dialog")).dismiss();
        edit.findViewById(R.id.text_region).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ((DialogFragment) edit.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        // Idling after each selection lets the next spinner refill before it is set. The picker
        // ends with the region string checked below.
        for (int id : new int[] {R.id.dialog_address_province, R.id.dialog_address_city}) {
            ((Spinner) picker.findViewById(id)).setSelection(1); // Guangdong, then Shenzhen
            shadowOf(Looper.getMainLooper()).idle();
        }
        picker.findViewById(R.id.btnOK).performClick();
        assertEquals("Guangdong Shenzhen Futian", ((TextView) edit.findViewById(R.id.text_region)).getText().toString());
        edit.findViewById(R.id.button_save).performClick();
        waitFor(edit::isFinishing);
        // Delivers the edit screen's RESULT_OK to the book by hand, as if the edit had returned,
        // so the book shows the new address.
        shadowOf(book).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> texts(book.findViewById(R.id.address_list)).contains("Han Meimei"));
    }

    @Test
    public void checkingOutCreatesTheOrderAndPayingLeavesItUnpaid() throws Exception {
        registerAndLogin("buyer" + System.nanoTime());
        addAddress();
        caseInCart("201", "Galaxy S5");
        // Creating the service is all the test needs from it; it is not started with any command
        // here.
        Robolectric.buildService(UploadService.class).create(); // as startService would
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().visible().get();
        ListView rows = cart.findViewById(R.id.cartList);
        waitFor(() -> price(rows, "Galaxy S5").endsWith("39.0"));
        // The status button starts checkout. peek waits without using up the intent, and get then
        // takes it.
        cart.findViewById(R.id.status).performClick();
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        TextView recipient = confirm.findViewById(R.id.address_recipient);
        // Checks both that the recipient from addAddress is preselected and that the total
        // includes the 10 shipping.
        waitFor(() -> recipient.getText().toString().equals("Li Lei") && shown(confirm).endsWith("49.0")); // 39 + 10 shipping
        confirm.findViewById(R.id.confirm_order_remark_row).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        Reply orders = new Reply();
        // The filter asks for unpaid orders. A fresh user has exactly one: the one just confirmed.
        api().queryOrders(orders, "T", "NOT_PAID");
        List<?> unpaid = ((DataArrayResponse<?>) await(orders).response).getData();
        assertEquals(1, unpaid.size());
        OrderQueryData order = (OrderQueryData) unpaid.get(0);
        OrderProductList item = order.getProduct_list().get(0);
        assertEquals("Galaxy S5", item.getModel_name());
        assertEquals(1, item.getNum());
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("Galaxy S5"));
        // The order list's subtitle must show the item description the server holds for the
        // product.
        assertEquals(item.getItem_desc(), ((TextView) mine.findViewById(R.id.product_subtitle)).getText().toString());

        PayActivity payment = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        payment.findViewById(R.id.btn_use_coupons).performClick();
        Intent choose = shadowOf(payment).getNextStartedActivity();
        MyCouponsOrCodeActivity coupons = Robolectric.buildActivity(MyCouponsOrCodeActivity.class, choose).setup().get();
        ListView offered = coupons.findViewById(R.id.get_new_coupons_listview);
        waitFor(() -> offered.getChildCount() == 1); // the phone case coupons, on the tab it opens on
        // increment selects one coupon from the listed set. The header's right text then confirms
        // the choice.
        offered.getChildAt(0).findViewById(R.id.increment).performClick();
        coupons.getHeaderView().getRightText().performClick();
        // The coupon screen's result intent is handed to the payment screen by hand, as
        // Robolectric does not route it.
        shadowOf(payment).receiveResult(choose, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        TextView toPay = payment.findViewById(R.id.page_pay_total_price);
        waitFor(() -> toPay.getText().toString().endsWith("39.0")); // 49 less a 10 coupon
        Reply lowered = new Reply();
        api().queryOrders(lowered, "T", "NOT_PAID");
        // The server-side price to pay must drop as well; it is formatted with two decimals where
        // the screen ends in "39.0".
        assertEquals("39.00", ((OrderQueryData) ((DataArrayResponse<?>) await(lowered).response).getData().get(0)).getPrice_pay());

        payment.findViewById(R.id.page_pay_web_pay).performClick();
        waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        PageWebView web = Robolectric.buildActivity(PageWebView.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        String page = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The web payment page is the server's base URL with a query that names the order number.
        assertEquals(server.baseUrl() + "m=alipay&a=wap&order_no=" + order.getOrder_no(), page);
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Amount due: 39.00"));
        }
        // Paying through the client shows a dialog and leaves the payment screen open.
        payment.findViewById(R.id.page_pay_client_pay).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertTrue(!payment.isFinishing());

        PayingActivity paying = Robolectric.buildActivity(PayingActivity.class).setup().get();
        // The paying list must contain a row whose text includes the order number.
        waitFor(() -> texts(paying.findViewById(R.id.activity_paying_list)).stream().anyMatch(t -> t.contains(order.getOrder_no())));
    }

    @Test
    public void shippedOrderShowsProductsHistoryAndExpress() {
        registerAndLogin("shipped" + System.nanoTime());
        addAddress();
        Reply addresses = new Reply();
        api().loadAddresses(addresses, "T");
        int addressId = ((AddressQueryData) ((DataArrayResponse<?>) await(addresses).response).getData().get(0)).getId();
        Reply created = new Reply();
        // Creates an order directly on the server: two of product "201-soft", with no coupons.
        api().createDiyOrder(created, addressId, "[{\"num\":2,\"pid\":\"201-soft\",\"item_id\":\"c1\"}]", null, null, "T");
        String orderNo = ((CreateOrderData) ((DataResponse<?>) await(created).response).getData()).getOrder_no();
        // The test server marks the order shipped under the given tracking number.
        server.ship(orderNo, "SE20240001");

        // visible() is needed for the order list to lay out its rows.
        OrderDetailActivity orders = Robolectric.buildActivity(OrderDetailActivity.class).setup().visible().get();
        ListView list = orders.findViewById(R.id.orders_list);
        waitFor(() -> list.getChildCount() > 0);
        List<String> row = texts(list.getChildAt(0));
        // The first row must show the model and the shipping status string.
        assertTrue(row.toString(), row.contains("Galaxy S5") && row.contains(orders.getString(R.string.express_status_shipping)));
        list.getChildAt(0).findViewById(R.id.express_button).performClick();

        ExpressDetailActivity detail = Robolectric.buildActivity(ExpressDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        LinearLayout history = detail.findViewById(R.id.tracking_timeline);
        // The timeline holds two entries, payment and hand-over, once the tracking data has
        // loaded.
        waitFor(() -> history.getChildCount() == 2);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The tracking number line is the string resource formatted with the number.
        assertTrue(shown.toString(), shown.contains("Galaxy S5") && shown.contains("Shop Express")
                && shown.contains(detail.getString(R.string.express_tracking_number, "SE20240001")));
        // newest first
        assertTrue(texts(history.getChildAt(0)).toString().contains("Handed to Shop Express"));
        assertTrue(texts(history.getChildAt(1)).toString().contains("Payment received"));
    }
}

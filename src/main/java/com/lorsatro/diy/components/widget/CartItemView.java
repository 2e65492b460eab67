/*
 * Renders one shopping-cart entry as a vertical LinearLayout. init inflates the cart_item layout,
 * gives each control a click listener built from this view, and appends a one-dp divider; bind
 * then fills the fields from a Cart. The view holds two alternative layouts, a normal one with
 * quantity buttons and prices and a removal one with a delete button, and bind shows exactly one
 * of them based on showRemove. Price text comes from updatePrice, which bind calls last. The
 * package-visible fields context, cart, quantityText and handler are reachable by the listeners,
 * which live in the same package.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;

import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.util.DisplayUtil;
import com.lorsatro.diy.util.MiscUtil;

public class CartItemView extends LinearLayout {
    Context context;

    /**
     * Read only in bind, so setShowRemove must be called before bind for the change to appear;
     * toggling it afterwards shows nothing until the next bind.
     */
    private boolean showRemove;

    private View normalLayout;
    private TextView priceDescText;
    private TextView countText;
    private TextView priceText;
    private ImageView minusButton;
    private ImageView plusButton;

    private View removeLayout;
    private ImageView checkBox;
    private ImageView cover;
    private TextView title;
    private TextView subtitle;
    private String productType;
    private String mateName;
    private ImageView removeCover;
    private TextView removeTitle;
    private TextView removeSubtitle;

    TextView quantityText;
    private TextView editButton;
    private View removeButton;

    /**
     * Null until bind runs. updatePrice dereferences it, so updatePrice may only be called after
     * bind.
     */
    Cart cart;
    Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public CartItemView(Context context) {
        super(context);
        init(context);
    }

    public void setShowRemove(boolean enabled) {
        showRemove = enabled;
    }

    /**
     * Has two modes. For query-price carts, the three price fields get fixed resource strings, and
     * only the count line is formatted with the product count. Otherwise the unit price, count and
     * total are shown.
     */
    final void updatePrice() {
        if (cart.ismIsQueryPrice()) {
            priceDescText.setText(R.string.price_query);
            countText.setText(context.getString(R.string.item_price_info, cart.getProductCount()));
            priceText.setText(R.string.price_query_total);
        } else {
            String oriPrice = String.valueOf(cart.getmPrice());
            // The total comes from MiscUtil.scaleAndRound on the unit price and count, narrowed to
            // float and printed with String.valueOf. A result of 12.5 therefore shows as "12.5"
            // and 12 as "12.0", before the currency prefix is prepended.
            float price = (float) MiscUtil.scaleAndRound(cart.getmPrice(), cart.getProductCount());
            String totalPrice = String.valueOf(price);

            priceDescText.setText(cart.getmPriceDesc().trim());
            countText.setText(context.getString(R.string.md_item_price_info, oriPrice, cart.getProductCount()).trim());
            priceText.setText(AppUtils.getCurrencySymbolPrefix(context)+ totalPrice);
        }
    }

    private void init(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);

        // Inflating with a null root drops the layout params declared on the layout's root, so the
        // view is added below with explicit fill-width, wrap-height params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.cart_item, null);
        normalLayout = view.findViewById(R.id.item_normal_layout);
        checkBox = (ImageView) view.findViewById(R.id.item_select);
        cover = (ImageView) view.findViewById(R.id.item_cover);

        title = (TextView) view.findViewById(R.id.item_name);
        subtitle = (TextView) view.findViewById(R.id.item_desc);

        minusButton = (ImageView) view.findViewById(R.id.reduce_count_btn);
        plusButton = (ImageView) view.findViewById(R.id.add_count_btn);
        quantityText = (TextView) view.findViewById(R.id.item_count);
        editButton = (TextView) view.findViewById(R.id.btn_edit);

        priceDescText = (TextView) view.findViewById(R.id.item_price_desc);
        countText = (TextView) view.findViewById(R.id.item_price_count);
        priceText = (TextView) view.findViewById(R.id.item_price);

        removeLayout = view.findViewById(R.id.remove_item_layout);
        removeCover = (ImageView) view.findViewById(R.id.item_delete_cover);
        removeTitle = (TextView) view.findViewById(R.id.item_delete_title);
        removeSubtitle = (TextView) view.findViewById(R.id.item_delete_desc);
        removeButton = view.findViewById(R.id.btn_delete);

        // Each control gets its own listener instance constructed with this view. The whole
        // inflated row gets one as well, which receives taps that no child with its own listener
        // consumes.
        checkBox.setOnClickListener(new CartNameClickListener(this));
        view.setOnClickListener(new CartRemoveClickListener(this));
        editButton.setOnClickListener(new CartProductClickListener(this));
        minusButton.setOnClickListener(new CartDecreaseClickListener(this));
        plusButton.setOnClickListener(new CartIncreaseClickListener(this));
        removeButton.setOnClickListener(new CartSelectClickListener(this));

        addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        // The divider is a plain ImageView with only a background colour, given a height of one dp
        // converted to pixels by DisplayUtil.
        ImageView divideView = new ImageView(this.context);
        divideView.setBackgroundColor(this.context.getResources().getColor(R.color.gray_c0));
        addView(divideView, new LayoutParams(LayoutParams.FILL_PARENT, DisplayUtil.dpToPx(1)));
    }

    /**
     * Each text and image field is rewritten on every call, so a view reused for another cart
     * keeps nothing visible from the previous one.
     */
    public void bind(Cart cart) {
        this.cart = cart;

        if (showRemove) {
            normalLayout.setVisibility(View.GONE);
            removeLayout.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            removeLayout.setVisibility(View.GONE);
        }

        // The cover and its copy in the removal layout show the same bitmap. The cover click
        // listener is attached only when a bitmap exists and is cleared otherwise, so a rebound
        // view never keeps the listener from an earlier cart.
        if (cart.getmCover() != null) {
            cover.setImageBitmap(cart.getmCover());
            removeCover.setImageBitmap(cart.getmCover());
            cover.setOnClickListener(new CartCoverClickListener(this));
        } else {
            cover.setImageResource(R.drawable.product_default_cover);
            removeCover.setImageResource(R.drawable.product_default_cover);
            cover.setOnClickListener(null);
        }
        removeTitle.setText(cart.getmProduct().getProductTitle().trim());
        title.setText(cart.getmProduct().getProductTitle().trim());

        String subtitleText = "";
        String category = cart.getCategory();
        // The subtitle is chosen by category. PhotoCard shows a page count, PhoneShell depends on
        // the product type, DxPhoneShell shows a fixed label, and any other category leaves it
        // empty.
        if (category.equals("PhotoCard")) {
            subtitleText = context.getString(R.string.item_photo_count, cart.getmProduct().getPageCount());
        } else if (category.equals("PhoneShell")) {
            productType = cart.getmProduct().getType();
            // A missing or empty product type is written back onto the product as "2". The type
            // check below then takes the "2" branch, and the cart's product keeps that type
            // afterwards.
            if (productType==null|| TextUtils.isEmpty(productType)){
                cart.getmProduct().setPid(cart.getmProduct().getPid());
                cart.getmProduct().setType("2");
                productType = cart.getmProduct().getType();
                Log.d("czh","type="+productType);

            }

                // The title is set above for every cart; the "2" and "3" branches set it again.
                if (cart.getmProduct().getType().equals("2")) {
                    // When no material name is set, the subtitle falls back to the generic shell
                    // label.
                    mateName = cart.getmProduct().getMateName();
                    if (mateName == null || TextUtils.isEmpty(mateName)) {
                        subtitleText = context.getString(R.string.md_classify_shell);
                    } else {
                        subtitleText = cart.getmProduct().getMateName();
                        Log.d("czh", "购物车---》" + subtitleText);
                    }
                    title.setText(cart.getmProduct().getProductTitle().trim());
                } else if (cart.getmProduct().getType().equals("3")) {
                    subtitleText = cart.getmProduct().getmGroupName();
                    title.setText(cart.getmProduct().getProductTitle().trim());

                }

        } else if (category.equals("DxPhoneShell")) {
            subtitleText = context.getString(R.string.md_classify_chjx_shell);
        }
        subtitle.setText(subtitleText.trim());
        removeSubtitle.setText(subtitleText.trim());
        quantityText.setText(String.valueOf(cart.getProductCount()).trim());
        // The checkbox is an ImageView, and only its drawable reflects the selection state.
        if (cart.ismIsSelected()) {
            checkBox.setImageResource(R.drawable.btn_select_orange);
        } else {
            checkBox.setImageResource(R.drawable.btn_select);
        }

        // Runs after cart is assigned, which updatePrice requires.
        updatePrice();
    }
}

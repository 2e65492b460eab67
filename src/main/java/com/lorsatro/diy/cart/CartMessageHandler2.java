/*
 * Receives Handler messages posted by CartFragment's list controls and applies them to the
 * fragment's shared cart state. Message code 100 removes a cart by name, 200 toggles one cart's
 * selection, 300 sends every displayed cart for pricing and 400 passes a cart to shareCart. The
 * remove and toggle paths edit owner.carts, then reset and refresh owner.adapter, so the list
 * redraws from that same list. Because handleMessage returns false, the Handler's own
 * handleMessage still runs after this callback.
 */
package com.lorsatro.diy.cart;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;

import com.lorsatro.diy.design.PhoneShellProduct;
import com.lorsatro.diy.json.RequestParams;
import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.model.CustomCase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles messages from child controls.
 */
class CartMessageHandler2 implements Handler.Callback {

	final CartFragment owner;

	CartMessageHandler2(CartFragment owner) {
		this.owner = owner;
	}
	
	/**
	 * Sends a pricing request to server.
	 */
	private void submitCart() {
		// Each displayed cart becomes one JSON item with id, a count fixed at 1 and its page
		// count. A DxPhoneShell cart adds style and designer_phone_shell_id, a PhoneShell cart
		// adds pid, and any other category keeps only the base fields.
		try {
			final JSONArray productList = new JSONArray();
			for (final Cart cart : owner.displayedCarts) {
				final JSONObject item = new JSONObject();
				item.put("id", cart.getCartName());
				final String category = cart.getCategory();
				item.put("count", 1);
				item.put("pages", cart.getmProduct().getPageCount());
				if (category.equals("DxPhoneShell")) {
					final PhoneShellProduct shell = (PhoneShellProduct) cart
							.getmProduct();
					item.put("style", shell.getThumbnail());
					item.put("designer_phone_shell_id", shell.getIndex());
				} else if (category.equals("PhoneShell")) {
					final CustomCase customCase = (CustomCase) cart
							.getmProduct();
					item.put("pid", customCase.getPid());
				}
				productList.put(item);
			}
			RequestParams params = new RequestParams();
			params.add("product_list", productList.toString());
			Log.d("dev", productList.toString());
			ServerApi.getInstance(owner.getActivity()).queryPrice(owner,
					productList.toString(), "car");
		} catch (final Exception e) {
			// A failure while building the list, such as a null category, is only logged, and no
			// price request is made.
			Log.e(CartFragment.class.getSimpleName(), e.toString(), e);
		}
	}

	/**
	 * Passes a cart on to the fragment.
	 */
	private void addCart(Cart cart) {
		try {
			owner.shareCart(cart);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes a cart from its container and notify the adapter.
	 */
	private void removeCartByName(String name) {
		// The size is read once and the loop stops right after removing, so indexes never run past
		// the shortened list. Only the first cart with a matching name is removed, and its name is
		// recorded in selectedNames.
		final int size = owner.carts.size();
		for (int i = 0; i < size; i++) {
			if (owner.carts.get(i).getCartName().equals(name)) {
				owner.carts.remove(i);
				owner.selectedNames.add(name);
				break;
			}
		}
		owner.adapter.setItems(owner.carts);
		owner.adapter.notifyDataSetChanged();
	}

	/**
	 * Toggles the selection status of a cart and notifies the adapter.
	 */
	private void toggleSelection(String name) {
		// Selecting a cart sets the select-all state (firstLoad and the footer icon) only when
		// every cart is now selected; deselecting any cart clears it. For example, with three
		// carts of which two are selected, selecting the third sets firstLoad and turns the footer
		// to icon_selected.
		for (Cart cart : owner.carts) {
			if (cart.getCartName().equals(name)) {
				boolean selected = !cart.ismIsSelected();
				cart.setmIsSelected(selected);
				if (selected) {
					boolean allMarked = true;
					for (final Cart currentCart : owner.carts) {
						if (currentCart.ismIsSelected()) {
							continue;
						}
						allMarked = false;
						break;
					}
					if (allMarked) {
						owner.firstLoad = true;
						owner.footerImage
								.setImageResource(R.drawable.icon_selected);
					}
				} else {
					owner.firstLoad = false;
					owner.footerImage.setImageResource(R.drawable.icon_unselected);
				}
				break;
			}
		}
		owner.adapter.setItems(owner.carts);
		owner.adapter.notifyDataSetChanged();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Codes 100 and 200 carry a cart name in obj, 400 carries a Cart and is skipped when obj
		// is null, and 300 needs no payload. Unknown codes are ignored.
		switch (msg.what) {
		case 100:
			removeCartByName((String) msg.obj);
			break;

		case 200:
			toggleSelection((String) msg.obj);
			break;

		case 300:
			submitCart();
			break;
		case 400:
			if (msg.obj != null) {
				addCart((Cart) msg.obj);
			}
			break;

		default:
			break;
		}
		return false;
	}
	
}

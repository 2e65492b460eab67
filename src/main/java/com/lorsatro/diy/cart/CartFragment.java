/*
 * Shows the saved carts in a list, lets the user pick some, and sends the picked ones to order
 * confirmation once their files are uploaded. LoadCartTask loads the carts and hands them back
 * through onCartsLoaded. The fragment's Handler, driven by CartMessageHandler2, is shared with
 * CartAdapter. submitOrder checks each cart folder for an "upload" marker: if every folder has one
 * it opens ConfirmOrderActivity directly; otherwise it broadcasts an upload request and listens
 * for status broadcasts through OrderStatusReceiver. Price results arrive through the ApiCallback
 * methods and are written into each cart before the adapter is refreshed.
 */
package com.lorsatro.diy.cart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.api.ApiCallback;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.api.javabeans.OrderProductUpload;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.dg.api.javabeans.QueryPriceData;
import cn.cylaria.dg.api.javabeans.ShareCartData;
import cn.cylaria.dg.service.UploadService;
import cn.cylaria.dg.util.PanelAnimations;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.ProgressDialog2;
import cn.cylaria.shop.widget.ShareCartView;
import cn.sharesdk.framework.PlatformActionListener;

import com.lorsatro.diy.ConfirmOrderActivity;
import com.lorsatro.diy.R;
import com.lorsatro.diy.components.adapter.CartAdapter;
import com.lorsatro.diy.json.model.OrderPriceItem;
import com.lorsatro.diy.json.model.OrderPriceSummary;
import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.model.Order;
import com.lorsatro.diy.order.CartManager;
import com.lorsatro.diy.order.FileStore;
import com.lorsatro.diy.util.TouchAreaUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartFragment extends BaseFragment implements ApiCallback {
	private static final String TAG = CartFragment.class.getSimpleName();
	private Handler handler;

	RelativeLayout shareLayout;
	private View shareMask;
	private ShareCartView shareView;
	private Button shareButton;
	ImageView headerImage;
	
	private ListView cartList;
	TextView titleText;
	TextView priceText;
	TextView statusText;
	private LinearLayout priceLayout;
	private LinearLayout checkoutLayout;
	
	CartAdapter adapter;
	View footerView;
	ImageView footerImage;
	
	/**
	 * displayedCarts is rebuilt from carts after loading and after removal; carts is the list the
	 * adapter shows and that selection and pricing read.
	 */
	ArrayList<Cart> displayedCarts;
	ArrayList<Cart> carts;
	ArrayList<String> selectedNames;
	
	boolean initialized;
	/**
	 * Must be set through setEditable before onCreateView, which reads it once to show or hide the
	 * header button.
	 */
	boolean editable = false;

	/**
	 * startUpload registers the receiver only while this is false; onDestroy unregisters it only
	 * while this is true.
	 */
	private boolean receiverRegistered = false;

	/**
	 * The service is started in onCreate and stopped in onDestroy, separately from any binding.
	 */
	Intent uploadIntent;
	/**
	 * onDestroy unbinds uploadConnection only while this is true.
	 */
	boolean serviceBound = false;
	/**
	 * onUploadFailed shows its failure toast only while this is false; startUpload resets it.
	 */
	boolean uploadSucceeded = false;

	private List<OrderProductList> productList = null;
	private Order order = null;
	private OrderQueryData orderQuery;

	ProgressDialog2 loadingDialog;

	private String productType;

	/**
	 * Set once a price response has been applied; onActivityResult resubmits the selected carts
	 * only after that.
	 */
	boolean priceQueried = false;
	boolean firstLoad = true;

	private PlatformActionListener shareListener = new ShareActionListener(this);

	/**
	 * Set by shareCart: the cover image path and its ".jpg" copy, which is passed to the share
	 * view.
	 */
	private String cartImagePath = null;
	private String shareImage = null;

	private void bindListeners() {
		shareButton.setOnClickListener(new ReminderClickListener(this));

		shareMask.setOnClickListener(new NoticeClickListener(this));

	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for request 100 is handled: message 300 is posted to the handler, and
		// if prices were already queried the currently selected carts are submitted again.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 100) {
				handler.sendEmptyMessage(300);
				if (priceQueried)
					submitOrder(getSelectedCartNames());
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the screen on until onDestroyView clears the flag.
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		orderQuery = new OrderQueryData();
		productList = new LinkedList<OrderProductList>();
		order = new Order();

		handler = new Handler(new CartMessageHandler2(this));
		displayedCarts = new ArrayList<Cart>();
		carts = new ArrayList<Cart>();
		selectedNames = new ArrayList<String>();
		initialized = false;

		uploadIntent = new Intent(getActivity(), UploadService.class);
		getActivity().startService(uploadIntent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.diy_cart_layout, null);
		shareLayout = (RelativeLayout) view.findViewById(R.id.share_layout);
		shareMask = view.findViewById(R.id.shareMask);
		shareView = (ShareCartView) view.findViewById(R.id.shareView);
		shareButton = (Button) view.findViewById(R.id.btnShare);
		headerImage = (ImageView) view.findViewById(R.id.btnEditOrCancel);
		titleText = (TextView) view.findViewById(R.id.title);
		priceText = (TextView) view.findViewById(R.id.priceText);
		
		cartList = (ListView) view.findViewById(R.id.cartList);
		statusText = (TextView) view.findViewById(R.id.status);
		
		footerView = inflater.inflate(R.layout.diy_cart_footer, null);
		footerImage = (ImageView) footerView.findViewById(R.id.btnEditOrCancelEdit);
		priceLayout = (LinearLayout) footerView.findViewById(R.id.priceLayout);
		checkoutLayout = (LinearLayout) footerView.findViewById(R.id.layout_check_out);
		priceLayout.setOnClickListener(new IntroClickListener(this));

		if (editable) {
			headerImage.setVisibility(View.VISIBLE);
		} else {
			headerImage.setVisibility(View.GONE);
		}

		bindListeners();

		headerImage.setOnClickListener(new FinishBroadcastClickListener(this));
		// Posted to the view's queue so it runs later on the UI thread, once the view is attached.
		view.post(TouchAreaUtil.expandTouchArea(headerImage, 0));
		
		titleText.setOnClickListener(new EditCancelListener(this));
		priceText.setOnClickListener(new EditToggleListener(this));

		// The footer stays hidden until onCartsLoaded finds at least one cart.
		footerView.setVisibility(View.GONE);
		checkoutLayout.setOnClickListener(new SelectAllListener(this));
		statusText.setOnClickListener(new CheckoutClickListener(this));
		
		adapter = new CartAdapter(getActivity(), handler);
		adapter.setShowRemove(false);
		// The footer is added before setAdapter, as ListView requires on older platform versions.
		cartList.addFooterView(footerView);
		cartList.setAdapter(adapter);
		cartList.setEmptyView(view.findViewById(android.R.id.empty));

		// Loading starts only after the adapter and footer exist, because onCartsLoaded uses both.
		loadCarts();

		return view;
	}

	private LoadCartTask loadCartTask;

	private void loadCarts() {
		// An unfinished load is cancelled first, so its result never reaches onCartsLoaded after
		// the new one starts.
		if (loadCartTask != null
				&& loadCartTask.getStatus() != AsyncTask.Status.FINISHED)
			loadCartTask.cancel(true);

		loadCartTask = new LoadCartTask(this);
		loadCartTask.execute();
	}

	/**
	 * A null or empty result leaves the lists, the adapter and the footer as they were. In every
	 * case the empty-view text changes to the loading-done message.
	 */
	final void onCartsLoaded(ArrayList<Cart> carts2) {
		if (carts2 != null && carts2.size() > 0) {
			displayedCarts.clear();
			displayedCarts.addAll(carts2);

			carts.clear();
			carts.addAll(carts2);
			adapter.setItems(carts);
			adapter.notifyDataSetChanged();

			handler.sendEmptyMessage(300);
			footerView.setVisibility(View.VISIBLE);
		}
		showEmptyText();
	}

	private void showEmptyText() {
		TextView tv = (TextView) getView().findViewById(
				android.R.id.empty);
		tv.setText(R.string.txt_cart_loading_done);
	}

	private RemoveCartTask priceTask;

	final void loadPrices(ArrayList<String> cartNames) {
		// An empty name list starts nothing. Otherwise any unfinished earlier task is cancelled,
		// and the new one receives the names as its single parameter.
		if (cartNames.size() > 0) {
			if (priceTask != null
					&& priceTask.getStatus() != AsyncTask.Status.FINISHED)
				priceTask.cancel(true);

			priceTask = new RemoveCartTask(this);
			priceTask.execute(cartNames);
		}
	}

	/**
	 * On success, displayedCarts is copied from carts and the footer is shown only if any cart
	 * remains; on failure nothing changes.
	 */
	void onCartsRemoved(boolean success) {
		if (success) {
			displayedCarts.clear();
			for (Cart c : carts) {
				displayedCarts.add(c);
			}

			if (displayedCarts.size() > 0) {
				footerView.setVisibility(View.VISIBLE);
			} else {
				footerView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Selection is read from each cart's own flag, in the order of carts.
	 */
	public ArrayList<String> getSelectedCartNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (Cart c : carts) {
			if (c.ismIsSelected())
				names.add(c.getCartName());
		}

		return names;
	}

	/**
	 * Each cart's entry is looked up in summary.itemsById by cart name, so every cart needs an
	 * entry there. Its unit price and description are copied in, and mIsQueryPrice is set to
	 * false.
	 */
	private void applyPrices(OrderPriceSummary summary) {
		for (Cart c : carts) {
			OrderPriceItem item = summary.itemsById.get(c.getCartName());
			c.setmPrice(item.unitPrice);
			c.setmPriceDesc(item.unitPriceDescription);
			c.setmIsQueryPrice(false);
		}

		adapter.setItems(carts);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Each entry's item id is the cart name plus the user id: cart "c1" with user 42 gives
	 * "c1_42". Each cart needs at least one photo name. Any exception ends the submission with the
	 * sync-failure message.
	 */
	void submitOrder(ArrayList<String> cartNames) {
		// The carts are loaded again by name rather than taken from the list on screen.
		ArrayList<Cart> cartList = CartManager.loadCartsByName(cartNames);
		ArrayList<OrderProductUpload> list = null;
		try {
			JSONArray carts = new JSONArray();
			list = new ArrayList<OrderProductUpload>();

			for (Cart c : cartList) {
				JSONObject cart = new JSONObject();

				OrderProductUpload upload = new OrderProductUpload();
				upload.setItem_id(c.getCartName() + "_"
						+ AppPreferences.peekInstance().getUserId2());
				// Both paths come from the cart folder: the thumbnail is the cover file and the
				// image is the first photo.
				upload.setThumbnail(c.getFileUrl() + File.separator
						+ c.getCoverName());
				upload.setFileUrl(c.getFileUrl());
				upload.setImgUrl(c.getFileUrl() + File.separator
						+ c.getPhotoNames().get(0));

				upload.setUpload(c.isIsupload());
				list.add(upload);

			}

			// Products whose folder already holds an "upload" marker
			ArrayList<OrderProductUpload> uploads = new ArrayList<OrderProductUpload>();
			for (OrderProductUpload upload : list) {
				File file = new File(upload.getFileUrl() + File.separator
						+ "upload");
				if (file.exists()) {
					uploads.add(upload);
				}
			}

			// The upload is skipped only when every product's folder holds the marker. For
			// example, 3 carts with 2 markers still upload, and the whole list of 3 is sent.
			if (uploads.size() == list.size()) {
				// The confirmation screen gets the current selection rather than cartNames.
				openConfirmOrder(getSelectedCartNames());
			} else {
				startUpload(list);
				// The loading dialog opens after the broadcast is sent; onUploadFailed cancels it.
				showLoadingDialog(getString(R.string.txt_uploading));
			}

		} catch (Exception e) {
			uploadSucceeded = false;
			onUploadFailed();
		}
	}

	private ServiceConnection uploadConnection = new ServiceConnectionListener(
			this);

	/**
	 * Resets uploadSucceeded. It then broadcasts the product list, a fixed order id of 999 and the
	 * access token, and registers uploadReceiver for status broadcasts if it is not registered
	 * yet.
	 */
	private void startUpload(ArrayList<OrderProductUpload> uploadProducts) {
		uploadSucceeded = false;

		Log.i("kestrel", "=======upLoadImg==1=====");
		for (OrderProductUpload orderProductUpload : uploadProducts) {
			Log.i("kestrel", orderProductUpload.toString());
		}

		Intent intent = new Intent();
		intent.setAction("com.lorsatro.diy.international.intent.upload_order");
		// setPackage limits delivery to receivers in this app's own package.
		intent.setPackage(getActivity().getPackageName());
		intent.putExtra("orderId", 999);
		intent.putExtra("upload_data", uploadProducts);
		intent.putExtra("accesToken", AppPreferences.peekInstance()
				.getAccessToken());
		getActivity().sendBroadcast(intent);

		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter(
					"com.lorsatro.diy.international.wgc.upload_status");
			getActivity().registerReceiver(uploadReceiver, filter);
			receiverRegistered = true;
		}
		Log.i("kestrel", "=======upLoadImg==2=====");
	}

	private BroadcastReceiver uploadReceiver = new OrderStatusReceiver(this);

	/**
	 * Passing false does nothing. Passing true registers uploadReceiver and sets
	 * receiverRegistered, which onDestroy checks to unregister it.
	 */
	void registerUploadReceiver(boolean onOrRegister) {
		if (onOrRegister) {
			IntentFilter filter = new IntentFilter("com.lorsatro.diy.international.wgc.upload_status");
			getActivity().registerReceiver(uploadReceiver, filter);
			receiverRegistered = true;
		}
	}

	/**
	 * The toast appears and the status text returns to checkout only while uploadSucceeded is
	 * false. A showing loading dialog is cancelled in either case.
	 */
	final void onUploadFailed() {
		if (!uploadSucceeded) {
			Toast.makeText(getActivity(), R.string.txt_error_sync_cart,
					Toast.LENGTH_LONG).show();
			statusText.setText(R.string.txt_check_out);
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}

	/**
	 * Each call creates a new progress dialog that cannot be cancelled. Per-item detail is shown
	 * only when order.mProduct holds more than one product; for example, 3 products give
	 * setProgressDetail(3, 1, ...).
	 */
	private void showLoadingDialog(String title) {
		loadingDialog = new ProgressDialog2(getActivity());
		loadingDialog.setTitle(title);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		loadingDialog.setProgress(0);
		if (order.mProduct.size() > 1) {
			loadingDialog.setProgressDetail(order.mProduct.size(), 1,
					getActivity());
		}
	}

	void openConfirmOrder(ArrayList<String> cartNames) {
		Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
		// Only the cart names are passed, under "cart_product_list".
		intent.putExtra("cart_product_list", cartNames);
		startActivity(intent);
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		// The response is assumed to be a DataResponse carrying QueryPriceData. The express price
		// is stored as the summary's discount, and fillItems builds the per-cart entries that
		// applyPrices reads; priceQueried is set only afterwards.
		DataResponse dataResponse = (DataResponse) response;
		OrderPriceSummary summary = new OrderPriceSummary();

		summary.discount = ((QueryPriceData) dataResponse.getData()).getExpress_price();
		summary.totalPrice = ((QueryPriceData) dataResponse.getData()).getTotal_price();
		summary.title = ((QueryPriceData) dataResponse.getData()).getTotal_price_description();

		summary.fillItems(((QueryPriceData) dataResponse.getData()).getOrder());
		applyPrices(summary);

		priceQueried = true;
	}

	@Override
	public void onText(ApiRequest request, String message) {
		ToastUtil.showToast(getActivity(), message);
	}

	/**
	 * Failures are ignored, so priceQueried and the shown prices stay as they were.
	 */
	@Override
	public void onFailure(ApiRequest request, Throwable throwable) {
	}

	@Override
	public void onDestroy() {
		// Undoes what this fragment set up: unbinds the service if bound, stops the service
		// started in onCreate, and unregisters the receiver if registered. The flags are reset so
		// a repeated call does not unbind or unregister twice.
		super.onDestroy();

		if (serviceBound) {
			getActivity().unbindService(uploadConnection);
			serviceBound = false;
		}

		if (uploadIntent != null) {
			getActivity().stopService(uploadIntent);
		}

		if (receiverRegistered) {
			getActivity().unregisterReceiver(uploadReceiver);
			receiverRegistered = false;
		}
	}

	void shareCart(Cart cart) {
		// If building the path or copying throws, the error is swallowed, and the share view still
		// receives whatever image values were set before.
		try {
			cartImagePath = FileStore.getStorageDir("cart/"
					+ cart.getCartName())
					+ "/" + cart.getCoverName();

			productType = cart.getmProduct().getType();
			// The shared copy's name is the cover path with ".jpg" appended, so cover "c" becomes
			// "c.jpg" in the same folder.
			shareImage = cartImagePath + ".jpg";
			FileStore.copyFile(cartImagePath, shareImage);
		} catch (Exception e) {

		}

		if (shareListener != null) {
			ShareCartData shareCartData = AppPreferences.getInstanceFromApp().getDiyShare((Context) getActivity());
			shareView.setShareData(shareCartData.getShare_url(), shareCartData.getShare(), shareImage, productType,
					shareListener);

			// Each call toggles the share panel: shown if it is gone, hidden otherwise, with 300
			// passed as the duration.
			if (shareLayout.getVisibility() == View.GONE) {
				PanelAnimations.showPanel(shareLayout, 300);
			} else {
				PanelAnimations.hidePanel(shareLayout, 300);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the keep-screen-on flag added in onCreate; super has already dismissed any stored
		// dialogs.
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hides the share panel on every resume, so a panel left open before leaving is closed on
		// return.
		PanelAnimations.hidePanel(shareLayout, 300);
	}
}

/*
 * Confirms a cart order: the delivery address sits in the list header, the cart items carry
 * server-quoted prices, and a coupon line and the amount to pay follow. initData starts a
 * LoadCartTask. setCartItems fills the cart, then requests a price quote and the address list.
 * onSuccess handles each reply, telling them apart by request type. showAddress sets addressId and
 * asks for a new quote. submitOrder sends the cart, address and coupon fields, and the create
 * reply saves a local Order and opens the payment or success screen.
 */
package com.lorsatro.diy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.ServerApi;
import cn.cylaria.wgc.activity.MyCouponsOrCodeActivity;
import cn.cylaria.dg.api.ApiCallback;
import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CreateOrderData;
import cn.cylaria.dg.api.javabeans.CreateOrderRequest;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsUsedData;
import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.dg.api.javabeans.QueryPriceData;
import cn.cylaria.dg.api.javabeans.QueryPriceRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;

import com.lorsatro.diy.components.adapter.CartItemAdapter;
import com.lorsatro.diy.design.PhoneShellProduct;
import com.lorsatro.diy.json.RequestParams;
import com.lorsatro.diy.json.model.OrderDetail;
import com.lorsatro.diy.json.model.OrderPriceItem;
import com.lorsatro.diy.json.model.OrderPriceSummary;
import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.model.CustomCase;
import com.lorsatro.diy.model.Order;
import com.lorsatro.diy.model.UploadDataShell;
import com.lorsatro.diy.order.CartManager;
import com.lorsatro.diy.order.OrderHandler;
import com.lorsatro.diy.util.TouchAreaUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付确认界面
 */
public class ConfirmOrderActivity extends BaseActivity2 implements ApiCallback {
	private ImageView backButton;
	private ImageView editButton;
	private ListView cartListView;
	private CartItemAdapter cartAdapter;
	private Button submitButton;
	private TextView totalPriceText;
	private RelativeLayout totalRow;
	private RelativeLayout couponRow;
	/**
	 * Created empty in initData and refilled by setCartItems; the price quote, applyPriceQuote and
	 * submitOrder all walk this same list.
	 */
	private ArrayList<Cart> carts = null;
	/**
	 * Set to true by requestPriceQuote once addressId is positive; applyPriceQuote shows the price
	 * row only when it is true, so that row stays hidden until an address has been shown.
	 */
	boolean hasAddress = false;
	/**
	 * Total from the latest price quote, before coupons; updateTotal subtracts the coupon amount
	 * from it.
	 */
	private float totalPrice;
	private View footerView;
	private TextView footerTotalText;
	private TextView couponText;
	private View addressHeaderView;
	private View addressCard;
	private View remarkRow;
	private TextView recipientText;
	private TextView telephoneText;
	private TextView regionText;
	private TextView detailText;
	private View emptyAddressView;
	private LayoutInflater inflater;
	private OrderDetail priceInfo = null;
	/**
	 * Rebuilt by each submitOrder call and attached as the product list of the order handed to the
	 * next screen when creation succeeds.
	 */
	private List<OrderProductList> orderProducts = null;
	/**
	 * A copy of the address last shown by showAddress, attached to the order passed on after
	 * creation.
	 */
	private AddressQueryData selectedAddress = null;
	private LoadCartTask addressTask;
	/**
	 * Created in initViews and filled by submitOrder; onSuccess stores the server order id in it
	 * and saves it through OrderHandler.
	 */
	private Order pendingOrder = null;
	/**
	 * 优惠券集合对象
	 * */
	MyCouponsUsedData coupons = new MyCouponsUsedData();
	/**
	 * Id of the shown address; it stays 0 until showAddress runs, and requestPriceQuote treats
	 * only values above 0 as a chosen address.
	 */
	private int addressId;
	/**
	 * 购物车里产品的名字集合
	 * */
	ArrayList<String> cartProductNames;

	@Override
	public void parseIntent(Intent intent) {
		// Reads the cart product names only when extras exist; without extras cartProductNames
		// stays null.
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			cartProductNames = bundle.getStringArrayList("cart_product_list");
		}
	}

	@Override
	public void preInit() {
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		// Three replies arrive here: the price quote, the order creation and, in the last branch,
		// the address list requested by requestCartSummary.
		if (request instanceof QueryPriceRequest) {
			DataResponse<QueryPriceData> rsp = (DataResponse<QueryPriceData>) response;
			OrderPriceSummary summary = new OrderPriceSummary();
			// The quote's express price is kept in the summary's discount field, and
			// applyPriceQuote prints that value in the footer.
			summary.discount = rsp.getData().getExpress_price();
			summary.totalPrice = rsp.getData().getTotal_price();
			summary.title = rsp.getData().getTotal_price_description();
			summary.fillItems(rsp.getData().getOrder());
			// Kept separately so updateTotal can recompute the payable amount later, for example
			// after a coupon is picked.
			totalPrice = rsp.getData().getTotal_price();
			applyPriceQuote(summary);
		} else if (request instanceof CreateOrderRequest) {
			DataResponse<CreateOrderData> rsp = (DataResponse<CreateOrderData>) response;
			OrderQueryData tempOrder = new OrderQueryData();
			// The channel decides the currency string stored on the order that the next screen
			// receives.
			tempOrder.setCurrency(AppUtils.isChinaChannel(this) ? "\uffe5" : "HK$");
			tempOrder.setAddress_id(addressId);
			tempOrder.setProduct_list(orderProducts);
			tempOrder.setAddress(selectedAddress);
			Intent intent = null;
			// A reply with data means an order awaiting payment; without data the flow goes
			// straight to the success screen and none of the price fields are set.
			if (rsp.getData()!=null) {
				// 本地增加未支付订单数量
				int notPaid = Integer.valueOf(AppPreferences.getInstanceFromApp().getNotPaid());
				notPaid++;
				AppPreferences.getInstanceFromApp().setNotPaid(String.valueOf(notPaid));
				
				tempOrder.setOrder_no(rsp.getData().getOrder_no());
				tempOrder.setOriginal_price(rsp.getData().getOriginal_price()+"");
				tempOrder.setPrice(rsp.getData().getPrice()+"");
				tempOrder.setPrice_pay(rsp.getData().getPrice_pay()+"");
				tempOrder.setExpress_price(rsp.getData().getExpress_price()+"");
				tempOrder.setOrder_id(String.valueOf(rsp.getData().getOrder_id()));
				// Only the server id is copied into pendingOrder; its product list was filled by
				// submitOrder before the request was sent.
				pendingOrder.mOrderId = rsp.getData().getOrder_id();
				intent = new Intent(ConfirmOrderActivity.this, PayActivity.class);
				intent.putExtra("my_coupons_userd", coupons);
			}else {
				intent = new Intent(ConfirmOrderActivity.this, PaySuccessActivity.class);
			}

			// The order is saved whichever screen opens next; a save failure is only printed, so
			// navigation still goes ahead.
			try {
				OrderHandler.saveOrder(pendingOrder);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			intent.putExtra("order_obj", tempOrder);
			startActivity(intent);
		} else {
			DataArrayResponse<AddressQueryData> rsp = (DataArrayResponse<AddressQueryData>) response;
			// On a non-empty list the last entry is the default candidate; an empty or missing
			// list shows the empty-address row instead.
			if (rsp.getData() != null && rsp.getData().size() > 0) {
				if (AppUtils.isChinaChannel(this)) {
					AddressQueryData defaultAddress = rsp.getData().get(
							rsp.getData().size() - 1);
					String state = defaultAddress.getState();
					// On China channel builds, if the last address's state contains the
					// customized_phone_shell text, the first address without that text is used
					// instead, and if every address has it none is shown. With three addresses
					// where only the last has the text, index 0 is shown.
					if (state.contains(getString(R.string.customized_phone_shell))) {
						int index = findDefaultAddressIndex(rsp.getData());
						if (index != -1) {
							showAddress(rsp.getData().get(index));
						} else {
							addressCard.setVisibility(View.GONE);
							emptyAddressView.setVisibility(View.VISIBLE);
						}
					} else {
						showAddress(rsp.getData().get(rsp.getData().size() - 1));
					}
				} else {
					showAddress(rsp.getData().get(rsp.getData().size() - 1));
				}
			} else {
				addressCard.setVisibility(View.GONE);
				emptyAddressView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Returns the index of the first address whose state lacks the customized_phone_shell text, or
	 * -1 when every address contains it or the list is empty.
	 */
	private int findDefaultAddressIndex(List<AddressQueryData> addressList) {
		for (int i = 0; i < addressList.size(); i++) {
			AddressQueryData data = addressList.get(i);
			String stateValue = data.getState();
			if (!stateValue.contains(getString(R.string.customized_phone_shell))) {
				return i;
			} else continue;
		}
		return -1;
	}

	@Override
	public void onText(ApiRequest request, String text) {
		// Only the used-coupon message is handled: the coupon line is cleared and the message
		// shown as a toast; other texts are ignored.
		if (text.equals(getString(R.string.f_have_used_this_coupon_tips))) {
			couponText.setText("");
			ToastUtil.showToast(this, text);
		}
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {

	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_confirm_order);
		// Besides finding views, this registers the screen with AppPreferences and creates
		// pendingOrder and orderProducts, which submitOrder and onSuccess rely on.
		AppPreferences.peekInstance().addActivity(this);
		pendingOrder = new Order();
		orderProducts = new ArrayList<OrderProductList>();
		inflater = LayoutInflater.from(this);

		backButton = (ImageView) findViewById(R.id.confirm_back_button);
		editButton = (ImageView) findViewById(R.id.confirm_edit_button);
		cartListView = (ListView) findViewById(R.id.cart_listview);
		remarkRow = findViewById(R.id.confirm_order_remark_row);
		totalPriceText = (TextView) findViewById(R.id.confirm_order_price_total);

		// The footer holds the submit button, coupon row and footer total; it is inflated without
		// a parent because the ListView attaches it as a footer.
		footerView = inflater.inflate(R.layout.cart_list_footer, null);
		submitButton = (Button) footerView.findViewById(R.id.submit_button);
		couponText = (TextView) footerView.findViewById(R.id.tv_pay_coupon_value_value);
		totalRow = (RelativeLayout) footerView.findViewById(R.id.confirm_order_price_row);
		couponRow = (RelativeLayout) footerView.findViewById(R.id.confirm_order_coupon_row);
		couponRow.setVisibility(View.VISIBLE);
		footerTotalText = (TextView) footerView.findViewById(R.id.confirm_order_price_total_footer);

		addressHeaderView = inflater.inflate(R.layout.confirm_order_address, null);
		addressCard = addressHeaderView.findViewById(R.id.address_card);
		recipientText = (TextView) addressHeaderView
				.findViewById(R.id.address_recipient);
		telephoneText = (TextView) addressHeaderView
				.findViewById(R.id.address_telephone);
		regionText = (TextView) addressHeaderView
				.findViewById(R.id.address_district);
		detailText = (TextView) addressHeaderView
				.findViewById(R.id.address_detail_address);
		emptyAddressView = (View) addressHeaderView
				.findViewById(R.id.address_empty_row);

		// Header and footer are added here, before initData calls setAdapter, which older ListView
		// versions require.
		cartListView.addHeaderView(addressHeaderView);
		cartListView.addFooterView(footerView);

		// Extend touch area
		findViewById(android.R.id.content).post(
				TouchAreaUtil.expandTouchArea(backButton, 0));
		couponText.setText("");
	}

	@Override
	public void initData() {
		carts = new ArrayList<Cart>();
		cartAdapter = new CartItemAdapter(this);
		cartListView.setAdapter(cartAdapter);
		totalRow.setVisibility(View.GONE);
		// Until a quote arrives the total reads the currency prefix followed by 0.0, because the
		// double is appended as text.
		totalPriceText.setText(AppUtils.getCurrencySymbolPrefix(this) + 0.00d);

		backButton.setOnClickListener(new ConfirmBackClickListener(this));
		editButton.setOnClickListener(new ConfirmHelpClickListener(this));
		addressHeaderView
				.setOnClickListener(new ConfirmAddressClickListener(this));
		remarkRow.setOnClickListener(new ConfirmSubmitClickListener(this));
		submitButton.setOnClickListener(new ConfirmEmptyClickListener(this));

		// Started last, after the adapter and every listener are in place.
		loadAddresses();
	}

	// 计算价格
	private void applyPriceQuote(OrderPriceSummary order) {
		// Each cart is matched to its quoted item by cart name, the same id requestPriceQuote
		// sent, so the quote must hold an entry for every cart.
		for (Cart cart : carts) {
			OrderPriceItem item = order.itemsById.get(cart.getCartName());
			cart.setmPrice(item.unitPrice);
			cart.setmPriceDesc(item.unitPriceDescription);
		}
		cartAdapter.setItems(carts);
		cartAdapter.notifyDataSetChanged();
		footerTotalText.setText(AppUtils.getCurrencySymbolPrefix(this) + order.discount);
		// Runs after the prices are set so the coupon is subtracted from the new totalPrice.
		updateTotal();
		if (hasAddress) {
			totalRow.setVisibility(View.VISIBLE);
		}
	}

	void setCartItems(ArrayList<Cart> list) {
		// A non-empty list replaces the cart, then requests both a price quote and the address
		// list; a null or empty list goes to onEmptyData instead.
		if (list != null && list.size() > 0) {
			carts.clear();
			carts.addAll(list);
			cartAdapter.setItems(carts);
			cartAdapter.notifyDataSetChanged();
			requestPriceQuote();
			requestCartSummary();
		} else {
			onEmptyData();
		}
	}

	private void updateTotal() {
		float couponMoney = coupons.getCouponsMoney();
		
		// A zero coupon amount clears the coupon line; otherwise MyCouponsOrCodeActivity.tabIndex
		// picks which of two format strings displays it.
		if (couponMoney == 0) {
			couponText.setText("");
		} else {
			if (MyCouponsOrCodeActivity.tabIndex == 0) {
				couponText.setText(getString(R.string.f_used_coupons3, couponMoney));
			}else {
				couponText.setText(getString(R.string.f_used_coupons2, couponMoney));
			}
		}
		
		// The payable amount never goes below zero: a total of 30 with a 50 coupon shows 0, while
		// 50 with a 20 coupon shows 30.
		float money = totalPrice - couponMoney < 0 ? 0 : totalPrice
				- couponMoney;
		totalPriceText.setText(AppUtils.getCurrencySymbolPrefix(this) + money);
	}

	private void loadAddresses() {
		addressTask = new LoadCartTask(this);
		addressTask.execute();
	}

	private void requestPriceQuote() {
		try {
			JSONArray items = new JSONArray();
			// Each cart becomes one JSON item keyed by its cart name, with count and page count;
			// designer shells add style and designer id, and custom cases add pid.
			for (Cart c : carts) {
				JSONObject item = new JSONObject();
				String category = c.getCategory();
				item.put("id", c.getCartName());
				item.put("count", c.getProductCount());
				item.put("pages", c.getmProduct().getPageCount());
				if (category.equals("DxPhoneShell")) {
					PhoneShellProduct product = (PhoneShellProduct) c
							.getmProduct();
					item.put("style", product.getThumbnail());
					item.put("designer_phone_shell_id", product.getIndex());
				} else if (category.equals("PhoneShell")) {
					CustomCase product = (CustomCase) c.getmProduct();
					item.put("pid", product.getPid());
				}
				items.put(item);
			}
			RequestParams params = new RequestParams();

			if (addressId > 0) {
				params.add("address_id", addressId);
				hasAddress = true;
			}
			params.add("product_list", items.toString());
			// The quote request carries only the item array, and its reply returns to onSuccess as
			// a QueryPriceRequest. A failure while building the JSON is logged and no request is
			// sent.
			ServerApi.getInstance(this).queryPrice(this,items.toString(),"ConfirmOrderActivity");
		} catch (Exception e) {
			Log.e("ConfirmOrderActivity", e.toString(), e);
		}
	}

	private void requestCartSummary() {
		// Requests the address list; the reply is handled by the final branch of onSuccess.
		ServerApi.getInstance(this).loadAddresses(this,"ConfirmOrderActivity");
	}

	private void showAddress(AddressQueryData addr) {
		selectedAddress = null;
		// A new object receives the listed fields, so later changes to the passed object do not
		// affect the stored address.
		selectedAddress = new AddressQueryData();
		selectedAddress.setCity(addr.getCity());
		selectedAddress.setTelephone(addr.getTelephone());
		selectedAddress.setState(addr.getState());
		selectedAddress.setId(addr.getId());
		selectedAddress.setDistrict(addr.getDistrict());
		selectedAddress.setDetail_address(addr.getDetail_address());
		selectedAddress.setRecipient(addr.getRecipient());
		addressCard.setVisibility(View.VISIBLE);
		emptyAddressView.setVisibility(View.GONE);
		// addressId must be set before requestPriceQuote runs at the end, because that call reads
		// it.
		addressId = addr.getId();
		recipientText.setText(addr.getRecipient());
		telephoneText.setText(addr.getTelephone());
		// When state and city are equal only city and district are shown, so state and city
		// Beijing with district Chaoyang shows Beijing Chaoyang; otherwise all three parts are
		// joined with spaces.
		if (addr.getState().equals(addr.getCity())) {
			regionText.setText(String.format("%s %s", addr.getCity(),
					addr.getDistrict()));
		} else {
			regionText.setText(String.format("%s %s %s", addr.getState(),
					addr.getCity(), addr.getDistrict()));
		}
		detailText.setText(addr.getDetail_address());
		requestPriceQuote();
	}

	/**
	 * 提交订单
	 */
	final void submitOrder() {
		try {
			// Both lists are cleared first so a repeated submit does not append the cart twice.
			orderProducts.clear();
			pendingOrder.mProduct.clear();
			JSONArray dataArray = new JSONArray();
			// Each cart feeds three parallel records: an OrderProductList for the next screen, an
			// Order.Product with upload details for local storage, and a JSON object for the
			// server. Every product is cast to CustomCase, and any exception here ends in the
			// error toast below.
			for (Cart cart : carts) {

				JSONObject data = new JSONObject();
				OrderProductList orderProduct = new OrderProductList();
				// 订单项目数量
				orderProduct.setNum(cart.getProductCount());
				// 机型ID
				orderProduct.setModel_id(((CustomCase) cart.getmProduct())
						.getModelId());
				// 机型名称
				orderProduct.setModel_name(((CustomCase) cart.getmProduct())
						.getDisplayName());
				// 项目状态
				orderProduct.setState(0);
				// 项目单价
				orderProduct.setUnit_price(cart.getmPrice()+"");
				orderProduct.setItem_id(cart.getCartName());
				orderProduct.setClassify_id(cart.getmProduct().getmClassfyid());
				orderProduct.setType(String.valueOf(cart.getmProduct().getType()));
				// Type 2 uses getMateName as the item description; any other type uses the group
				// name.
				if (cart.getmProduct().getType().equals("2")) {
					orderProduct.setItem_desc(cart.getmProduct().getMateName());
				} else {
					orderProduct.setItem_desc(cart.getmProduct().getmGroupName());
				}

				AppPreferences.peekInstance().cacheBitmap(cart.getCartName(), cart.getmCover());

				Order.Product orderProductInfo = new Order.Product();
				orderProductInfo.mCartName = cart.getCartName();
				orderProductInfo.mCoverName = cart.getCoverName();
				UploadDataShell info = new UploadDataShell();
				// The same cartName_userId value is used in the upload record and as the server's
				// item_id, so both refer to the same item.
				info.setItemId(cart.getCartName() + "_"
						+ AppPreferences.peekInstance().getUserId2());
				info.setItemCategory(cart.getCategory());
				info.setBucket("wgc-android");
				info.setCoverName(cart.getCoverName());
				info.setImageFileNames(cart.getPhotoNames());
				CustomCase customCase = (CustomCase) cart.getmProduct();
				info.setMachine(customCase.getServerName());
				info.setTemplate(customCase.getTempId());
				info.setStyle(customCase.getStyleId());
				orderProductInfo.mUploadDatas.add(info);

				// 项目数量
				data.put("num", cart.getProductCount());
				// 产品ID
				data.put("pid", cart.getmProduct().getPid());
				data.put("item_id", cart.getCartName() + "_"
						+ AppPreferences.peekInstance().getUserId2());
				// Paths from the saved upload data
				String fileName = cart.getFileUrl();
				// The saved upload record is a JSON object whose data field is itself a JSON
				// string, so it is parsed twice to reach thumbnail_path and print_path; a missing
				// key throws and aborts the whole submit.
				JSONObject uploadInfo = new JSONObject(CartManager.loadUpload(fileName).toString());
				String uploadData = uploadInfo.getString("data");
				JSONObject uploadJson = new JSONObject(uploadData);
				data.put("thumbnail_path",
						uploadJson.getString("thumbnail_path"));
				data.put("print_path", uploadJson.getString("print_path"));
				dataArray.put(data);

				orderProducts.add(orderProduct);
				pendingOrder.mProduct.add(orderProductInfo);
			}
			// The first two entries of this array become the two coupon arguments of
			// createDiyOrder, so it must hold at least two.
			String[] couponsRequest = coupons.getCouponsTicketRequest();
			Log.d("ConfirmOrderActivity", "jdoe_json.toString()=="+ dataArray.toString());
			Log.d("ConfirmOrderActivity", "jdoe_ConfirmOrderActivity couponsRequest[0]=="+ couponsRequest[0]);
			Log.d("ConfirmOrderActivity", "jdoe_ConfirmOrderActivity couponsRequest[1]=="+ couponsRequest[1]);
			// The reply returns to onSuccess as a CreateOrderRequest.
			ServerApi.getInstance(this).createDiyOrder(this, addressId, dataArray.toString(), couponsRequest[0], couponsRequest[1], "ConfirmOrderActivity");
		} catch (Exception e) {
			Log.d("ConfirmOrderActivity", e.toString(), e);
			ToastUtil.showToast(this, R.string.error_data);
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 100 returns a chosen address, which is shown and re-quoted; code 1
            // returns the coupon selection, which replaces coupons and refreshes the total.
            if (requestCode == 100) {
                if (data != null) {
					AddressQueryData addr = (AddressQueryData) data
							.getSerializableExtra("address");
					showAddress(addr);
				}
            }else //从我的优惠券界面返回
            	if (requestCode == 1) {
            		coupons = (MyCouponsUsedData) data.getSerializableExtra("my_coupons_userd");
            		Log.d("ConfirmOrderActivity", "jdoe_返回之后，代金券："+coupons.getCoupons_ticket());
            		Log.d("ConfirmOrderActivity", "jdoe_返回之后，优惠码："+coupons.getCoupons_code());
            		updateTotal();

            		switch (coupons.getCurCoupons()) {
					  default:
						break;
		            }
				}
        }
    }

	@Override
	public void onBackPressed() {
		finish();
		System.gc();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset so updateTotal uses the first coupon format until the coupon screen changes the
		// index.
		MyCouponsOrCodeActivity.tabIndex = 0;
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}

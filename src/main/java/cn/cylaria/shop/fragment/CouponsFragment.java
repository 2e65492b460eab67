/*
 * Fragment that lists the coupons a user can pick for an order. When the activity is created, it
 * reads the selection limits, a class-id map and the order number from the host Activity's intent.
 * It then builds a CouponAdapter from them and wires up the list. loadCoupons asks ServerApi for
 * group vouchers with this fragment as the callback. onSuccess sorts the returned items and passes
 * them to the adapter, and onText and onFailure both attach the empty view. After the first
 * success the loading flag is true, and loadCoupons sends nothing more.
 */
package cn.cylaria.shop.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.CouponAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsUsedData;
import cn.cylaria.dg.api.javabeans.SerializableMap;
import cn.cylaria.shop.widget.ScrollListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CouponsFragment extends BaseFragment {
    private CouponAdapter adapter;
    public List<MyCouponsResponse> couponList;
    /**
     * This flag is set true in onSuccess and never cleared in this class, so it blocks every later
     * request from loadCoupons.
     */
    private boolean loading;
    private ScrollListView listView;
    private String orderNo;
    private TextView titleView;
    public ArrayList<MyCouponsResponse> coupons;

    private static String TAG = "FragmentCoupons";

    public CouponsFragment() {
        couponList = null;
        coupons = new ArrayList<MyCouponsResponse>();
    }

    /**
     * Must run after readIntentExtras, which looks up titleView and listView and creates the
     * adapter; before that call these fields are null.
     */
    private void bindViews() {
        titleView.setOnClickListener(new CouponRuleClickListener(this));
        listView.setDivider(null);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void readIntentExtras() {
        // Each extra is read only when present. Otherwise usedData and classIdMap keep their field
        // defaults, and orderNo stays null.
        if (getActivity().getIntent().getSerializableExtra("my_coupons_userd") != null) {
            usedData = (MyCouponsUsedData) getActivity().getIntent().getSerializableExtra("my_coupons_userd");
            Log.d(TAG, "xyz_最多能选择" + usedData.getMaxCouponsCount() + "张代金券");
        }
        if (getActivity().getIntent().getExtras().get("my_coupons_classfid_map") != null) {
            // The map arrives wrapped in a SerializableMap and is cast without checks to String
            // keys and Integer values. The loop below only logs each entry.
            classIdMap = (Map<String, Integer>) (Map) ((SerializableMap) getActivity()
                    .getIntent().getExtras().get("my_coupons_classfid_map"))
                    .getMap();
            Iterator<Map.Entry<String, Integer>> map = classIdMap.entrySet()
                    .iterator();
            while (map.hasNext()) {
                Map.Entry<String, Integer> info = map.next();
                Log.d("xyz", "代金券  key=" + info.getKey() + "  value="
                        + info.getValue());
            }
        }
        if (getActivity().getIntent().getExtras().get("my_coupons_order_no") != null) {
            orderNo = (String) getActivity().getIntent().getExtras()
                    .get("my_coupons_order_no");
            Log.d(TAG, "orderno==" + orderNo);
        }
        // The views are looked up here, so getView() must already return the inflated layout. That
        // holds when this runs from onActivityCreated.
        titleView = (TextView) getView().findViewById(R.id.coupons_title);
        listView = (ScrollListView) getView().findViewById(
                R.id.get_new_coupons_listview);

        // The adapter gets usedData and classIdMap as they stand after the extras above, together
        // with this fragment.
        adapter = new CouponAdapter(getActivity(), true, usedData,
                "FragmentCoupons", classIdMap, this);
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
    }

    public void loadCoupons() {
        Log.d(TAG, "xyz_initLoadingData_isloading:" + loading);
        // Once loading is true, this does nothing. The request uses the host URL from usedData,
        // the fixed tag MAIN_TG and orderNo, which is null when the intent had no order number.
        if (!loading)
            ServerApi.getInstance(getActivity()).loadGroupVouchers(this,
                    usedData.getHostUrl(), "MAIN_TG", orderNo);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        return layoutinflater.inflate(R.layout.coupons_page, viewgroup, false);
    }

    @Override
    public void onSuccess(ApiRequest apirequest, ApiResponse apiresponse) {
        super.onSuccess(apirequest, apiresponse);
        ArrayList data = null;
        DataArrayResponse dataarrayresponse = (DataArrayResponse) apiresponse;

        Log.d(TAG, "xyz_当前已使用代金券：" + usedData.getCoupons_ticket());
        Log.d(TAG, "xyz_当前线上代金券：" + dataarrayresponse.getData());

        // Only a non-null response with non-null data fills the list. Otherwise the empty view is
        // attached.
        if (dataarrayresponse != null && dataarrayresponse.getData() != null) {
            adapter.showLoading();
            couponList = new ArrayList<MyCouponsResponse>();
            data = (ArrayList) dataarrayresponse.getData();
            ArrayList<MyCouponsResponse> arraydata = new ArrayList<MyCouponsResponse>();
            // Collections.sort uses the items' natural ordering, so they must be Comparable. The
            // sorted items are then copied into a typed list for the adapter.
            Collections.sort(data);
            for (int pos = 0; pos < data.size(); pos++) {
                arraydata.add((MyCouponsResponse) data.get(pos));
            }

            adapter.replaceCoupons(arraydata);
            adapter.notifyDataSetChanged();
        } else {
            listView.setEmptyView(getView().findViewById(android.R.id.empty));
        }
        // Set on both branches, so a success with no data also stops further loads.
        loading = true;
    }

    @Override
    public void onText(ApiRequest apirequest, String s) {
        super.onText(apirequest, s);
        // A text reply is handled like an empty result: the same empty view is attached as on
        // failure.
        listView.setEmptyView(((View) (getView()
                .findViewById(0x1020004))));
    }

    @Override
    public void onFailure(ApiRequest apirequest, Throwable throwable) {
        super.onFailure(apirequest, throwable);
        listView.setEmptyView(((View) (getView()
                .findViewById(0x1020004))));
    }

    public void setCoupons(ArrayList<MyCouponsResponse> getCoupons) {
        // Only the reference is replaced; the adapter is not notified here.
        this.coupons = getCoupons;
    }

    /**
     * Defaults used when the intent carries none of these extras; readIntentExtras overwrites them
     * when the extras are present.
     */
    public MyCouponsUsedData usedData = new MyCouponsUsedData();
    public Map<String, Integer> classIdMap = new HashMap<String, Integer>();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Log.d(TAG, "xyz_onActivityCreated");
        // Extras are read and views are wired here because both need the host Activity and the
        // view inflated in onCreateView. The order matters: bindViews uses what readIntentExtras
        // set.
        readIntentExtras();
        bindViews();
    }
}

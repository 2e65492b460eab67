/*
 * Reacts to order-query messages for PayingActivity. What 100 shows the pay dialog for the
 * message's object. What 101 opens PayActivity for an OrderQueryData priced in HK$ or ￥, passing
 * the order and a MyCouponsUsedData rebuilt from the coupons already applied to it. Any other
 * currency gets a toast instead. The rebuilt record holds coupon tickets or coupon codes, never
 * both, plus the total item count.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.cylaria.dg.api.javabeans.CouponsCode;
import cn.cylaria.dg.api.javabeans.MyCouponsData;
import cn.cylaria.dg.api.javabeans.MyCouponsResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsUsedData;
import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.dg.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class OrderQueryHandler implements Handler.Callback {
    final PayingActivity activity;

    OrderQueryHandler(PayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case 100:
                PayingActivity.showPayDialog(activity, msg.obj);
                break;
            case 101:
                OrderQueryData data = (OrderQueryData) msg.obj;
                // The currency must equal one of the two strings exactly; a null currency fails
                // both equals checks.
                if ("HK$".equals((data).getCurrency()) || "￥".equals(data.getCurrency())) {
                    Intent intent = new Intent(activity, PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order_obj", data);

                    // 之前使用的优惠券
                    MyCouponsUsedData orderSelected = new MyCouponsUsedData();
                    // Coupon tickets take precedence, and coupon codes are copied only when the
                    // ticket list is null or empty.
                    if (data.getCoupons() != null && data.getCoupons().size() != 0) {
                        List<MyCouponsResponse> coupons = new ArrayList<MyCouponsResponse>();
                        for (MyCouponsData myCouponsData : data.getCoupons()) {
                            MyCouponsResponse cons = new MyCouponsResponse();
                            cons.setClassify_id(myCouponsData.getClassify_id());
                            cons.setName(myCouponsData.getName());
                            cons.setTotal(myCouponsData.getTotal());
                            cons.setUsetimes(myCouponsData.getUsetimes());
                            Log.d("PayingActivity", "xyz_myCouponsData.getFace_value()==" + myCouponsData.getPrice());
                            // The face value is taken from getPrice, not getFace_value, and stored
                            // as a string.
                            cons.setFace_value(String.valueOf(myCouponsData.getPrice()));
                            Log.d("PayingActivity", "xyz_面值=" + myCouponsData.getFace_value() + "id : " + myCouponsData.getClassify_id() + "使用=" + myCouponsData.getUsetimes());
                            coupons.add(cons);
                        }
                        orderSelected.setCoupons_ticket(coupons);
                    } else if (data.getCoupons_code() != null && data.getCoupons_code().size() != 0) {
                        List<CouponsCode> coupons = new LinkedList<CouponsCode>();
                        for (MyCouponsData myCouponsData : data.getCoupons_code()) {
                            CouponsCode cons = new CouponsCode();
                            // Each code is rebuilt with click-edit turned off, keeping only its
                            // code and its price as money.
                            cons.setClickEditText(false);
                            Log.d("PayingActivity", "xyz_" + myCouponsData.toString());
                            cons.setCode(myCouponsData.getCode());
                            cons.setMoney(myCouponsData.getPrice());
                            coupons.add(cons);
                        }
                        orderSelected.setCoupons_code(coupons);
                    }

                    // Sums quantities across product lines, e.g. lines with num 2 and 3 give a
                    // phone shell count of 5.
                    int cartCount = 0;
                    for (OrderProductList opl : data.getProduct_list()) {
                        cartCount += opl.getNum();
                    }
                    orderSelected.setPhoneShellCount(cartCount);
                    // Both extras go in one Bundle under "order_obj" and "my_coupons_userd", the
                    // keys PayActivity must read.
                    bundle.putSerializable("my_coupons_userd", orderSelected);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showToast(activity, R.string.can_not_pay_foreign_currency);
                }
                break;
            default:
                break;
        }

        // Returning false leaves the message to the Handler's own handleMessage as well.
        return false;
    }
}

/*
 * Tallies coupon and order data by classification id into plain sums and maps.
 */
package cn.cylaria.dg.util;

import android.text.TextUtils;

import cn.cylaria.dg.api.javabeans.CouponClassification;
import cn.cylaria.dg.api.javabeans.MyCouponsResponse;
import cn.cylaria.dg.api.javabeans.OrderProductList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCounts {

	/**
	 * Returns 0 when key is absent.
	 */
	public static int getCount(String key, Map<String, Integer> counts) {
		return counts.containsKey(key) ? counts.get(key) : 0;
	}

	/**
	 * Adds usetimes across every coupon whose classify id equals key. A null or empty key matches
	 * nothing, so the result is 0.
	 */
	public static int sumUseTimes(ArrayList<MyCouponsResponse> list,String key) {
		Map<String, Integer> useTimesCounts = new HashMap<String, Integer>();
		List<Integer> useTimes = new ArrayList<Integer>();
		int sum = 0;
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(key)) {
				if (key.equals(list.get(i).getClassify_id())) {
					sum = sum + list.get(i).getUsetimes();
				}
			}
		}
		return sum;
	}

	/**
	 * Product counts are summed per classify id, so repeated ids accumulate. For example, A:2,
	 * B:1, A:3 gives {A=5, B=1}. An empty list yields an empty map.
	 */
	public static Map buildClassificationCounts(List<OrderProductList> orderProductList) {
		Map<String, Integer> classificationCounts = new HashMap<String, Integer>();
		List<CouponClassification> classifications = new ArrayList<CouponClassification>();
		for (int i = 0; i < orderProductList.size(); i++) {
			CouponClassification classification = new CouponClassification();
			classification.setClassificid(orderProductList.get(i).getClassify_id());
			classification.setProductCount(orderProductList.get(i).getNum());
			classifications.add(classification);
		}
		for (CouponClassification c : classifications) {
			if (classificationCounts.containsKey(c.getClassificid()))
				classificationCounts.put(c.getClassificid(), classificationCounts.get(c.getClassificid()) + c.getProductCount());
			else
				classificationCounts.put(c.getClassificid(), c.getProductCount());
		}
		return classificationCounts;
	}
}

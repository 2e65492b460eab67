/*
 * Holds the coupons chosen for one order, either tickets (MyCouponsResponse) or codes
 * (CouponsCode), and turns them into a discount and request payloads. getCurCoupons decides which
 * kind is active: tickets first, then codes with non-zero money. getCouponsMoney and
 * getCouponsTicketRequest both switch on that result, so only one kind is priced or sent at a
 * time. getMaxCouponsCount caches a limit drawn from the multi-coupon preference and
 * phoneShellCount, so phoneShellCount should be set before its first call.
 */
package cn.cylaria.dg.api.javabeans;

import android.text.TextUtils;
import android.util.Log;

import cn.cylaria.app.AppPreferences;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyCouponsUsedData implements Serializable{
	private static final String	Tag						= "MyCouponsUsedData";
	private static final long	serialVersionUID		= 1L;
	/**
	 * coupons_code starts as an empty list while coupons_ticket starts null; getCurCoupons checks
	 * the ticket list for null itself, and both getters create their list on demand.
	 */
	private List<CouponsCode>	coupons_code			= new LinkedList<CouponsCode>();
	private List<MyCouponsResponse>	coupons_ticket;
	private int					phoneShellCount			= 0;
	public boolean removeFormCouponsTicket = false;
	/**
	 * 0 means not yet computed. getMaxCouponsCount fills it, and because the field is public a
	 * caller can also set it directly, which skips the preference lookup.
	 */
	public int					maxCouponsCount			= 0;
	private String hostUrl = null;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Sums every code's money, zero entries included, then rounds to two decimals: 1.2 + 2.256 =
	 * 3.456, times 100 is 345.6, rounded to 346, giving 3.46.
	 */
	public float getCouponsCodeMoney() {
		float money = 0;
		for (CouponsCode couponsCode : coupons_code) {
			money += couponsCode.getMoney();
		}
		money = Math.round(money * 100)/100f;
		return money;
	}

	/**
	 * Returns 0 when nothing is chosen. Tickets win over codes, so a bean holding both is priced
	 * by its tickets alone.
	 */
	public float getCouponsMoney() {
		float ticketMoney = 0;
		int curCoupons = getCurCoupons();
		switch (curCoupons) {
		case MyCouponsUsedData.COUPONS_NULL:

			break;
		case MyCouponsUsedData.COUPONS_TICKET:
			ticketMoney = getCouponsTicketMoney();
			break;
		case MyCouponsUsedData.COUPONS_CODE:
			ticketMoney = getCouponsCodeMoney();
			break;
		}
		return ticketMoney;
	}

	/**
	 * Each face_value must be a number string such as "12" or "12.5", or parseFloat throws, as with
	 * null. A null coupons_ticket throws NullPointerException in the loop.
	 */
	public float getCouponsTicketMoney() {
		float money = 0;
		for (MyCouponsResponse couponsTicket : coupons_ticket) {
			money += Float.parseFloat(couponsTicket.getFace_value());
		}
		return money;
	}

	/**优惠请求*/
	public String[] getCouponsTicketRequest() {
		// Returns {ticketJson, codeJson}. Only the slot for the active kind is filled, and both
		// are null when none is chosen. Each ticket becomes a CouponsGroup that copies classify_id
		// and face_value only when they are non-empty and usetimes as text, and the list is
		// serialized with Gson. Codes become a JSON array of their non-empty code strings, e.g.
		// ["A1","B2"], taken only from codes with non-zero money.
		List<CouponsGroup> couponsGroup = new ArrayList<CouponsGroup>();
		List<String> couponsCode = new ArrayList<String>();
		String couponsTicketRequest = null;
		String couponsCodeRequest = null;
		Log.d("czh", "MyCouponsUsedData_getCurCoupons()" + getCurCoupons());
		switch (getCurCoupons()) {
		case MyCouponsUsedData.COUPONS_NULL:
			break;
		case MyCouponsUsedData.COUPONS_TICKET:
			Log.d("czh", "MyCouponsUsedData 》》MyCouponsUsed的优惠券请求走起");
			CouponsGroup couponsGroup2;
			for (MyCouponsResponse response : getCoupons_ticket()) {
				couponsGroup2 = new CouponsGroup();
				if (!TextUtils.isEmpty(response.getClassify_id())) {
					couponsGroup2.setClassify_id(response.getClassify_id());
				}
				if (!TextUtils.isEmpty(response.getFace_value())) {
					couponsGroup2.setFace_value(response.getFace_value());
				}
				if (!TextUtils.isEmpty(String.valueOf(response.getUsetimes()))) {
					couponsGroup2.setUsetimes(String.valueOf(response
							.getUsetimes()));
				}
				couponsGroup.add(couponsGroup2);
			}
			couponsTicketRequest = new Gson().toJson(couponsGroup);
			Log.d("czh",
					"MyCouponsUsedData  优惠券《《《couponsTicketRequest"
							+ couponsTicketRequest);
			break;
		case MyCouponsUsedData.COUPONS_CODE:
			for (CouponsCode response : getUsedCouponsCode()) {
				if (!TextUtils.isEmpty(response.getCode())) {
					couponsCode.add(response.getCode());
				}
			}
			couponsCodeRequest = new Gson().toJson(couponsCode);
			Log.d("czh",
					"MyCouponsUsedData  优惠码《《《couponsCodeRequest"
							+ couponsCodeRequest);
			break;
		}
		return new String[] { couponsTicketRequest, couponsCodeRequest };
	}

	/**
	 * Creates the list if a setter left it null, so callers can add to the returned list and the
	 * change stays in this bean.
	 */
	public List<CouponsCode> getCoupons_code() {
		if (coupons_code == null) {
			coupons_code = new LinkedList<CouponsCode>();
		}
		return coupons_code;
	}

	/**
	 * Lazy creation as in getCoupons_code. The ArrayList made here is stored, so adding entries to
	 * it makes getCurCoupons report tickets.
	 */
	public List<MyCouponsResponse> getCoupons_ticket() {
		if (coupons_ticket == null) {
			coupons_ticket = new ArrayList<MyCouponsResponse>();
		}
		return coupons_ticket;
	}

	/**
	 * Example: with no tickets and codes whose money is 0 and 5, the result is COUPONS_CODE. If
	 * every code's money is 0, the result is COUPONS_NULL.
	 */
	public int getCurCoupons() {
		if (coupons_ticket != null && coupons_ticket.size() != 0) {
			return COUPONS_TICKET;
		} else if (getUsedCouponsCode().size() != 0) {
			return COUPONS_CODE;
		} else {
			return COUPONS_NULL;
		}
	}

	public String getHostUrl() {
		return hostUrl;
	}

	/**
	 * 获取该订单支持的优惠券的最大张数
	 */
	public int getMaxCouponsCount() {
		// The limit is computed only while the cached value is 0. When stacking is allowed but
		// phoneShellCount is 0, the result stays 0 and the preference is read again on every call.
		if (maxCouponsCount == 0) {
			if(AppPreferences.getInstanceFromApp().getMultiCoupons() == 1){
				//允许叠加
				maxCouponsCount = getPhoneShellCount();
			}else{
				//不允许叠加
				maxCouponsCount = 1;
			}
		}
		return maxCouponsCount;
	}

	public int getPhoneShellCount() {
		return phoneShellCount;
	}

	/**
	 * Builds a new list on each call holding only codes with non-zero money, so editing it leaves
	 * coupons_code untouched. A null list set through setCoupons_code throws here.
	 */
	public List<CouponsCode> getUsedCouponsCode() {
		List<CouponsCode> couponsCodes = new LinkedList<CouponsCode>();
		for (CouponsCode couponsCode : coupons_code)
			if (couponsCode.getMoney() != 0)
				couponsCodes.add(couponsCode);
		return couponsCodes;

	}

	public boolean isRemoveFormCouponsTicket() {
		return removeFormCouponsTicket;
	}

	public void setCoupons_code(List<CouponsCode> coupons_code) {
		this.coupons_code = coupons_code;
	}

	public void setCoupons_ticket(List<MyCouponsResponse> coupons_ticket) {
		this.coupons_ticket = coupons_ticket;
	}

	public void setHostUrl(String url) {
		hostUrl = url;
	}

	public void setPhoneShellCount(int phoneShellCount) {
		this.phoneShellCount = phoneShellCount;
	}

	public void setRemoveFormCouponsTicket(boolean removeFormCouponsTicket) {
		this.removeFormCouponsTicket = removeFormCouponsTicket;
	}

	/**
	 * These are the three results of getCurCoupons, and the switches in getCouponsMoney and
	 * getCouponsTicketRequest handle exactly these values.
	 */
	public static final int	COUPONS_NULL	= 0;
	public static final int	COUPONS_TICKET	= 1;
	public static final int	COUPONS_CODE	= 2;
}

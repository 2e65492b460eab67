/*
 * Stand-in for the Alipay SDK's payment (outside payment service, not rebuilt here; nothing is
 * paid). pay() answers in Alipay's result form, "resultStatus={...};memo={...};result={...}",
 * with status 6001 (cancelled by the user), so the payment stays unpaid; only a test's own call
 * to setResultStatus changes that answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payments answer with ("9000" is paid). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public String pay(String orderInfo) {
        String memo = "9000".equals(resultStatus) ? "" : "payment not made";
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={}";
    }
}

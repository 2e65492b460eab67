/*
 * Handles what-1 messages carrying an Alipay result string and extracts its resultStatus code.
 * Status "9000" calls onPaySuccess. Any other code hands on the error title and pay-failed strings
 * with an info icon. An unparsable string hands on the raw result instead.
 */
package com.lorsatro.diy;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class AlipayResultHandler implements Handler.Callback {
    final PayActivity activity;

    AlipayResultHandler(PayActivity activity) {
        this.activity = activity;
    }

    private void handleAlipayResult(String result) {
        com.alipay.android.a_2.a("PayActivity", result);
        try {
            // Extract the status code between "resultStatus={" and "};memo="
            int imemoStart = result.indexOf("resultStatus=");
            // Moves past "resultStatus={" so the start lands on the code, e.g.
            // "resultStatus={9000};memo=" yields "9000".
            imemoStart += "resultStatus={".length();

            // If either marker is absent, indexOf gives -1 and substring throws, which lands in
            // the catch below.
            int imemoEnd = result.indexOf("};memo=");
            String resultStatus = result.substring(imemoStart, imemoEnd);
            if (resultStatus.equals("9000")) {
                activity.onPaySuccess();
            } else {
                com.alipay.android.a_2.a(activity, activity.getString(R.string.error_msg), this.activity
                    .getString(R.string.msg_pay_failed), R.drawable.infoicon);
            }
        } catch (Exception e) {
            Log.e("PayActivity", e.toString(), e);

            String title = activity.getString(R.string.error_msg);
            com.alipay.android.a_2.a(activity, title, result, R.drawable.infoicon);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                handleAlipayResult((String) msg.obj);
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}

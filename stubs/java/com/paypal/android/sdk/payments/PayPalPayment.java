/*
 * Stand-in for the PayPal SDK's payment (outside payment service, not rebuilt here; nothing is
 * paid). pay() answers null, no confirmation, so the payment stays unpaid; only a test's own call
 * to setPaid makes it answer with a confirmation id.
 */
package com.paypal.android.sdk.payments;

import android.app.Activity;

import java.math.BigDecimal;

public class PayPalPayment {

    private static boolean paid;

    private final BigDecimal amount;
    private final String currency;
    private final String description;

    public PayPalPayment(BigDecimal amount, String currency, String description) {
        this.amount = amount;
        this.currency = currency;
        this.description = description;
    }

    /** For tests only: whether the next payments are made. */
    public static void setPaid(boolean made) {
        paid = made;
    }

    /** Returns the payment's confirmation id, or null when it was not made. */
    public String pay(Activity activity) {
        return paid ? "PAY-" + currency + amount.toPlainString() + "-" + System.currentTimeMillis() : null;
    }
}

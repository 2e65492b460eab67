package cn.cylaria.app;

/**
 * Told the user's unpaid-order count whenever AppPreferences stores a new one.
 */
public interface PaidListener {

    void onNotPaidChanged(String notPaid);
}

/*
 * Loads carts named by ConfirmOrderActivity.cartProductNames through CartManager on a background
 * thread. Back on the UI thread, it hides the loading indicator and passes the list to
 * setCartItems. If the task is cancelled, it only hides the indicator.
 */
package com.lorsatro.diy;

import android.os.AsyncTask;
import android.util.Log;

import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.order.CartManager;

import java.util.ArrayList;

class LoadCartTask extends AsyncTask {
    
    private ConfirmOrderActivity activity;
            
    public LoadCartTask(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    protected ArrayList<Cart> loadCarts(Void... voids) {
        ArrayList<Cart> carts = null;
        try
        {
            carts = CartManager.loadCartsByName(this.activity.cartProductNames);
        }
        catch (Exception ex)
        {
            // A failed load is only logged, so loadCarts returns null and setCartItems then
            // receives null.
            Log.d("LoadCartTask", ex.toString(), ex);
        }

        return carts;
    }

    protected void showCarts(ArrayList<Cart> result) {
        this.activity.hideLoading();
        activity.setCartItems(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadCarts();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // onPostExecute does not run after a cancel, so the indicator must be hidden here too.
        this.activity.hideLoading();
    }

    @Override
    protected void onPostExecute(Object result) {
        showCarts((ArrayList<Cart>) result);
    }
}

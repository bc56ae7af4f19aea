/*
 * Stand-in for the billing service, which can't be had here. It answers unpaid; only a test's own
 * call to setPaidForTest may make it answer paid.
 */
package standin;

import android.util.Log;

public final class Billing {

    private static boolean paid;

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public static boolean pay(String goodsName, String price) {
        Log.i("Billing", goodsName + " for " + price + (paid ? ": paid" : ": unpaid"));
        return paid;
    }
}

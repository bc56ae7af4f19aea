/*
 * Shows the healthy-gaming notice and a real-name dialog. Shared preferences record whether the
 * player has already passed that dialog. Once both fields are filled and confirmed, later calls
 * return without showing anything. Only the flag and the city passed in are stored; the typed name
 * and number are not.
 */
package com.gallavik.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gallavik.utils.SPUtils;

public class Auth {

    private static final String VERIFIED = "auth_verified";

    // The player's city, as the online configuration stores it
    public static String getCurCity() {
        // An empty string means no city is stored under AUTH_CITY.
        return SPUtils.getString("AUTH_CITY", "");
    }

    //健康游戏忠告
    public static void showAntiAddictionTips(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Healthy gaming advice")
                .setMessage("Refuse bad games and pirated games. Protect yourself and beware of being cheated. "
                        + "Moderate play is good for the mind, addiction harms the body. "
                        + "Plan your time well and enjoy a healthy life.")
                .setPositiveButton("OK", null)
                .show();
    }

    //实名认证
    public static void showAuthenticationDialog(Activity activity, String city) {
        // A player verified once is not asked again while these preferences last.
        if (SPUtils.getBoolean(VERIFIED, false)) {
            return;
        }
        EditText name = new EditText(activity);
        name.setHint("Name");
        EditText idNumber = new EditText(activity);
        idNumber.setHint("ID number");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(idNumber);
        // The dialog is not cancelable, so Back or an outside tap cannot close it; only a Confirm
        // with both fields filled dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Real-name authentication")
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton("Confirm", null)
                .show();
        // Set after show, so that an empty field keeps the dialog open
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The name is checked first, so with both fields empty the toast reads "Name is
            // empty".
            EditText empty = name.length() == 0 ? name : idNumber.length() == 0 ? idNumber : null;
            if (empty != null) {
                Toast.makeText(activity, empty.getHint() + " is empty", Toast.LENGTH_SHORT).show();
                return;
            }
            SPUtils.put(VERIFIED, true);
            SPUtils.put("auth_verified_city", city);
            dialog.dismiss();
        });
    }
}

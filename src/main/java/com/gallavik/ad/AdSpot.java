package com.gallavik.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gallavik.Xlab;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.ThreadUtils;

import standin.AdNetwork;

// One place for an ad: shows the network's creative in the current activity, at most one at a time
final class AdSpot {

    private final String kind;
    private final int widthDp;
    private final int heightDp;
    private View view;
    private Dialog dialog;
    private boolean loaded;

    AdSpot(String kind, int widthDp, int heightDp) {
        this.kind = kind;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    // ration: the ad's width in percent of the screen's width (rationType 0) or height (1); 0 keeps the default size
    void show(int gravity, int ration, int rationType) {
        DisplayMetrics metrics = Xlab.getContext().getResources().getDisplayMetrics();
        // dp to pixels, e.g. 300 dp at density 2 gives 600 pixels.
        int width = (int) (widthDp * metrics.density);
        int height = (int) (heightDp * metrics.density);
        if (ration > 0) {
            // e.g. 300 by 250 dp at density 2 is 600 by 500 pixels; ration 50 of a 1080 pixel
            // width gives 540.
            int scaled = (rationType == 1 ? metrics.heightPixels : metrics.widthPixels) * ration / 100;
            // Keeps the aspect ratio: 500 * 540 / 600 = 450 pixels high.
            height = height * scaled / width;
            width = scaled;
        }
        add(new FrameLayout.LayoutParams(width, height, gravity));
    }

    // At x, y with w by h, in pixels
    void place(int x, int y, int w, int h) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h, Gravity.TOP | Gravity.START);
        params.leftMargin = x;
        params.topMargin = y;
        add(params);
    }

    private void add(FrameLayout.LayoutParams params) {
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        // With no resumed activity nothing is shown, and the ad already shown stays.
        if (activity == null) {
            return;
        }
        // Removes the previous view and any dialog first, so this spot never shows two ads.
        hide();
        view = AdNetwork.creative(activity, kind);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
    }

    void move(int gravity, int time) {
        // Captured now, so a delayed move changes this view even if another has replaced it since.
        View shown = view;
        if (shown == null) {
            return;
        }
        ThreadUtils.runOnUiThreadDelayed(() -> {
            // Runs on the main looper after time milliseconds.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shown.getLayoutParams();
            params.gravity = gravity;
            shown.setLayoutParams(params);
        }, time);
    }

    // In a dialog with a Close button; onDismiss hears when it closes
    void showDialog(int gravity, DialogInterface.OnDismissListener onDismiss) {
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }
        hide();
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The dialog keeps the default size; ration does not apply here.
        layout.addView(AdNetwork.creative(activity, kind), (int) (widthDp * density), (int) (heightDp * density));
        Button close = new Button(activity);
        close.setText("Close");
        layout.addView(close);
        Dialog shown = new Dialog(activity);
        shown.setContentView(layout);
        shown.getWindow().setGravity(gravity);
        // Dialog.dismiss also runs this listener, so a hide reports the close too.
        shown.setOnDismissListener(onDismiss);
        close.setOnClickListener(v -> shown.dismiss());
        shown.show();
        // Kept so that hide can dismiss it.
        dialog = shown;
    }

    void hide() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    boolean isLoaded() {
        return loaded;
    }

    void load() {
        // Set from the network's callback; it stays true until take uses it up.
        AdNetwork.load(kind, () -> loaded = true);
    }

    // Uses up the ready ad and loads the next; with none ready, only loads one
    boolean take() {
        boolean ready = loaded;
        // Cleared before loading, so a load that finishes at once is not lost.
        loaded = false;
        load();
        return ready;
    }

    // Runs show now and again every seconds, in place of what the old handler ran
    static Handler repeat(Handler old, int seconds, Runnable show) {
        if (old != null) {
            // Stops the old handler's pending runs, so only one repeat is active.
            old.removeCallbacksAndMessages(null);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                show.run();
                // 1000L keeps the product a long, e.g. 30 seconds is 30000 ms.
                handler.postDelayed(this, seconds * 1000L);
            }
        });
        return handler;
    }
}

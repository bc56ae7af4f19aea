/*
 * Stand-in for the ad network, which can't be had here. It serves a plain creative for each kind of
 * ad, one solid coloured block with the kind's word, and answers loads on the main thread.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {

    // How long a reward video runs
    public static final long VIDEO_MILLIS = 15000;

    public static View creative(Context context, String kind) {
        TextView view = new TextView(context);
        view.setText(kind);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.HSVToColor(new float[]{(kind.hashCode() & 0x7fffffff) % 360, 0.8f, 0.55f}));
        return view;
    }

    public static void load(String kind, Runnable onLoaded) {
        Log.i("AdNetwork", "load " + kind);
        new Handler(Looper.getMainLooper()).post(onLoaded);
    }
}

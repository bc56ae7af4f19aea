/*
 * Stand-in for the event servers of Umeng and PromoSDK, which can't be had here. Each keeps the
 * events it receives, in order, where a run can read them back, and logs them.
 */
package standin;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class EventServer {

    public static final EventServer UMENG = new EventServer("Umeng");
    public static final EventServer PROMO = new EventServer("PromoSDK");

    public final List<String> received = new ArrayList<>();
    private final String name;

    private EventServer(String name) {
        this.name = name;
    }

    public synchronized void send(String event) {
        Log.i("EventServer", name + " received " + event);
        received.add(event);
    }
}

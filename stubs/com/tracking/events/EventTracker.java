// Stand-in for the outside analytics tracker, which no registry serves: it only logs each event name.
package com.tracking.events;

import android.util.Log;

public class EventTracker {

    public static void logEvent(String name) {
        Log.i("EventTracker", name);
    }
}

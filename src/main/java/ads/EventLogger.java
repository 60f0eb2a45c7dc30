/*
 * Static helper that writes ad event text to the debug log under one fixed tag.
 */
package ads;

import android.util.Log;

/**
 * Logs ad events.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void log(String text) {
        Log.d("EventLogger", text);
    }
}

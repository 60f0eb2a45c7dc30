// Stand-in for SafeDK's Logger: writes debug messages to logcat under the "SafeDK" tag.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}

// Stand-in for the outside "Modder" hook called from activities: only logs.
package Modder;

import android.app.Activity;
import android.util.Log;

public final class Hub {
    private Hub() {
    }

    public static void Mod(Activity activity) {
        Log.d("Hub", "Mod(" + activity + ")");
    }
}

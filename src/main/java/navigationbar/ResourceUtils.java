package navigationbar;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads the system's own dimensions by name.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    // Size in pixels of the system dimension, or 0 when the system has none of that name.
    public static int getInternalDimensionSize(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

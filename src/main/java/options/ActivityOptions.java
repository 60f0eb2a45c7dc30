package options;

import android.graphics.Color;

/**
 * How a screen draws its system bars: their colours, edge-to-edge content and light status-bar
 * icons.
 */
public final class ActivityOptions {
    public final BarStyle statusBarStyle = new BarStyle();
    public final BarStyle navigationBarStyle = new BarStyle();
    public boolean edgeToEdge;
    public boolean lightStatusBar;

    public static final class BarStyle {
        public int color;

        // A bar starts transparent, so edge-to-edge content shows through it.
        public void init() {
            color = Color.TRANSPARENT;
        }
    }

    public ActivityOptions build() {
        return this;
    }
}

/*
 * Stores each native ad that loads in MainActivity's nativeAd field, overwriting the reference to
 * any earlier ad. It then attaches video lifecycle callbacks to that ad's media video controller.
 */
package app.activities;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

/**
 * Keeps the loaded native ad on MainActivity and follows its video.
 */
public final class AdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        // Each ad gets its own new callback object.
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoEndCallback());
    }
}

/*
 * Reacts to the native ad load on MainActivity. On failure it hides the whole ad frame; on success
 * it hides the shimmer placeholder and reveals the ad container. Only the visibility of these
 * views changes here.
 */
package app.activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

public final class NativeAdListener extends AdListener {
    public final MainActivity activity;
    public NativeAdListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {


        super.onAdFailedToLoad(error);
        // GONE also removes the frame from the layout, so the failed ad leaves no empty space.
        activity.binding.frameAds.setVisibility(View.GONE);
          Log.d(activity.getLogTag(), "Nativeads Failed Load ad " + error);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.binding.shimerNative.setVisibility(View.GONE);
        activity.binding.frameAdsContainer.setVisibility(View.VISIBLE);
        Log.d(activity.getLogTag(), "Nativead Succes loaded");

    }
}

/*
 * Video lifecycle callback whose end-of-video handler only calls the base implementation, adding
 * no behavior.
 */
package app.activities;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public VideoEndCallback() {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

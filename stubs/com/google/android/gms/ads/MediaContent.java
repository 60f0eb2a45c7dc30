// Stand-in for the AdMob SDK's MediaContent: gives access to the ad's video controller.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}

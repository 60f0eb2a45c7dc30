// Stand-in for the AppLovin MAX SDK's MaxAd: a loaded ad, identified by its unit id.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}

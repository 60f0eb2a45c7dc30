package com.lanronex.sgvpnproxyfast.api.model

/**
 * The ad unit ids of ads.json, one per network and format.
 */
data class Ads(
    var admob_banner: String,
    var admob_native: String,
    var admob_interstitial: String,
    var admob_app_open: String,
    var admob_rewards: String,
    var applovin_native: String,
    var applovin_interstitial: String,
    var applovin_rewards: String
)

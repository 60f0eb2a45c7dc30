package com.lanronex.sgvpnproxyfast.api.model

/**
 * One city of a region; vip cities are blocked.
 */
data class CityList(
    var name: String,
    var ip: String,
    var vip: Boolean,
    var country: String,
    var flags: String
)

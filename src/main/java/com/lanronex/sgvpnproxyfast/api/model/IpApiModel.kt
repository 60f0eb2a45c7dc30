/*
 * Mutable, non-null strings: query, country, country code, city and timezone.
 */
package com.lanronex.sgvpnproxyfast.api.model

data class IpApiModel (
    var query  : String,
    var country : String,
    var countryCode  : String,
    var city : String,
    var timezone  : String
)

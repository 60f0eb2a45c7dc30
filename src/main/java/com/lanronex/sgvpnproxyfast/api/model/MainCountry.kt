/*
 * One server entry: name, ip text, country, flags text and a vip boolean.
 */
package com.lanronex.sgvpnproxyfast.api.model

data class MainCountry(
    var name: String,
    var ip: String,
    var vip: Boolean,
    var country: String,
    var flags: String
)

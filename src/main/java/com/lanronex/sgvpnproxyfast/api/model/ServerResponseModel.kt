/*
 * Pairs a MainCountry list with a list of Other region groups.
 */
package com.lanronex.sgvpnproxyfast.api.model

data class ServerResponseModel (
    var mainCountry : ArrayList<MainCountry>,
    var other : ArrayList<Other>
)

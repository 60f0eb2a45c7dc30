package com.lanronex.sgvpnproxyfast.api.model

/**
 * The default server of base.json: its login, config template and location.
 */
data class CredentialModel(
    var username: String,
    var password: String,
    var config: String,
    var defaultCountry: String,
    var defaultCity: String,
    var defaultflag: String,
    var defaultip: String
)

/*
 * Groups a region's CityList entries with its flag and a mutable isExpanded switch.
 */
package com.lanronex.sgvpnproxyfast.api.model

data class Other(
    var region: String,
    var flag: String,
    var cityList: ArrayList<CityList>,
    var isExpanded: Boolean
)

/*
 * Top-level wrapper that Gson fills from the "mobile_view" key, giving a MobileView or null if the
 * key is missing.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * File-private JSON key names; OVERSPEED maps to "max_speed" and SPEED_ABOVE_AVG to "avg_speed".
 */
private const val CONTEXT = "context"
private const val DISTANCE = "distance"
private const val FUEL = "fuel"
private const val HASH = "hash"
private const val ITEMS = "items"
private const val MOBILE_VIEW = "mobile_view"
private const val OVERSPEED = "max_speed"
private const val PATH = "path"
private const val SCREEN_VIEW = "view"
private const val SETTINGS = "settings"
private const val SPEED_ABOVE_AVG = "avg_speed"
private const val TANK_VOLUME = "tank_volume"
private const val UNITS = "units"

data class MobileViewResponse(
        @SerializedName("mobile_view")
        val mobileView: MobileView? = null
)

/*
 * Groups a device's mobile view settings, units and screen layout, each null when absent from the
 * JSON.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class MobileView(
        @SerializedName("settings")
        val settings: MobileViewSettings? = null,
        @SerializedName("units")
        val units: Units? = null,
        @SerializedName("view")
        val screenElements: ScreenElements? = null
)

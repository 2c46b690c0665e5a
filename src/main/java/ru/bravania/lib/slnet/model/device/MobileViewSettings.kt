/*
 * Speed thresholds and fuel tank volume for the mobile view; each stays null when its JSON key is
 * absent.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class MobileViewSettings(
        @SerializedName("avg_speed")
        val speedAboveAvg: Int? = null,
        @SerializedName("max_speed")
        val overSpeed: Int? = null,
        @SerializedName("tank_volume")
        val tankVolume: FuelTankVolume? = null
)

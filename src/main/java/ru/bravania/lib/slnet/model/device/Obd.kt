/*
 * Fuel level, mileage, distance to empty and a reading timestamp parsed by Gson; missing keys
 * leave fields null.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Obd(
        @SerializedName("fuel_litres")
        val fuelLiters: Int?,
        @SerializedName("fuel_percent")
        val fuelPercent: Int?,
        @SerializedName("fuel_converted")
        val fuelConverted: Int?,
        @SerializedName("mileage")
        val mileage: Int?,
        @SerializedName("dist_to_empty")
        val distanceToEmpty: Int?,
        @SerializedName("ts")
        val ts: Long?
)

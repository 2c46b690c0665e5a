/*
 * Holds optional mileage, fuel and errors sections read by Gson; absent keys stay null.
 */
package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

data class Params(
        @SerializedName("mileage") val mileage: Mileage? = null,
        @SerializedName("fuel") val fuel: Fuel? = null,
        @SerializedName("errors") val errors: Errors? = null
)

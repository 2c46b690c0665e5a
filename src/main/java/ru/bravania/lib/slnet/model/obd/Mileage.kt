package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

/**
 * Сведения о пробеге автомобиля
 */
data class Mileage(
        @SerializedName("val")
        val value: Int? = null, // пробег
        @SerializedName("ts")
        val ts: Long? = null    // метка времени
)

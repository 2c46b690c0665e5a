package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

/**
 * Сведения о топливе
 */
data class Fuel(
        @SerializedName("val")
        val value: Int? = null,       // значение
        @SerializedName("type")
        val type: String? = null,   // тип топлива
        @SerializedName("ts")
        val ts: Long? = null        // метка времени
)

package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

/**
 * Данные о всех ошибках автомобиля
 */
data class Errors (
        @SerializedName("val")
        val count: Int? = null, // количество ошибок
        @SerializedName("ts")
        val ts: Long? = null    // метка времени
)

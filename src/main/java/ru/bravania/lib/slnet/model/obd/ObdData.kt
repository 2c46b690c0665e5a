package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

/**
 * Значение параметра на заданном отрезке времени
 * [value] значение
 */
data class ObdData(
        @SerializedName("begin_ts")
        val beginTs: Long?,
        @SerializedName("end_ts")
        val endTs: Long?, // метка времени
        @SerializedName("value")
        val value: Float? // значение
)

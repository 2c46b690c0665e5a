package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Ответ на получение сведений за период времени
 *
 * [data] сведения за период
 * [dataLimit] время с данными, не ранее (в секундах).
 * [criticalValue] - пороговое значение напряжения бортовой сети
 */
data class ObdDataResponse(
        @SerializedName("vbat_threshold")
        val criticalValue: Float? = null,
        @SerializedName("data")
        val data: List<ObdData>?,
        @SerializedName("oldest_data_ts")
        val dataLimit: Long?
) : SlnetResponse()

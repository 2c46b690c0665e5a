package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

/**
 * Ошибка авто
 *
 * @param error код ошибки
 * @param errorTs метка времени ошибки
 * @param descriptions описания ошибки
 */
data class ObdError(
        @SerializedName("error")
        val error: String? = null,
        @SerializedName("error_ts")
        val errorTs: Long? = null,
        @SerializedName("descriptions")
        val descriptions: Map<String, String>? = null
)

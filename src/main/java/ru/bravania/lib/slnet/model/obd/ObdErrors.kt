package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Коды ошибок автомобиля с указанием времени возникновения ошибок
 */
data class ObdErrors(
        @SerializedName("obd_errors")
        val errors: List<ObdError>? = null
) : SlnetResponse()

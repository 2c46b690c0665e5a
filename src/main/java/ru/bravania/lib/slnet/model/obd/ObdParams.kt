package ru.bravania.lib.slnet.model.obd

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Сведения о состоянии obd-модуля
 * [obdParams] Блок данных о доступных параметрах, или null в случае, если обд не подключен/не настроен.
 */
data class ObdParams(
        @SerializedName("obd_params")
        val obdParams: Params? = null,
        @SerializedName("requirements")
        val requirements: Requirements? = null
) : SlnetResponse()

package ru.bravania.lib.ble.wintec.protocol.model

import ru.bravania.lib.ble.wintec.model.WintecSettingsInfo

/**
 * Ответ с настройками
 */
data class WintecSettingsResponse(
        override val id: Byte,
        val settings: WintecSettingsInfo
) : WintecResponse()

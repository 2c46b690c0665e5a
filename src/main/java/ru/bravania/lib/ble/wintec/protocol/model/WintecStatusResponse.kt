package ru.bravania.lib.ble.wintec.protocol.model

import ru.bravania.lib.ble.wintec.model.WintecDeviceStatus

/**
 * Ответ со статусом датчика
 */
data class WintecStatusResponse(
        override val id: Byte,
        val status: WintecDeviceStatus
) : WintecResponse()

package ru.bravania.lib.ble.wintec.protocol.model

import ru.bravania.lib.ble.wintec.model.WintecDeviceStatus

/**
 * Обновление состояния датчика
 */
data class WintecStatusUpdate(
        override val id: Byte,
        val status: WintecDeviceStatus
) : WintecUpdate()

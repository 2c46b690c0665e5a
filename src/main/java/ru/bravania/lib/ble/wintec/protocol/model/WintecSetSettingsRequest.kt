package ru.bravania.lib.ble.wintec.protocol.model

import kotlin.random.Random
import ru.bravania.lib.ble.wintec.model.WintecSettingsInfo
import ru.bravania.lib.std.kotlin.nextByte

/**
 * Запрос записи настроек
 */
data class WintecSetSettingsRequest(
        override val id: Byte = Random.nextByte(),
        val settings: WintecSettingsInfo
) : WintecRequest<WintecSettingsResponse>()

package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Ответ на пинг
 */
data class WintecPongResponse(
        override val id: Byte
) : WintecResponse()

package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Запрос пинга датчика
 */
data class WintecPingRequest(
        override val id: Byte
) : WintecRequest<WintecPongResponse>()

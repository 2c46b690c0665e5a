/*
 * Request carrying a txPowerLevel byte, answered by WintecAckResponse; id defaults to
 * Random.nextByte() when omitted.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import kotlin.random.Random
import ru.bravania.lib.std.kotlin.nextByte

data class WintecTxPowerRequest(
        override val id: Byte = Random.nextByte(),
        val txPowerLevel: Byte
) : WintecRequest<WintecAckResponse>()

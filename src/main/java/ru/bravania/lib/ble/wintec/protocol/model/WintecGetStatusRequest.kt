/*
 * Request with no payload, typed to WintecStatusResponse, whose id defaults to a random byte.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import kotlin.random.Random

import ru.bravania.lib.std.kotlin.nextByte

data class WintecGetStatusRequest(
    override val id: Byte = Random.nextByte(),
) : WintecRequest<WintecStatusResponse>()

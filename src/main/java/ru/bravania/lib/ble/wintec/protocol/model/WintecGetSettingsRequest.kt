/*
 * Request with no payload, typed to WintecSettingsResponse, whose id defaults to a random byte.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import kotlin.random.Random

import ru.bravania.lib.std.kotlin.nextByte

data class WintecGetSettingsRequest(
    override val id: Byte = Random.nextByte(),
) : WintecRequest<WintecSettingsResponse>()

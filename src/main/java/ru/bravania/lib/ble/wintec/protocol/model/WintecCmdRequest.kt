/*
 * Request that carries a WintecCmd and is typed to a WintecStatusResponse reply; its id defaults
 * to a random byte.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import kotlin.random.Random

import ru.bravania.lib.ble.wintec.model.WintecCmd
import ru.bravania.lib.std.kotlin.nextByte

data class WintecCmdRequest(
    override val id: Byte = Random.nextByte(),
    val cmd: WintecCmd,
) : WintecRequest<WintecStatusResponse>()

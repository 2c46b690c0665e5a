/*
 * Request carrying an id and a delay byte, answered by WintecSlaveTagResponse.
 */
package ru.bravania.lib.ble.wintec.protocol.model

data class WintecSlaveTagRequest(
        override val id: Byte,
        val delay: Byte
) : WintecRequest<WintecSlaveTagResponse>()

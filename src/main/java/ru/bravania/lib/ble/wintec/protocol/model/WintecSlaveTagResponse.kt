/*
 * Response type for WintecSlaveTagRequest, holding only an id byte.
 */
package ru.bravania.lib.ble.wintec.protocol.model

data class WintecSlaveTagResponse(
        override val id: Byte
) : WintecResponse()

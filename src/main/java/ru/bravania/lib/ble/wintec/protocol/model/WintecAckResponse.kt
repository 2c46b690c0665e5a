/*
 * Response holding only an id byte, which data class equality compares.
 */
package ru.bravania.lib.ble.wintec.protocol.model

data class WintecAckResponse(
    override val id: Byte,
) : WintecResponse()

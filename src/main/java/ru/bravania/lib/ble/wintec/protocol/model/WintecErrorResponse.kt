/*
 * Response pairing an id byte with a WintecErrorBle, compared by value.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import ru.bravania.lib.ble.wintec.model.WintecErrorBle

data class WintecErrorResponse(
    override val id: Byte,
    val error: WintecErrorBle,
) : WintecResponse()

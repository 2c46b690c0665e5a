/*
 * Response pairing an id byte with a WintecErrorMain, compared by value.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import ru.bravania.lib.ble.wintec.model.WintecErrorMain

data class WintecMainErrorResponse(
    override val id: Byte,
    val error: WintecErrorMain,
) : WintecResponse()

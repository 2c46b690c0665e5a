/*
 * Update pairing an id byte with a WintecErrorMain; as a plain class it compares by reference.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import ru.bravania.lib.ble.wintec.model.WintecErrorMain

data class WintecMainErrorUpdate(
    override val id: Byte,
    val error: WintecErrorMain,
) : WintecUpdate()

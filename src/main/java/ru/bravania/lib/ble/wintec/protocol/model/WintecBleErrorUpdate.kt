/*
 * Update pairing an id byte with a WintecErrorBle; as a plain class it compares by reference.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import ru.bravania.lib.ble.wintec.model.WintecErrorBle

class WintecBleErrorUpdate(
    override val id: Byte,
    val error: WintecErrorBle,
) : WintecUpdate()

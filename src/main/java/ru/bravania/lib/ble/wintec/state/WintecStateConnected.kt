/*
 * State for an established connection. Status defaults to the empty status object, so this state
 * can be built before any device status is known.
 */
package ru.bravania.lib.ble.wintec.state

import ru.bravania.lib.ble.wintec.model.WintecDeviceStatus
import ru.bravania.lib.ble.wintec.model.WintecDeviceStatusEmpty

data class WintecStateConnected(
    override val address: String,
    val status: WintecDeviceStatus = WintecDeviceStatusEmpty
) : WintecStateActive()

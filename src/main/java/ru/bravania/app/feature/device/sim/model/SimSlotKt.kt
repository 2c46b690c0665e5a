/*
 * Translates the SDK slot type into the app's SimSlot: an SDK SimSlotImpl passes its slot number
 * through, and any other variant becomes SimSlotEmpty.
 */
package ru.bravania.app.feature.device.sim.model

import ru.bravania.sdk.device.domain.model.SimSlot as DeviceSimSlot
import ru.bravania.sdk.device.domain.model.SimSlotImpl as DeviceSimSlotImpl

fun DeviceSimSlot.parseSimSlot(): SimSlot {
    return when(this) {
        is DeviceSimSlotImpl -> SimSlotImpl(slot)
        else -> SimSlotEmpty
    }
}

/*
 * Sealed payload type for SIM item changes; its only variant, None, carries no data.
 */
package ru.bravania.app.feature.device.sim

sealed class SimInfoChangePayload {

    object None : SimInfoChangePayload()
}

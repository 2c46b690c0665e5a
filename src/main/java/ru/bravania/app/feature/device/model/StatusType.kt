/*
 * App-side device connectivity model: Undefined when no status is known, otherwise Online or
 * Offline, each with a Bluetooth status and, for Offline, a reason. Being Serializable, values can
 * go through Java serialization.
 */
package ru.bravania.app.feature.device.model

import java.io.Serializable

sealed class StatusType : Serializable {
    sealed class Defined : StatusType() {
        abstract val bleConnected: BleStatus
    }

    object Undefined : StatusType()
    data class Online(
        override val bleConnected: BleStatus
    ) : Defined()

    data class Offline(
        override val bleConnected: BleStatus,
        val offlineReason: OfflineReason
    ) : Defined()

    enum class OfflineReason {
        OFFLINE_BY_SERVER,
        OFFLINE_BY_DEVICE,
        NO_INTERNET,
        UNKNOWN
    }

    enum class BleStatus {
        DISCONNECTED,
        UNPAIRED,
        CONNECTED
    }
}

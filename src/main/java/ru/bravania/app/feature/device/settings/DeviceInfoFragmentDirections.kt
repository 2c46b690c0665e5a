/*
 * Builds the navigation actions that leave the device info screen. Each action carries one device
 * id under the "device_id" key, which DeviceTransferFragmentArgs reads back. Callers use the
 * companion functions, and each private data class pairs a fixed action id with that argument.
 */
package ru.bravania.app.feature.device.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.bravania.app.feature.device.R

class DeviceInfoFragmentDirections private constructor() {
    companion object {
        fun actionDeviceInfoFragmentToEditDeviceInfoFragment(deviceId: Long = -1): NavDirections =
            ActionDeviceInfoFragmentToEditDeviceInfoFragment(deviceId)

        /**
         * A call that uses the default passes -1, which DeviceTransferFragment treats as invalid
         * and throws on in onCreate.
         */
        fun actionDeviceInfoFragmentToDeviceTransferFragment(deviceId: Long = -1): NavDirections =
            ActionDeviceInfoFragmentToDeviceTransferFragment(deviceId)
    }

    private data class ActionDeviceInfoFragmentToEditDeviceInfoFragment(val deviceId: Long = -1) :
        NavDirections {
        override val actionId: Int = R.id.action_deviceInfoFragment_to_editDeviceInfoFragment

        /**
         * A fresh Bundle is built on every read, so changes made to a returned Bundle do not carry
         * over to later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putLong("device_id", deviceId) }
    }

    private data class ActionDeviceInfoFragmentToDeviceTransferFragment(val deviceId: Long = -1) :
        NavDirections {
        override val actionId: Int = R.id.action_deviceInfoFragment_to_deviceTransferFragment

        override val arguments: Bundle
            get() = Bundle().apply { putLong("device_id", deviceId) }
    }
}

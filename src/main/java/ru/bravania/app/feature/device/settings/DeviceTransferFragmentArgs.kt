/*
 * Converts the transfer screen's single device id argument between a Bundle, a SavedStateHandle
 * and a typed object. Every conversion uses the "device_id" key, and -1 is the value when that key
 * is absent.
 */
package ru.bravania.app.feature.device.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceTransferFragmentArgs(
    val deviceId: Long = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("device_id", this.deviceId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("device_id", this.deviceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceTransferFragmentArgs {
            bundle.classLoader = DeviceTransferFragmentArgs::class.java.classLoader
            val __deviceId : Long
            // A missing key yields -1, which DeviceTransferFragment then rejects.
            if (bundle.containsKey("device_id")) {
                __deviceId = bundle.getLong("device_id")
            } else {
                __deviceId = -1
            }
            return DeviceTransferFragmentArgs(__deviceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DeviceTransferFragmentArgs {
            val __deviceId : Long?
            if (savedStateHandle.contains("device_id")) {
                __deviceId = savedStateHandle["device_id"]
                // A key that is present with a null value throws, while a missing key falls back
                // to -1, so only absence is tolerated.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"device_id\" of type long does not support null values")
                }
            } else {
                __deviceId = -1L
            }
            return DeviceTransferFragmentArgs(__deviceId)
        }
    }
}

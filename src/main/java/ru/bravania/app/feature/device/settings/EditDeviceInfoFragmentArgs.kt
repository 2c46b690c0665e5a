/*
 * Navigation arguments for the edit screen: a single deviceId kept under the key device_id, which
 * defaults to -1 when absent. The arguments convert both ways between a Bundle and a
 * SavedStateHandle. The fragment rejects -1, so a caller must supply a real id.
 */
package ru.bravania.app.feature.device.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditDeviceInfoFragmentArgs(
    val deviceId: Long = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        this.putLong("device_id", this@EditDeviceInfoFragmentArgs.deviceId)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle() = SavedStateHandle().apply {
        this["device_id"] = this@EditDeviceInfoFragmentArgs.deviceId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDeviceInfoFragmentArgs {
            // The class loader is set before any read so that the bundle unparcels with this
            // module's classes.
            bundle.classLoader = EditDeviceInfoFragmentArgs::class.java.classLoader
            val __deviceId : Long
            if (bundle.containsKey("device_id")) {
                __deviceId = bundle.getLong("device_id")
            } else {
                __deviceId = -1
            }
            return EditDeviceInfoFragmentArgs(__deviceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditDeviceInfoFragmentArgs {
            val __deviceId : Long?
            if (savedStateHandle.contains("device_id")) {
                // A SavedStateHandle can hold the key with a null value, which a Long argument
                // cannot take, so that case throws instead of falling back to -1.
                __deviceId = savedStateHandle["device_id"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"device_id\" of type long does not support null values")
                }
            } else {
                __deviceId = -1
            }
            return EditDeviceInfoFragmentArgs(__deviceId)
        }
    }
}

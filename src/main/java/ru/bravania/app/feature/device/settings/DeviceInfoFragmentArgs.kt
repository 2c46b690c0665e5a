/*
 * Carries the device id screen argument in a Bundle or a SavedStateHandle under the "device_id"
 * key. In both directions, a missing id becomes -1, the value DeviceInfoFragment rejects. The
 * fields are only read, so the conversions have no shared state and need no call order.
 */
package ru.bravania.app.feature.device.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceInfoFragmentArgs(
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
    fun fromBundle(bundle: Bundle): DeviceInfoFragmentArgs {
      // Sets the class loader on the bundle before reading from it.
      bundle.classLoader = DeviceInfoFragmentArgs::class.java.classLoader
      val __deviceId : Long
      if (bundle.containsKey("device_id")) {
        __deviceId = bundle.getLong("device_id")
      } else {
        __deviceId = -1L
      }
      return DeviceInfoFragmentArgs(__deviceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceInfoFragmentArgs {
      val __deviceId : Long?
      if (savedStateHandle.contains("device_id")) {
        __deviceId = savedStateHandle["device_id"]
        if (__deviceId == null) {
          // A key that is present but holds null is rejected, while a missing key falls back to
          // -1.
          throw IllegalArgumentException("Argument \"device_id\" of type long does not support null values")
        }
      } else {
        __deviceId = -1L
      }
      return DeviceInfoFragmentArgs(__deviceId)
    }
  }
}

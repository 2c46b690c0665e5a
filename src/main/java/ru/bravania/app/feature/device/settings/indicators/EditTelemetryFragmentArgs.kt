/*
 * Carries one device id between navigation destinations under the key "device_id", converting it
 * to and from a Bundle or a SavedStateHandle. When the key is absent, both read paths produce -1,
 * the same value as the constructor default. Writers and readers must use the identical key
 * string.
 */
package ru.bravania.app.feature.device.settings.indicators

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditTelemetryFragmentArgs(
  val deviceId: Long = -1L
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("device_id", this.deviceId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["device_id"] = this.deviceId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditTelemetryFragmentArgs {
      bundle.classLoader = EditTelemetryFragmentArgs::class.java.classLoader
      val __deviceId : Long
      // The containsKey check is needed because getLong returns 0 for a missing key, not -1.
      if (bundle.containsKey("device_id")) {
        __deviceId = bundle.getLong("device_id")
      } else {
        __deviceId = -1L
      }
      return EditTelemetryFragmentArgs(__deviceId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditTelemetryFragmentArgs
        {
      val __deviceId : Long?
      if (savedStateHandle.contains("device_id")) {
        __deviceId = savedStateHandle["device_id"]
        // A key that is present but holds null is rejected, while a missing key falls back to -1.
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"device_id\" of type long does not support null values")
        }
      } else {
        __deviceId = -1L
      }
      return EditTelemetryFragmentArgs(__deviceId)
    }
  }
}

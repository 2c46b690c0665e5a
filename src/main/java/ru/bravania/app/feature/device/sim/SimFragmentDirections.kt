/*
 * Builds the navigation action from the SIM screen to device-info editing and packs the device id
 * into the argument Bundle under "device_id".
 */
package ru.bravania.app.feature.device.sim

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.bravania.app.feature.device.R

/**
 * The constructor is private, so the action can only be obtained through the companion factory.
 */
class SimFragmentDirections private constructor() {
  private data class ActionSimFragmentToEditDeviceInfoFragment(
    val deviceId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_simFragment_to_editDeviceInfoFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putLong("device_id", this.deviceId)
        return result
      }
  }

  public companion object {
    public fun actionSimFragmentToEditDeviceInfoFragment(deviceId: Long = -1L): NavDirections =
        ActionSimFragmentToEditDeviceInfoFragment(deviceId)
  }
}

/*
 * Extends SlnetResponse, reading user_data into Devices with separate own and shared Device lists.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse
import ru.bravania.lib.slnet.model.device.Device

data class GetDevicesResponse(
  @SerializedName("user_data")
  val devices: Devices? = null
) : SlnetResponse() {

  /**
   * Keys devices and shared_devices fill own and shared; each defaults to null.
   */
  data class Devices(
    @SerializedName("devices")
    val own: List<Device>? = null,
    @SerializedName("shared_devices")
    val shared: List<Device>? = null
  )
}

/*
 * Gson model mapping JSON key serial_number to the serialNumber property.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class DeviceData(
  @SerializedName("serial_number")
  val serialNumber: String
)

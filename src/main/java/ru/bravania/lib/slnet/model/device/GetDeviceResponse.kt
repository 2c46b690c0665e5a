/*
 * Response carrying one Device read from the JSON "data" key, which stays null when that key is
 * absent.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class GetDeviceResponse(
    @SerializedName("data")
    val device: Device? = null
) : SlnetResponse()

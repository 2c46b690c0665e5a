/*
 * Gson model of a device's module list: the device id, a list hash, and DeviceModule entries, all
 * nullable.
 */
package ru.bravania.lib.slnet.model.modules

import com.google.gson.annotations.SerializedName

data class DeviceModules(
        @SerializedName("device_id")
        val deviceId: Long?,
        @SerializedName("modules_list_hash")
        val modulesHash: String?,
        @SerializedName("modules")
        val modules: List<DeviceModule>?
)

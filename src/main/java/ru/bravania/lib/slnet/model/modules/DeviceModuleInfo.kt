/*
 * Holds the same keys as DeviceModule plus modules_list_hash; all fields are nullable, so Gson
 * leaves any missing key null.
 */
package ru.bravania.lib.slnet.model.modules

import com.google.gson.annotations.SerializedName

data class DeviceModuleInfo(
        @SerializedName("module_id")
        val moduleId: String?,
        @SerializedName("visibility")
        val visible: Boolean?,
        @SerializedName("order")
        val order: Int?,
        @SerializedName("modules_list_hash")
        val modulesHash: String?
)

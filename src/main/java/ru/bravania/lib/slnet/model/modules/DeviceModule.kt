/*
 * Gson model of one device module entry; every field is nullable, so an absent JSON key leaves it
 * null.
 */
package ru.bravania.lib.slnet.model.modules

import com.google.gson.annotations.SerializedName

data class DeviceModule(
        @SerializedName("module_id")
        val moduleId: String?,
        @SerializedName("visibility")
        val visible: Boolean?,
        @SerializedName("order")
        val order: Int?
)

/*
 * Non-null counterpart of DeviceModule, used as an entry of SetDeviceModules; each field must be
 * given at construction.
 */
package ru.bravania.lib.slnet.model.modules

import com.google.gson.annotations.SerializedName

data class SetDeviceModule(
        @SerializedName("module_id")
        val moduleId: String,
        @SerializedName("visibility")
        val visibility: Boolean,
        @SerializedName("order")
        val order: Int
)

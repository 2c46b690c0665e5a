package ru.bravania.lib.slnet.model.modules

import com.google.gson.annotations.SerializedName

/** Device module input class.
 * Used as an input parameter to change module info
 */
data class SetDeviceModuleInfo(
        @SerializedName("visibility")
        val visible: Boolean
)

package ru.bravania.lib.slnet.model.modules

import com.google.gson.annotations.SerializedName

/** Device modules input class
 * Used as a list of modules input parameter
 */
data class SetDeviceModules(
        @SerializedName("modules")
        val modules:List<SetDeviceModule>
)

/*
 * Wraps a list of variable ids sent under the JSON key "variables".
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class InputVariableIds(
    @SerializedName("variables")
    val variables: List<String>
)

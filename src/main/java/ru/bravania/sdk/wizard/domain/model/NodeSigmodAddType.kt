/*
 * Holds the chosen add type, serialized as add_type; the step is completed once it is anything but
 * NONE.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeSigmodAddType(
        @SerializedName("add_type") val type: AddType = AddType.NONE
): Node() {
    override val completed: Boolean
        get() = type != AddType.NONE
}

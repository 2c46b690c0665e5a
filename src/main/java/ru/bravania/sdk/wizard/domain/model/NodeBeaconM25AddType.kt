/*
 * Wizard step recording the chosen AddType; it stays incomplete while the type is the default,
 * AddType.NONE.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconM25AddType(
    @SerializedName("add_type")
    val type: AddType = AddType.NONE
) : Node() {
    override val completed: Boolean
        get() = type != AddType.NONE
}

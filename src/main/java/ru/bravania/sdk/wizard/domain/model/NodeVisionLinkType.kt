/*
 * Records whether the vision device is set up standalone or linked to a device; NONE, the default,
 * means no choice yet.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeVisionLinkType(@SerializedName("link_type") val type: Type = Type.NONE): Node() {
    override val completed: Boolean
        get() = type != Type.NONE

    enum class Type {
        NONE, STANDALONE, LINK_TO_DEVICE
    }
}

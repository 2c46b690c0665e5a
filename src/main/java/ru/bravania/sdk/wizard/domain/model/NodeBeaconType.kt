/*
 * Wizard step for choosing the beacon model, with NONE as the unselected default.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconType(@SerializedName("type") val type: Type = Type.NONE) : Node() {
    enum class Type {
        M13, M15_M17, M25,
        NONE
    }

    /**
     * A fresh step stays incomplete until any model other than NONE is set.
     */
    override val completed get() = type != Type.NONE
}

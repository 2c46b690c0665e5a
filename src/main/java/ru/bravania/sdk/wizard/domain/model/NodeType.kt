/*
 * Records which device type the wizard targets; NONE, the default, is the only value that leaves
 * this step incomplete.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeType(
        @SerializedName("type") val type: Type = Type.NONE
): Node() {
    override val completed: Boolean
        get() = type != Type.NONE

    enum class Type {
        SIGMOD, BEACON, REG_BLE, VISION, NONE
    }
}

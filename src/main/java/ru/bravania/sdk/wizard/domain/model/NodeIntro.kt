/*
 * First wizard step, where the user picks an action such as adding or transferring a device.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeIntro(@SerializedName("action") val action: Action = Action.NONE) : Node() {
    enum class Action {
        ADD_NEW_DEVICE, TRANSFER_DEVICE, HERE,
        NONE
    }

    /**
     * NONE is the default, so the step stays incomplete until an action is chosen.
     */
    override val completed get() = action != Action.NONE
}

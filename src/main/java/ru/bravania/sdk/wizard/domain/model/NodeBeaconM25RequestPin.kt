/*
 * Wizard step holding a phone number and a fixed command string serialized under cmd; it completes
 * once the phone matches PHONE_PATTERN.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconM25RequestPin(
    @SerializedName("phone")
    val phone: String = ""
) : Node() {
    @SerializedName("cmd")
    val cmd: String = "00581#"

    override val completed: Boolean
        get() = phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}

/*
 * Wizard step that collects the four-digit beacon password for a given phone.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconPassword(
    @SerializedName("phone") val phone: String,
    @SerializedName("pass") val pass: String = ""
) : Node() {
    /**
     * Needs exactly four characters that parse as an Int: "0042" passes and "12a4" fails.
     */
    override val completed get() = pass.length == 4 && pass.toIntOrNull() != null
}

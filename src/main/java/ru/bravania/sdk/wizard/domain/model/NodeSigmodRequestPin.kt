/*
 * Holds the phone number a PIN is requested for; the step is completed once that number is
 * non-empty and fully matches PHONE_PATTERN.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeSigmodRequestPin(
        @SerializedName("phone") val phone: String = ""
): Node() {
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode, toString and
     * copy.
     */
    @SerializedName("cmd") val cmd: String = "00581#"

    override val completed: Boolean
        get() = phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}

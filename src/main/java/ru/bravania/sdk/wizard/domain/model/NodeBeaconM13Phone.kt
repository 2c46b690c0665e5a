/*
 * Wizard step that only collects a phone number; it completes when the phone is non-empty and
 * matches PHONE_PATTERN.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconM13Phone(
    @SerializedName("phone")
    val phone: String = ""
) : Node() {
    override val completed: Boolean
        get() = phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}

/*
 * Wizard step pairing a phone number with a command string; it completes once the phone matches
 * PHONE_PATTERN.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconM13RequestImei(
    @SerializedName("phone")
    val phone: String,
) : Node() {
    /**
     * Fixed for every instance and not set through the constructor.
     */
    val cmd: String = "IMEI,1234#"

    override val completed: Boolean
        get() = phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}

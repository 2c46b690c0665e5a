/*
 * Beacon monitoring step that keeps the phone, password and SMS state; it is completed once the
 * phone matches PHONE_PATTERN.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconMonitoring(
    @SerializedName("phone") val phone: String,
    @SerializedName("pass") val pass: String,
    @SerializedName("sms_state") val state: SmsState = SmsState.COMPOSE
) : Node() {
    /**
     * Set when the step is constructed, so password "1234" gives "1234MON+".
     */
    val cmd = "${pass}MON+"
    override val completed get() = phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}

/*
 * Step that collects the phone to observe and the owner's phone, along with an input state.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeHereInput(
    @SerializedName("name") val targetPhone: String = "",
    @SerializedName("phone") val ownerPhone: String = "",
    @SerializedName("input_state") val state: InputState = InputStateNone
) : Node() {
    /**
     * Both numbers must match PHONE_PATTERN, so an empty default in either one leaves the step
     * incomplete. The JSON "name" key fills targetPhone.
     */
    override val completed get() = isPhoneValid(targetPhone) && isPhoneValid(ownerPhone)
    private fun isPhoneValid(phone: String) =
        phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}

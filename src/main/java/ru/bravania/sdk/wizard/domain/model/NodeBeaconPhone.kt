/*
 * Wizard step that collects the beacon phone; the empty default stays incomplete until a matching
 * number is entered.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconPhone(@SerializedName("phone") val phone: String = "") : Node() {
    override val completed get() = phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}

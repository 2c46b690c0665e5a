/*
 * Step that requests the beacon IMEI; it is completed once the phone matches PHONE_PATTERN.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconRequestImei(
    @SerializedName("phone") val phone: String,
    @SerializedName("pass") val pass: String
) : Node() {
    /**
     * Built from the password at construction, so "1234" gives "1234INFO".
     */
    val cmd = "${pass}INFO"
    override val completed get() = phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}

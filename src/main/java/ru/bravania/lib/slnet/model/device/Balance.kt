/*
 * Holds one balance record that Gson reads from JSON, using the keys named in the @SerializedName
 * annotations. Every field is nullable, so a key missing from the JSON stays null. The two status
 * checks read only the numeric state.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Balance(
    @SerializedName("key")
    val type: Type?,
    @SerializedName("operator")
    val operator: Operator?,
    @SerializedName("state")
    val state: Int?,
    @SerializedName("value")
    val value: Int?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("url_payment")
    val paymentUrl: String?,
    @SerializedName("ts")
    val ts: Long?,
    @SerializedName("slot")
    val slot: Int?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("extra_low_balance")
    val extraLow: Boolean?,
    @SerializedName("option_expires_ts")
    val optionExpiresTs: Long?,
    @SerializedName("has_tariff_offer")
    val hasTariffOffer: Boolean?
) {
    /**
     * True only when state is exactly 2; null, 1 or any other number gives false.
     */
    fun isBalanceOk(): Boolean {
        return state != null && 2 == state
    }
    /**
     * True only when state is exactly 1, so it and isBalanceOk are never both true.
     */
    fun isBalanceLow(): Boolean {
        return state != null && 1 == state
    }

    enum class Operator {
        MEGAFON, MTS, TELE2, BEELINE, UNDEFINED
    }

    /**
     * Read from the JSON key "key", not "type".
     */
    enum class Type {
        ACTIVE, STAND_BY
    }
}

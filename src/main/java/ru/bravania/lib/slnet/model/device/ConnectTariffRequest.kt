/*
 * Carries the slot, phone number and discount code sent to connect a tariff, with JSON keys taken
 * from the file-private constants below.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ConnectTariffRequest(
    @SerializedName(value = KEY_SLOT) val slot: Int,
    @SerializedName(value = KEY_PHONE_NUMBER) val phoneNumber: String,
    @SerializedName(value = KEY_DISCOUNT_CODE) val discountCode: String,
)

private const val KEY_SLOT = "slot"
private const val KEY_PHONE_NUMBER = "phone_number"
private const val KEY_DISCOUNT_CODE = "discount_code"

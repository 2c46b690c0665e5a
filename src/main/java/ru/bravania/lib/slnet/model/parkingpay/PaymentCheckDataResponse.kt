/*
 * Envelope that holds a payment check result under the JSON data key.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class PaymentCheckDataResponse(
    @SerializedName("data") val data: PaymentCheckResponse?,
)

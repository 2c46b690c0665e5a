/*
 * Envelope that holds the user info under the JSON data key; it may be null.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class UserInfoDataResponse(
    @SerializedName("data") val data: UserInfoResponse?,
)

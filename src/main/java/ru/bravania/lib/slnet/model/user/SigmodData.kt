/*
 * Request body: name, phone, type, and a numeric pin sent as "key".
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class SigmodData(
    @SerializedName("name") val name: String,
    @SerializedName("tel") val tel: String,
    @SerializedName("type") val type: String,
    @SerializedName("key") val pin: Int
)

/*
 * Wrapper for the push_info object; pushInfo is null when the key is missing.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class PushInfoResponse(
    @SerializedName("push_info") val pushInfo: PushInfo?
)

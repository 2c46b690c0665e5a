/*
 * A single session entry as Gson reads it, keyed by the constants in Output.kt; every field is
 * nullable, so a missing key leaves null.
 */
package ru.bravania.lib.slid.model.usersession

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys, e.g. createTs reads tsCreate and lastUsedTs reads
 * tsLastUsed.
 */
data class SessionResponse(
    @SerializedName(KEY_USER_ID) val userId: Long?,
    @SerializedName(KEY_APP_ID) val appId: Int?,
    @SerializedName(KEY_IP) val ip: String?,
    @SerializedName(KEY_USER_AGENT) val userAgent: String?,
    @SerializedName(KEY_TS_CREATE) val createTs: Long?,
    @SerializedName(KEY_TS_LAST_USED) val lastUsedTs: Long?,
    @SerializedName(KEY_IS_CURRENT) val isCurrent: Boolean?,
    @SerializedName(KEY_TOKEN) val token: String?,
    @SerializedName(KEY_TOKEN_ID) val tokenId: String?,
    @SerializedName(KEY_APP_NAME) val appName: String?,
    @SerializedName(KEY_APP_DESCRIPTION) val appDescription: String?,
)

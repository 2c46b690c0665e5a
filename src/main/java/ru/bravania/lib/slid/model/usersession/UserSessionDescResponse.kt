/*
 * Holds the sessions read from the tokens array; null when that key is absent.
 */
package ru.bravania.lib.slid.model.usersession

import com.google.gson.annotations.SerializedName

data class UserSessionDescResponse(
    @SerializedName(KEY_TOKENS) val sessions: List<SessionResponse>?
)

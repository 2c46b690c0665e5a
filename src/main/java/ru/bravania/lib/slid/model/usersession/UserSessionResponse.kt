/*
 * Top-level reply; the session list is reached through desc, then sessions.
 */
package ru.bravania.lib.slid.model.usersession

import com.google.gson.annotations.SerializedName

data class UserSessionResponse(
    @SerializedName(KEY_DESC) val desc: UserSessionDescResponse?
)

package ru.bravania.lib.slnet.model.share

import com.google.gson.annotations.SerializedName

/** Partial role info.
 *
 * @param role key role.
 * @param expiration role expiration timestamp.
 */
data class Role(

        @SerializedName(value = "expire_ts")
        val expiration: Long?,
        @SerializedName(value = "role")
        val role: String?
)

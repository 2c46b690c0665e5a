package ru.bravania.lib.slnet.model.share

import com.google.gson.annotations.SerializedName

/** Partial share info.
 *
 * @param roles roles list.
 * @param userId user id.
 * @param userDescription user description.
 */
data class ShareInfo(
        @SerializedName(value = "roles")
        val roles: List<Role>?,
        @SerializedName(value = "user")
        val userId: String?,
        @SerializedName(value = "target_user_description")
        val userDescription: String?
)

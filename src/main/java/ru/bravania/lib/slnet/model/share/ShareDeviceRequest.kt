package ru.bravania.lib.slnet.model.share

import com.google.gson.annotations.SerializedName

/** Partial share request.
 *
 * @param addRoles roles names.
 * @param expiration desired role expiration timestamp.
 * @param userId user id to share.
 * @param email user email to share.
 */
data class ShareDeviceRequest(
        @SerializedName(value = "add_roles")
        val addRoles: List<String> = emptyList(),
        @SerializedName(value = "expiration")
        val expiration: Long,
        @SerializedName(value = "target_user_email")
        val email: String? = null,
        @SerializedName(value = "target_user_id")
        val userId: String? = null
) : ShareRequest()

package ru.bravania.lib.slnet.model.share

import com.google.gson.annotations.SerializedName

/** Partial unshare request.
 *
 * @param delRoles roles names.
 * @param userId user id to unshare.
 */
data class UnShareDeviceRequest(
        @SerializedName(value = "del_roles")
        val delRoles: List<String> = emptyList(),
        @SerializedName(value = "target_user_id")
        val userId: String? = null
) : ShareRequest()

package ru.bravania.lib.slnet.model.share

import com.google.gson.annotations.SerializedName

/** Partial share response.
 *
 * @param shareInfo shared device info.
 */
data class ShareDeviceResponse(
        @SerializedName(value = "share_info")
        val shareInfo: List<ShareInfo>?
)

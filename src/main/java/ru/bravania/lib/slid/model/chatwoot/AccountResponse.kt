/*
 * Gson model for one account entry; each field stays null when its JSON key is absent.
 */
package ru.bravania.lib.slid.model.chatwoot

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName(KEY_USER_ID) val userId: String?,
    @SerializedName(KEY_SOURCE_ID) val sourceId: String?,
    @SerializedName(KEY_CATEGORY) val category: String?
)

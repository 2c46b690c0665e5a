/*
 * Gson model of one confirmation session; every field defaults to null, so any absent JSON key
 * stays null.
 */
package ru.bravania.lib.slid.model.confirm

import com.google.gson.annotations.SerializedName

data class ConfirmationSession(
    @SerializedName(KEY_ID) val id: String? = null,
    @SerializedName(KEY_TRANSPORT) val transport: String? = null,
    @SerializedName(KEY_CREATED_TS) val createdTs: Long? = null,
    @SerializedName(KEY_SENT_TS) val sentTs: Long? = null
)

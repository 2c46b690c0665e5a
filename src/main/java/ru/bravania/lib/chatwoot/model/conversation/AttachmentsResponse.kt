package ru.bravania.lib.chatwoot.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a message; the size is in bytes.
 */
data class AttachmentsResponse(
	@SerializedName("id") val id: Int?,
	@SerializedName("message_id") val messageId: Int?,
	@SerializedName("file_type") val fileType: String?,
	@SerializedName("data_url") val dataUrl: String?,
	@SerializedName("thumb_url") val thumbUrl: String?,
	@SerializedName("file_size") val fileSize: Int?
)

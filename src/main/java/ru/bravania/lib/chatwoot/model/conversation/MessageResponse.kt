/*
 * Gson model of a message read from JSON, where every field may be null. The message text sits in
 * the nested ContentData type.
 */
package ru.bravania.lib.chatwoot.model.conversation

import com.google.gson.annotations.SerializedName

import java.util.Date

data class MessageResponse(
	@SerializedName("id") val messageId: Int?,
	val contentData: ContentData?,
	@SerializedName("message_type") val messageType: String?,
	@SerializedName("content_attributes") val contentAttributes: ContentAttributesResponse?,
	@SerializedName("created_at") val createdAt: Date?,
	@SerializedName("sender") val sender: SenderResponse?,
	@SerializedName("conversation_id") val conversationId: Int?,
	@SerializedName("attachments") val attachments: List<AttachmentsResponse>?
) {
	/**
	 * content and content_type are read inside the contentData object, not at the top level of the
	 * message.
	 */
	data class ContentData(
		@SerializedName("content") val content: String?,
		@SerializedName("content_type") val contentType: String?
	)
}

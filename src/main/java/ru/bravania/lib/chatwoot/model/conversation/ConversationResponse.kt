package ru.bravania.lib.chatwoot.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * A conversation with its messages, oldest first. The last-seen times are in seconds since the
 * epoch.
 */
data class ConversationResponse(
	@SerializedName("id") val conversationId: Int?,
	@SerializedName("inbox_id") val inboxId: Int?,
	@SerializedName("status") val status: String?,
	@SerializedName("contact") val contact: ReporterResponse?,
	@SerializedName("messages") val messages: List<MessageResponse>?,
	@SerializedName("agent_last_seen_at") val agentLastSeenAt: Long?,
	@SerializedName("contact_last_seen_at") val contactLastSeenAt: Long?
)

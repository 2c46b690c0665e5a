package ru.bravania.lib.chatwoot.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * Flags of a message's content; a deleted message is not shown.
 */
data class ContentAttributesResponse(
	@SerializedName("deleted") val deleted: Boolean?
)

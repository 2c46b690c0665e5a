package ru.bravania.lib.chatwoot.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * A conversation to create, with the app's and device's details attached to it.
 */
data class ConversationRequest(
	@SerializedName("custom_attributes") val customAttributes: CustomAttributesRequest?
)

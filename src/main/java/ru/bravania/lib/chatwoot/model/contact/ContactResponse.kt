package ru.bravania.lib.chatwoot.model.contact

import com.google.gson.annotations.SerializedName

/**
 * An inbox contact. The source id identifies the contact in the inbox's paths.
 */
data class ContactResponse(
	@SerializedName("id") val id: Int?,
	@SerializedName("source_id") val sourceId: String?,
	@SerializedName("pubsub_token") val pubsubToken: String?,
	@SerializedName("name") val name: String?,
	@SerializedName("email") val email: String?
)

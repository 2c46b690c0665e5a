package ru.bravania.lib.chatwoot.model.contact

import com.google.gson.annotations.SerializedName

/**
 * A contact to create in the inbox; the name may be null.
 */
data class ContactRequest(
	@SerializedName("name") val name: String?
)

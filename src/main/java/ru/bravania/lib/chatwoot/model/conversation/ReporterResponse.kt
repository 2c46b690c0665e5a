/*
 * Gson model of a reporter with a nullable numeric id and name.
 */
package ru.bravania.lib.chatwoot.model.conversation

import com.google.gson.annotations.SerializedName

data class ReporterResponse(
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?
)

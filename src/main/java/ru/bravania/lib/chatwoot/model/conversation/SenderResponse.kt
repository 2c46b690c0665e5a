/*
 * Gson model of a conversation sender; absent fields become null, and type matches only exact
 * constant names such as AGENT_BOT, otherwise null.
 */
package ru.bravania.lib.chatwoot.model.conversation

import com.google.gson.annotations.SerializedName

data class SenderResponse(
        @SerializedName("id") val senderId: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("available_name") val availableName: String?,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("type") val type: SenderType?
) {

    enum class SenderType { USER, CONTACT, AGENT, AGENT_BOT, UNDEFINED }

}

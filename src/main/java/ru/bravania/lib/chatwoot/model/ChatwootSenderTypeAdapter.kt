/*
 * Maps the sender type enum to and from lowercase JSON strings, using one set of constants in both
 * directions. Unknown strings read as UNDEFINED, which is written back as "undefined".
 */
package ru.bravania.lib.chatwoot.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.bravania.lib.chatwoot.model.conversation.SenderResponse
import java.lang.reflect.Type

class ChatwootSenderTypeAdapter : JsonSerializer<SenderResponse.SenderType>,
    JsonDeserializer<SenderResponse.SenderType> {
    /**
     * Any string not in the table, such as "bot" or "undefined", falls into the else branch and
     * becomes UNDEFINED instead of failing; an object or array element throws from asString.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SenderResponse.SenderType = when (json.asString) {
        USER -> SenderResponse.SenderType.USER
        CONTACT -> SenderResponse.SenderType.CONTACT
        AGENT -> SenderResponse.SenderType.AGENT
        AGENT_BOT -> SenderResponse.SenderType.AGENT_BOT
        else -> SenderResponse.SenderType.UNDEFINED
    }

    /**
     * The when covers every enum constant, so a new constant needs a branch here before this
     * compiles; UNDEFINED writes "undefined", which deserialize maps back to UNDEFINED only via
     * its else branch.
     */
    override fun serialize(
        src: SenderResponse.SenderType,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(
        when (src) {
            SenderResponse.SenderType.USER -> USER
            SenderResponse.SenderType.CONTACT -> CONTACT
            SenderResponse.SenderType.AGENT -> AGENT
            SenderResponse.SenderType.AGENT_BOT -> AGENT_BOT
            SenderResponse.SenderType.UNDEFINED -> UNDEFINED
        }
    )

    /**
     * Wire strings shared by both directions, so changing one keeps reading and writing
     * consistent.
     */
    private companion object {
        const val AGENT = "agent"
        const val AGENT_BOT = "agent_bot"
        const val CONTACT = "contact"
        const val UNDEFINED = "undefined"
        const val USER = "user"
    }
}

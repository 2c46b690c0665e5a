/*
 * Creates a Gson instance with custom adapters registered for Date, MessageResponse and the sender
 * type enum. Those types are then read and written by this package's mapping instead of Gson's
 * reflective defaults, including when nested inside other objects.
 */
package ru.bravania.lib.chatwoot.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.bravania.lib.chatwoot.model.conversation.MessageResponse
import ru.bravania.lib.chatwoot.model.conversation.SenderResponse
import java.util.Date

class ChatwootGsonBuilder {
    fun build(): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, ChatwootDateAdapter())
        .registerTypeAdapter(MessageResponse::class.java, ChatwootMessageResponseAdapter())
        .registerTypeAdapter(SenderResponse.SenderType::class.java, ChatwootSenderTypeAdapter())
        .create()
}

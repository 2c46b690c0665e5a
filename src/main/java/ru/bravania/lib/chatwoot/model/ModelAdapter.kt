/*
 * Converts MessageResponse to and from a flat JSON object keyed by the constants below. Reading
 * pulls each scalar field by hand, treating a missing key or JSON null as null. Nested objects,
 * dates and the attachment list are handed to the Gson context so other registered adapters apply.
 * Writing uses the same keys, with content and content type taken from the nested ContentData.
 */
package ru.bravania.lib.chatwoot.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import ru.bravania.lib.chatwoot.model.conversation.AttachmentsResponse
import ru.bravania.lib.chatwoot.model.conversation.ContentAttributesResponse
import ru.bravania.lib.chatwoot.model.conversation.MessageResponse
import ru.bravania.lib.chatwoot.model.conversation.SenderResponse
import java.lang.reflect.Type
import java.util.Date

/**
 * A single backslash; every occurrence of it is removed from message content on read.
 */
private const val CHARACTER_ESCAPING = "\\"
private const val EMPTY = ""
private const val KEY_ATTACHMENTS = "attachments"
private const val KEY_CONTENT = "content"
private const val KEY_CONTENT_ATTRIBUTES = "content_attributes"
private const val KEY_CONTENT_TYPE = "content_type"
private const val KEY_CONVERSATION_ID = "conversation_id"
private const val KEY_CREATED_AT = "created_at"
private const val KEY_MESSAGE_ID = "id"
private const val KEY_MESSAGE_TYPE = "message_type"
private const val KEY_SENDER = "sender"

class ChatwootMessageResponseAdapter : JsonSerializer<MessageResponse>,
    JsonDeserializer<MessageResponse> {
    /**
     * The element may be null: every lookup goes through jsonObject?, so a null input yields a
     * MessageResponse with all fields null and a ContentData of nulls, while a non-object element
     * throws from asJsonObject.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessageResponse {
        val jsonObject = json?.asJsonObject
        // A missing key and JSON null both give null; a value that is not a number or numeric
        // string throws from asInt.
        val messageId = jsonObject?.get(KEY_MESSAGE_ID)?.let {
            if (it.isJsonNull) {
                null
            } else it.asInt
        }
        // Escaping backslashes are stripped from the message text
        val messageContent = jsonObject?.get(KEY_CONTENT)?.let {
            if (it.isJsonNull) {
                null
            } else {
                // For example, the JSON value "a\\b" decodes to a\b and is stored as ab.
                it.asString?.replace(CHARACTER_ESCAPING, EMPTY)
            }
        }
        val messageContentType = jsonObject?.get(KEY_CONTENT_TYPE)?.let {
            if (it.isJsonNull) {
                null
            } else it.asString
        }
        val messageType = jsonObject?.get(KEY_MESSAGE_TYPE)?.let {
            if (it.isJsonNull) {
                null
            } else it.asString
        }
        // Object-typed fields are not checked for JSON null here; the element goes straight to the
        // context so any adapter registered for the type is used.
        val messageContentAttributes = jsonObject?.get(KEY_CONTENT_ATTRIBUTES)?.let {
            context.deserialize<ContentAttributesResponse>(
                it,
                ContentAttributesResponse::class.java
            )
        }
        // When this adapter runs inside the Gson from ChatwootGsonBuilder, the registered Date
        // adapter decides the accepted format.
        val messageCreatedAt: Date? = jsonObject?.get(KEY_CREATED_AT)?.let {
            context.deserialize(
                it,
                Date::class.java
            )
        }
        // Going through the context lets the sender type adapter map the nested type string.
        val sender = jsonObject?.get(KEY_SENDER)?.let {
            context.deserialize<SenderResponse>(
                it,
                SenderResponse::class.java
            )
        }
        val conversationId = jsonObject?.get(KEY_CONVERSATION_ID)?.let {
            if (it.isJsonNull) {
                null
            } else it.asInt
        }
        // The anonymous TypeToken keeps the element type at runtime; with a raw List, Gson would
        // build generic maps instead of AttachmentsResponse objects.
        val attachments =
            jsonObject?.get(KEY_ATTACHMENTS)?.let { context.deserialize<List<AttachmentsResponse>>(it, object:TypeToken<List<AttachmentsResponse>>() {}.type) }
        // ContentData is always created, even when both content and content type are null.
        return MessageResponse(
            messageId,
            MessageResponse.ContentData(
                messageContent,
                messageContentType
            ),
            messageType,
            messageContentAttributes,
            messageCreatedAt,
            sender,
            conversationId,
            attachments
        )
    }

    /**
     * addProperty with a null value stores JSON null, and a null contentData writes nulls for both
     * content keys; Gson drops null members on output unless serializeNulls is enabled.
     */
    override fun serialize(
        src: MessageResponse,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().also { jsonObject ->
        jsonObject.addProperty(KEY_MESSAGE_ID, src.messageId)
        jsonObject.addProperty(KEY_CONTENT, src.contentData?.content)
        jsonObject.addProperty(KEY_CONTENT_TYPE, src.contentData?.contentType)
        jsonObject.addProperty(KEY_MESSAGE_TYPE, src.messageType)
        // Nested values are serialized through the context, so registered adapters apply just as
        // they did when reading.
        jsonObject.add(KEY_CONTENT_ATTRIBUTES, context.serialize(src.contentAttributes))
        jsonObject.add(
            KEY_CREATED_AT,
            context.serialize(src.createdAt)
        )
        jsonObject.add(KEY_SENDER, context.serialize(src.sender))
        jsonObject.addProperty(KEY_CONVERSATION_ID, src.conversationId)
        jsonObject.add(KEY_ATTACHMENTS, context.serialize(src.attachments))
    }
}

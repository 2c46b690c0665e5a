/*
 * Turns a JSON object into an Attachment, reading each field by key and delegating the nested
 * author to the deserialization context; any failure is logged and surfaces as a
 * JsonParseException.
 */
package ru.bravania.lib.slid.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.model.feedback.Attachment
import ru.bravania.lib.slid.model.feedback.CommentUser

class AttachmentAdapter : JsonDeserializer<Attachment> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Attachment {
        return try {
            val jsonObject = json as? JsonObject
                    ?: throw JsonParseException("[deserialize] cannot parse: $json")

            // Every field but size is optional, and a missing key yields null. Size uses !!, so an
            // object without it throws a NullPointerException, which the catch below wraps. Dates
            // are parsed with the shared DATE_FORMAT while holding its lock.
            Attachment(
                    author = jsonObject.get(KEY_AUTHOR)?.let { context.deserialize<CommentUser>(it, CommentUser::class.java) },
                    content = jsonObject.get(KEY_CONTENT)?.asString,
                    thumbnail = jsonObject.get(KEY_THUMBNAIL)?.asString,
                    mimeType = jsonObject.get(KEY_MIME_TYPE)?.asString,
                    created = jsonObject.get(KEY_CREATED)?.asString?.let { synchronized(DATE_FORMAT) { DATE_FORMAT.parse(it) } },
                    size = jsonObject.get(KEY_SIZE)!!.asInt
            )
        } catch (e: Throwable) {
            SLog.e(TAG, "[deserialize] failed: %s", e)
            if (e is JsonParseException) {
                throw e
            }
            throw JsonParseException(e)
        }
    }
}

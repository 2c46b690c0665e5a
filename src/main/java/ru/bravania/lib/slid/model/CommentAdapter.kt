/*
 * Builds a Comment from a JSON object: the author goes to the deserialization context, the body
 * has its emojis decoded, and the created and updated strings are parsed with the shared
 * DATE_FORMAT.
 */
package ru.bravania.lib.slid.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.model.feedback.Comment
import ru.bravania.lib.slid.model.feedback.CommentUser
import ru.bravania.lib.std.strings.decodeEmojis

class CommentAdapter : JsonDeserializer<Comment> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Comment {
        return try {
            val jsonObject = json as? JsonObject
                    ?: throw JsonParseException("[deserialize] cannot parse: $json")

            // All four fields are optional and become null when their key is absent; an
            // unparseable date throws ParseException, which is logged and rethrown wrapped in
            // JsonParseException.
            Comment(
                    author = jsonObject.get(KEY_AUTHOR)
                            ?.let { context.deserialize<CommentUser>(it, CommentUser::class.java) },
                    body = jsonObject.get(KEY_BODY)?.asString
                            ?.let { it.decodeEmojis() },
                    created = jsonObject.get(KEY_CREATED)?.asString
                            ?.let { synchronized(DATE_FORMAT) { DATE_FORMAT.parse(it) } },
                    updated = jsonObject.get(KEY_UPDATED)?.asString
                            ?.let { synchronized(DATE_FORMAT) { DATE_FORMAT.parse(it) } }
            )
        } catch (e: Throwable) {
            SLog.e(TAG, "[deserialize] failed: %s", e)
            // A JsonParseException, such as one from the nested author, is rethrown unchanged so
            // it is not wrapped twice.
            if (e is JsonParseException) {
                throw e
            }
            throw JsonParseException(e)
        }
    }
}

/*
 * Deserializes an Issue: id, key and self sit at the top of the JSON object, while every other
 * field is read from its nested fields object. Text fields get their emojis decoded and dates go
 * through the shared DATE_FORMAT. Reporter, attachments and comments are handed back to the
 * deserialization context, so the adapters registered on the same Gson build those nested objects.
 * Failures are logged and rethrown as JsonParseException.
 */
package ru.bravania.lib.slid.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import kotlin.reflect.KClass

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.model.feedback.Attachment
import ru.bravania.lib.slid.model.feedback.Comment
import ru.bravania.lib.slid.model.feedback.CommentUser
import ru.bravania.lib.slid.model.feedback.Issue
import ru.bravania.lib.std.strings.decodeEmojis

class IssueAdapter : JsonDeserializer<Issue> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Issue {
        return try {
            val jsonObject = json as? JsonObject
                    ?: throw JsonParseException("[deserialize] cannot parse: $json")

            // id, key and self are required: a missing key makes get return null and the asString
            // call throws, which ends up as JsonParseException. If fields is absent, all the
            // remaining values are null. Description is checked for JSON null, so an explicit null
            // becomes null.
            Issue(
                    id = jsonObject.get(KEY_ID).asString,
                    key = jsonObject.get(KEY_KEY).asString,
                    self = jsonObject.get(KEY_SELF).asString,

                    summary = jsonObject.getFields()?.get(KEY_SUMMARY)
                            ?.asString
                            ?.let { it.decodeEmojis() },
                    description = jsonObject.getFields()?.get(KEY_DESCRIPTION)?.takeUnless { it.isJsonNull }
                            ?.asString
                            ?.let { it.decodeEmojis() },
                    reporter = jsonObject.getFields()?.get(KEY_REPORTER)
                            ?.deserialize(context, CommentUser::class),
                    created = jsonObject.getFields()?.get(KEY_CREATED)
                            ?.asString
                            ?.let { synchronized(DATE_FORMAT) { DATE_FORMAT.parse(it) } },
                    updated = jsonObject.getFields()?.get(KEY_UPDATED)
                            ?.asString
                            ?.let { synchronized(DATE_FORMAT) { DATE_FORMAT.parse(it) } },

                    attachments = jsonObject.getFields()
                            ?.getAsJsonArray(KEY_ATTACHMENT)
                            ?.map { jsonElement: JsonElement -> jsonElement.deserialize(context, Attachment::class) },
                    comments = jsonObject.getFields()
                            ?.getAsJsonObject(KEY_COMMENT)
                            ?.getAsJsonArray(KEY_COMMENTS)
                            ?.map { it.deserialize(context, Comment::class) }
            )
        } catch (e: Throwable) {
            SLog.e(TAG, "[deserialize] failed: %s", e)
            if (e is JsonParseException) {
                throw e
            }
            throw JsonParseException(e)
        }
    }

    /**
     * Re-reads fields on each call; a non-object value throws IllegalStateException, which
     * deserialize catches.
     */
    private fun JsonObject.getFields(): JsonObject? {
        return get(FIELDS)?.asJsonObject
    }

    /**
     * Adapts a KClass to the Java class the context expects.
     */
    private fun <T : Any> JsonElement.deserialize(context: JsonDeserializationContext, klass: KClass<T>): T {
        return context.deserialize<T>(this, klass.java)
    }
}

/*
 * Reads a CommentUser's key, name and displayName strings from a JSON object, leaving absent ones
 * null.
 */
package ru.bravania.lib.slid.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.model.feedback.CommentUser

class CommentUserAdapter : JsonDeserializer<CommentUser> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CommentUser {
        return try {
            // asJsonObject throws IllegalStateException when the element is not an object; the
            // catch turns that into a JsonParseException.
            val jsonObject = json.asJsonObject
            CommentUser(
                    key = jsonObject?.get(KEY_KEY)?.asString,
                    name = jsonObject?.get(NAME)?.asString,
                    displayName = jsonObject?.get(DISPLAY_NAME)?.asString
            )
        } catch (e: Throwable) {
            SLog.e(TAG, "[deserialize] failed: %s", e)
            if (e is JsonParseException) {
                throw e
            }
            throw JsonParseException(e)
        }
    }

    companion object {
        /**
         * Shadows the package-level TAG, so this adapter logs under its own tag.
         */
        private const val TAG = "UserAdapter"
    }
}

/*
 * Converts a JSON object into a User for Gson by reading its name and displayName strings. Any
 * failure is logged and then rethrown as a JsonParseException.
 */
package ru.bravania.lib.slid.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.model.feedback.User
import java.lang.reflect.Type

class UserAdapter : JsonDeserializer<User> {

    companion object {
        private val TAG = "UserAdapter"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): User {
        try {
            val jobjResult = json.asJsonObject
            // A missing key gives a null field through the safe calls instead of failing.
            val name = jobjResult?.get("name")?.asString
            val displayName = jobjResult?.get("displayName")?.asString
            return User(name, displayName)
        } catch (t: Throwable) {
            SLog.e(TAG, "[deserialize] failed: %s", t)
            // Other errors, such as asJsonObject on a non-object element, are wrapped so that
            // callers only ever see JsonParseException.
            if (t is JsonParseException) throw t else throw JsonParseException(t)
        }
    }
}

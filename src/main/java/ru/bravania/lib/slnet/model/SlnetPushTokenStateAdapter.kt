/*
 * Maps the integer token state in JSON onto PushInfo.TokenState: 1 gives OK and 2 gives
 * NEEDS_UPDATE. Any other value is logged as a warning and returned as null instead of failing the
 * parse.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.user.PushInfo
import java.lang.reflect.Type

internal class SlnetPushTokenStateAdapter : JsonDeserializer<PushInfo.TokenState?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PushInfo.TokenState? {
        // A null element leaves int null, which matches neither constant and reaches the warning.
        val int = json?.asInt
        if (int == TOKEN_STATE_OK) return PushInfo.TokenState.OK
        if (int == TOKEN_STATE_NEEDS_UPDATE) return PushInfo.TokenState.NEEDS_UPDATE
        SLog.w("SlnetPushTokenStateAdapter", "[deserialize] unexpected tokenState: %s", int)
        return null
    }

    companion object {
        private const val TOKEN_STATE_OK = 1
        private const val TOKEN_STATE_NEEDS_UPDATE = 2
    }

}

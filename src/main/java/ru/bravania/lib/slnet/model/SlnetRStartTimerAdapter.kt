/*
 * Converts RStartTimer to and from a JSON number of seconds. Reading maps 0 to RStartTimerEmpty, a
 * day or more to RStartTimerInfinity, and anything else to RStartTimerSeconds. Writing reverses
 * this, and infinity is written as one day of seconds.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.bravania.lib.slnet.model.device.RStartTimer
import java.lang.reflect.Type

internal class SlnetRStartTimerAdapter
: JsonDeserializer<RStartTimer>
, JsonSerializer<RStartTimer>
{
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): RStartTimer {
        return json.asLong
            .let {
                when {
                    // 24 * 60 * 60 = 86400, so both 86400 and 90000 read as infinity, and a
                    // written infinity reads back as infinity.
                    it >= 24 * 60 * 60 -> RStartTimer.RStartTimerInfinity
                    it == 0L -> RStartTimer.RStartTimerEmpty
                    else -> RStartTimer.RStartTimerSeconds(it.toInt())
                }
            }
    }

    override fun serialize(
        src: RStartTimer, typeOfSrc: Type, context: JsonSerializationContext
    ): JsonElement {
        // The same 86400 limit is used here, so it has to stay equal to the threshold in
        // deserialize.
        return JsonPrimitive(when (src) {
            is RStartTimer.RStartTimerSeconds -> src.seconds
            is RStartTimer.RStartTimerEmpty -> 0L
            is RStartTimer.RStartTimerInfinity -> 24 * 60 * 60 // limit
        })
    }
}

/*
 * Converts LinkDevices to and from a bare JSON array with one object per linked device, each
 * holding low_battery, online and timestamp. The empty variant becomes an empty array. On the way
 * back an empty array is read as LinkDevicesEmpty, so a LinkDevicesImpl whose list is empty
 * round-trips as LinkDevicesEmpty. The private list and array extensions do the per-element work
 * for serialize and deserialize.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.sdk.device.domain.model.LinkDeviceImpl
import ru.bravania.sdk.device.domain.model.LinkDevices
import ru.bravania.sdk.device.domain.model.LinkDevicesEmpty
import ru.bravania.sdk.device.domain.model.LinkDevicesImpl
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

private const val LOW_BATTERY = "low_battery"
private const val ONLINE = "online"
private const val TIMESTAMP = "timestamp"
/**
 * Array size that selects LinkDevicesEmpty during deserialize.
 */
private const val ZERO = 0
object LinkDevicesCodec : JsonSerializer<LinkDevices>, JsonDeserializer<LinkDevices> {
    override fun serialize(src: LinkDevices?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return if (src !== null) {
            when (src) {
                is LinkDevicesEmpty -> JsonArray()
                is LinkDevicesImpl -> src.linkDevices.serialize()
            }
        } else {
            throw JsonParseException("[LinkDevicesCodec.serialize] src must not be null")
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): LinkDevices {
        // A null element throws JsonParseException, while an element that is not an array fails in
        // asJsonArray.
        return json?.asJsonArray?.run {
            if (this.size() == ZERO) LinkDevicesEmpty
            else this.deserialize()
        } ?: throw JsonParseException("[LinkDevicesCodec.deserialize] json must not be null")
    }

    /**
     * Keeps list order, so the device at index i becomes array element i; its timestamp is null
     * unless it is a TimestampImpl.
     */
    private fun List<LinkDeviceImpl>.serialize(): JsonArray {
        return JsonArray().apply {
            this@serialize.forEach {
                add(
                    JsonObject().apply {
                        addProperty(LOW_BATTERY, it.lowBattery)
                        addProperty(ONLINE, it.online)
                        addProperty(TIMESTAMP, (it.timestamp as? TimestampImpl)?.date?.time)
                    }
                )
            }
        }
    }

    private fun JsonArray.deserialize(): LinkDevicesImpl {
        return LinkDevicesImpl(
            this.map {
                // Each element must be an object with boolean low_battery and online members, and
                // a missing one makes getBoolean fail, while an absent timestamp gives
                // TimestampEmpty.
                it.asJsonObject.run {
                    LinkDeviceImpl(
                        lowBattery = getBoolean(LOW_BATTERY),
                        online = getBoolean(ONLINE),
                        timestamp = getLongOrNull(TIMESTAMP)
                            ?.let { TimestampImpl(it) }
                            ?: TimestampEmpty,
                    )
                }
            }
        )
    }
}

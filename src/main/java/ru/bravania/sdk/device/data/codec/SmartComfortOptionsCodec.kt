/*
 * Converts smart comfort options to and from Gson JSON trees with two codecs that share this
 * file's key constants. SmartComfortOptionCodec handles one option, tagged "default" or "modifier"
 * under "kind". SmartComfortOptionsCodec handles the collection, tagged "empty" or "impl". For
 * "impl" it calls the single-option codec directly for each element instead of going through the
 * Gson context. Both codecs reject null input and unknown kinds with JsonParseException.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.bravania.sdk.device.domain.model.SmartComfortOption
import ru.bravania.sdk.device.domain.model.SmartComfortOptionDefault
import ru.bravania.sdk.device.domain.model.SmartComfortOptionWithModifier
import ru.bravania.sdk.device.domain.model.SmartComfortOptions
import ru.bravania.sdk.device.domain.model.SmartComfortOptionsEmpty
import ru.bravania.sdk.device.domain.model.SmartComfortOptionsImpl

private const val KIND = "kind"

private const val SMART_COMFORT_OPTIONS_IMPL = "impl"

private const val SMART_COMFORT_OPTIONS_EMPTY = "empty"

private const val SMART_COMFORT_OPTION_DEFAULT = "default"

private const val SMART_COMFORT_OPTION_WITH_MODIFIER = "modifier"

private const val ID = "id"

private const val GROUP_ID = "groupId"

private const val VALUE = "value"

private const val COUNT = "count"

private const val OPTION = "option"

/**
 * Both option variants write id and groupId; only the modifier variant adds an integer under
 * "value".
 */
internal object SmartComfortOptionCodec: JsonSerializer<SmartComfortOption>, JsonDeserializer<SmartComfortOption> {

    override fun serialize(src: SmartComfortOption?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        src ?: throw JsonParseException("[SmartComfortOptionCodec.serialize] src must not be null")
        return when(src) {
            is SmartComfortOptionDefault -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, SMART_COMFORT_OPTION_DEFAULT)
                    obj.addProperty(ID, src.id)
                    obj.addProperty(GROUP_ID, src.groupId)
                }
            }
            is SmartComfortOptionWithModifier -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, SMART_COMFORT_OPTION_WITH_MODIFIER)
                    obj.addProperty(ID, src.id)
                    obj.addProperty(GROUP_ID, src.groupId)
                    obj.addProperty(VALUE, src.value)
                }
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): SmartComfortOption {
        // asJsonObject throws IllegalStateException when the element is not a JSON object, so only
        // null reaches the JsonParseException branch.
        val obj = json?.asJsonObject ?: throw JsonParseException("[SmartComfortOptionCodec.deserialize] json must not be null")
        return when(val kind = obj.getString(KIND)) {
            SMART_COMFORT_OPTION_DEFAULT -> {
                val id = obj.getString(ID)
                val groupId = obj.getStringOrNull(GROUP_ID)
                SmartComfortOptionDefault(id, groupId)
            }
            SMART_COMFORT_OPTION_WITH_MODIFIER -> {
                val id = obj.getString(ID)
                val groupId = obj.getStringOrNull(GROUP_ID)
                // value is read only for the modifier kind; a default option never looks at it.
                val value = obj.getInt(VALUE)
                SmartComfortOptionWithModifier(id, groupId, value)
            }
            else -> throw JsonParseException("[SmartComfortOptionCodec.deserialize] unexpected SmartComfortOption kind: $kind")
        }
    }
}

/**
 * Stores the list as a flat object rather than a JSON array: a "count" field plus one nested
 * object per option, keyed option0, option1 and so on.
 */
internal object SmartComfortOptionsCodec: JsonSerializer<SmartComfortOptions>, JsonDeserializer<SmartComfortOptions> {

    override fun serialize(src: SmartComfortOptions?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        src ?: throw JsonParseException("[SmartComfortOptionsCodec.serialize] src must not be null")
        return when(src) {
            is SmartComfortOptionsEmpty -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, SMART_COMFORT_OPTIONS_EMPTY)
                }
            }
            is SmartComfortOptionsImpl -> {
                JsonObject().also { obj ->
                    obj.addProperty(KIND, SMART_COMFORT_OPTIONS_IMPL)
                    obj.addProperty(COUNT, src.options.size)
                    // For two options the output is {kind:"impl", count:2, option0:{...},
                    // option1:{...}}, with indexes matching list order.
                    src.options.forEachIndexed { index, option ->
                        obj.add(OPTION + index, SmartComfortOptionCodec.serialize(option, SmartComfortOption::class.java, context))
                    }
                }
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): SmartComfortOptions {
        val obj = json?.asJsonObject ?: throw JsonParseException("[SmartComfortOptionsCodec.deserialize] json must not be null")
        return when(val kind = obj.getString(KIND)) {
            SMART_COMFORT_OPTIONS_IMPL -> {
                // count drives the loop, so keys beyond count are ignored. A count of 0 yields
                // SmartComfortOptionsImpl with an empty list, which stays distinct from
                // SmartComfortOptionsEmpty.
                val count = obj.getInt(COUNT)
                val list = mutableListOf<SmartComfortOption>()
                repeat(count) { index ->
                    val option = obj.getAsJsonObject(OPTION + index)
                    list += SmartComfortOptionCodec.deserialize(option, SmartComfortOption::class.java, context)
                }
                SmartComfortOptionsImpl(list)
            }
            SMART_COMFORT_OPTIONS_EMPTY -> SmartComfortOptionsEmpty
            else -> throw JsonParseException("[SmartComfortOptionsCodec.deserialize] unexpected SmartComfortOptions kind: $kind")
        }
    }
}

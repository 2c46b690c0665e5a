/*
 * Converts a ReedList to and from a Gson JSON array, acting as both serializer and deserializer
 * for that type. Serializing walks from the list to each Reed, then to its temperature, battery,
 * battery value and its two ReedState objects. Each value with several subtypes is tagged with a
 * "kind" string, and deserializing reads the same keys back. An empty array always maps to
 * ReedListEmpty. Any other array becomes Reeds through the reified deserialize, whose Reed branch
 * calls the per-field getters; getBattery in turn calls getBatteryValue for the nested value. The
 * object holds no fields.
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
import ru.bravania.sdk.device.domain.model.Battery
import ru.bravania.sdk.device.domain.model.BatteryEmpty
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValue
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.Reed
import ru.bravania.sdk.device.domain.model.ReedList
import ru.bravania.sdk.device.domain.model.ReedListEmpty
import ru.bravania.sdk.device.domain.model.ReedListImpl
import ru.bravania.sdk.device.domain.model.ReedState
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureEmpty
import ru.bravania.sdk.device.domain.model.TemperatureImpl

/**
 * NAME_SHADOWING is needed because deserialize rebinds the json parameter to its array form under
 * the same name.
 */
@Suppress("NAME_SHADOWING", "DataClassPrivateConstructor", "LocalVariableName")
object ReedCodec : JsonSerializer<ReedList>, JsonDeserializer<ReedList> {

    /**
     * Null input is rejected with JsonParseException rather than written as JSON null. typeOfSrc
     * and context are ignored because the layout is fixed in this object.
     */
    override fun serialize(src: ReedList?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) throw JsonParseException("[ReedCodec.serialize] src must not be null")

        // An empty list writes []. A ReedListImpl writes one object per Reed in list order. A
        // ReedListImpl whose list is empty also writes [], which deserialize reads back as
        // ReedListEmpty, so that distinction does not survive a round trip.
        return when (src) {
            is ReedListEmpty -> JsonArray()
            is ReedListImpl -> serialize(src.reedList)
        }
    }

    /**
     * Accepts only a non-null JSON array. typeOfT and context are not used, since each element's
     * layout is decoded by hand below.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ReedList {
        if (json == null) throw JsonParseException("[ReedCodec.deserialize] json must not be null")
        // Gson's getAsJsonArray throws IllegalStateException when the element is not an array, for
        // example a JSON object or JsonNull, so only array input reaches the size check.
        val json = json.asJsonArray
        if (json == null) throw JsonParseException("[ReedCodec.deserialize] json must not be null")

        // Size zero maps to the ReedListEmpty singleton and any other size builds a ReedListImpl,
        // so an empty ReedListImpl never comes out of decoding.
        return if (json.size() == 0) {
            ReedListEmpty
        } else {
            deserialize(json)
        }
    }

    /**
     * Keeps input order, so array element i is reed i of the list; the private array deserialize
     * maps elements back in the same order.
     */
    private fun serialize(list: List<Reed>): JsonArray {
        val jsonArray = JsonArray()
        list.forEach { item ->
            jsonArray.add(serialize(item))
        }
        return jsonArray
    }

    /**
     * Writes six keys, and the reader looks up exactly these names. Renaming one here means
     * changing the matching getter (tempJson, voltageJson, state, alarm) or the Reed branch (num,
     * name) as well.
     */
    private fun serialize(reed: Reed): JsonObject {
        val json = JsonObject()
        json.addProperty("num", reed.num)
        json.addProperty("name", reed.name)
        json.add("tempJson", this.serialize(reed.temp))
        // The voltage is stored under voltageJson and comes back through getBattery, which expects
        // the tagged Battery layout.
        json.add("voltageJson", this.serialize(reed.voltage))
        json.add("state", this.serialize(reed.state))
        // The alarm uses the same flat three-flag layout as state and is read back by
        // getReedAlarmValue.
        json.add("alarm", this.serialize(reed.alarm))
        return json
    }

    /**
     * Writes the flags as plain booleans with no kind tag. For example, connected, closed and not
     * moving gives {"connect":true,"open":false,"move":false}.
     */
    private fun serialize(state: ReedState): JsonObject {
        val json = JsonObject()
        json.addProperty("connect", state.connect)
        json.addProperty("open", state.open)
        json.addProperty("move", state.move)
        return json
    }

    /**
     * Each element must be a JSON object; getAsJsonObject throws IllegalStateException otherwise.
     * Each element is then built by the Reed branch of the reified deserialize.
     */
    private fun deserialize(array: JsonArray): ReedListImpl {
        return ReedListImpl(
            array.map { ReedCodec.deserialize(it.asJsonObject) }
        )
    }

    /**
     * Tags the value so the reader can pick the subtype. TemperatureEmpty gives {"kind":"empty"},
     * and TemperatureImpl(21) gives {"kind":"impl","value":21}.
     */
    private fun serialize(temperature: Temperature): JsonObject {
        val json = JsonObject()

        when (temperature) {
            is TemperatureEmpty -> json.addProperty("kind", "empty")
            is TemperatureImpl -> {
                json.addProperty("kind", "impl")
                json.addProperty("value", temperature.value)
            }
        }

        return json
    }

    /**
     * A BatteryImpl nests its BatteryValue as a second tagged object under value. For example,
     * BatteryImpl(BatteryValuePercent(80)) gives
     * {"kind":"impl","value":{"kind":"percent","value":80}}.
     */
    private fun serialize(battery: Battery): JsonObject {
        val json = JsonObject()

        when (battery) {
            is BatteryEmpty -> json.addProperty("kind", "empty")
            is BatteryImpl -> {
                json.addProperty("kind", "impl")
                json.add("value", serialize(battery.value))
            }
        }

        return json
    }

    /**
     * Percent and volt share the value key and differ only by kind. The reader uses kind to choose
     * getInt for percent and getFloat for volt, so the tag and the numeric type must stay paired.
     */
    private fun serialize(batteryValue: BatteryValue): JsonObject {
        val json = JsonObject()

        when (batteryValue) {
            is BatteryValuePercent -> {
                json.addProperty("kind", "percent")
                json.addProperty("value", batteryValue.value)
            }
            is BatteryValueVolt -> {
                json.addProperty("kind", "volt")
                json.addProperty("value", batteryValue.value)
            }
        }

        return json
    }

    // Picks the decoding branch by the requested result type.
    private inline fun <reified T> deserialize(json: JsonObject): T {
        // Because the function is inline with a reified T, T::class is the concrete type requested
        // at each call site. The when compares it against five supported classes, and any other T
        // falls through to error. Each branch builds an instance of the class it matched before
        // casting to T.
        return when (T::class) {
            Temperature::class -> {
                // An unknown kind reaches error, which throws IllegalStateException. A tag outside
                // empty and impl therefore aborts decoding of the whole list.
                val kind = json.getString("kind")

                val t = when (kind) {
                    "empty" -> {
                        TemperatureEmpty
                    }
                    "impl" -> {
                        // impl carries the temperature as an Int under value, the same key and
                        // type the Temperature serializer writes.
                        val value = json.getInt("value")
                        TemperatureImpl(value)
                    }
                    else -> error("[TelemetryCodec.deserialize] unexpected Temperature kind: $kind")
                }

                t as T
            }
            Battery::class -> {
                val kind = json.getString("kind")

                val battery = when (kind) {
                    "empty" -> {
                        BatteryEmpty
                    }
                    "impl" -> {
                        // getBatteryValue is handed this battery object itself and reads its
                        // nested value child, matching the two-level layout written for a
                        // BatteryImpl.
                        BatteryImpl(getBatteryValue(json))
                    }
                    else -> error("[deserialize] unexpected Battery kind: $kind")
                }

                battery as T
            }
            // The tags accepted here are percent and volt. An empty battery is tagged one level
            // up, on the Battery object.
            BatteryValue::class -> {
                val kind = json.getString("kind")

                val percent = when (kind) {
                    "percent" -> {
                        BatteryValuePercent(json.getInt("value"))
                    }
                    "volt" -> {
                        // Volt values are read as Float while percent values are read as Int,
                        // mirroring what the serializer wrote for each subtype.
                        BatteryValueVolt(json.getFloat("value"))
                    }
                    else -> error("[deserialize] unexpected BatteryValue kind: $kind")
                }

                percent as T
            }
            // Arguments are positional and interleaved (temperature, num, state, name, alarm,
            // battery), so they must follow the order of Reed's constructor parameters. Each
            // getter reads its own child key from this reed object, e.g.
            // {"num":1,"name":"Hall","tempJson":{"kind":"empty"},...}.
            Reed::class -> {
                Reed(
                    getTemperature(json), json.getInt("num"),
                    getReedStateValue(json), json.getString("name"), getReedAlarmValue(json),
                    getBattery(json)
                ) as T
            }
            // Reads the three flags from a flat object with no kind tag, in constructor order:
            // connect, open, move.
            ReedState::class -> {
                ReedState(
                    json.getBoolean("connect"),
                    json.getBoolean("open"),
                    json.getBoolean("move")
                ) as T
            }
            else -> error("[ReedCodec.deserialize] unexpected JsonObject class: ${T::class}")
        }
    }

    // The getters below spell out the type dispatch for one fixed type each; only that type's branch runs.
    private fun getBattery(json: JsonObject): Battery {
        // Reads the child stored under voltageJson, the key the Reed serializer uses for the
        // voltage, and takes its kind tag before the dispatch.
        val tempJson = json.getAsJsonObject("voltageJson")
        val kind = tempJson.getString("kind")

        return when (Battery::class) {
            Temperature::class -> {
                when (kind) {
                    "empty" -> {
                        TemperatureEmpty
                    }
                    "impl" -> {
                        val value = tempJson.getInt("value")
                        TemperatureImpl(value)
                    }
                    else -> error("[TelemetryCodec.deserialize] unexpected Temperature kind: $kind")
                } as Battery
            }
            // empty gives BatteryEmpty, and impl decodes the nested value object. For example,
            // {"kind":"impl","value":{"kind":"volt","value":3.7}} becomes
            // BatteryImpl(BatteryValueVolt(3.7f)).
            Battery::class -> {
                when (kind) {
                    "empty" -> {
                        BatteryEmpty
                    }
                    "impl" -> {
                        BatteryImpl(getBatteryValue(tempJson))
                    }
                    else -> error("[deserialize] unexpected Battery kind: $kind")
                }
            }
            BatteryValue::class -> {
                when (kind) {
                    "percent" -> {
                        BatteryValuePercent(tempJson.getInt("value"))
                    }
                    "volt" -> {
                        BatteryValueVolt(tempJson.getFloat("value"))
                    }
                    else -> error("[deserialize] unexpected BatteryValue kind: $kind")
                } as Battery
            }
            Reed::class -> {
                Reed(
                    getTemperature(tempJson), tempJson.getInt("num"),
                    getReedStateValue(tempJson), tempJson.getString("name"), getReedAlarmValue(tempJson),
                    getBattery(tempJson)
                ) as Battery
            }
            ReedState::class -> {
                ReedState(
                    tempJson.getBoolean("connect"),
                    tempJson.getBoolean("open"),
                    tempJson.getBoolean("move")
                ) as Battery
            }
            else -> error("[ReedCodec.deserialize] unexpected JsonObject class: ${Battery::class}")
        }
    }

    private fun getTemperature(json: JsonObject): Temperature {
        // Reads the tempJson child of a reed object and its kind tag. The accepted tags are the
        // two the Temperature serializer writes.
        val tempJson = json.getAsJsonObject("tempJson")
        val kind = tempJson.getString("kind")

        return when (Temperature::class) {
            // {"kind":"impl","value":21} becomes TemperatureImpl(21), and {"kind":"empty"} becomes
            // the TemperatureEmpty singleton.
            Temperature::class -> {
                when (kind) {
                    "empty" -> {
                        TemperatureEmpty
                    }
                    "impl" -> {
                        val value = tempJson.getInt("value")
                        TemperatureImpl(value)
                    }
                    else -> error("[TelemetryCodec.deserialize] unexpected Temperature kind: $kind")
                }
            }
            Battery::class -> {
                when (kind) {
                    "empty" -> {
                        BatteryEmpty
                    }
                    "impl" -> {
                        BatteryImpl(getBatteryValue(tempJson))
                    }
                    else -> error("[deserialize] unexpected Battery kind: $kind")
                } as Temperature
            }
            BatteryValue::class -> {
                when (kind) {
                    "percent" -> {
                        BatteryValuePercent(tempJson.getInt("value"))
                    }
                    "volt" -> {
                        BatteryValueVolt(tempJson.getFloat("value"))
                    }
                    else -> error("[deserialize] unexpected BatteryValue kind: $kind")
                } as Temperature
            }
            Reed::class -> {
                Reed(
                    getTemperature(tempJson), tempJson.getInt("num"),
                    getReedStateValue(tempJson), tempJson.getString("name"), getReedAlarmValue(tempJson),
                    getBattery(tempJson)
                ) as Temperature
            }
            ReedState::class -> {
                ReedState(
                    tempJson.getBoolean("connect"),
                    tempJson.getBoolean("open"),
                    tempJson.getBoolean("move")
                ) as Temperature
            }
            else -> error("[ReedCodec.deserialize] unexpected JsonObject class: ${Temperature::class}")
        }
    }

    private fun getBatteryValue(json: JsonObject): BatteryValue {
        // The caller passes the battery object rather than the reed, so this value child holds the
        // tagged BatteryValue, e.g. {"kind":"percent","value":80}.
        val tempJson = json.getAsJsonObject("value")
        val kind = tempJson.getString("kind")

        return when (BatteryValue::class) {
            Temperature::class -> {
                when (kind) {
                    "empty" -> {
                        TemperatureEmpty
                    }
                    "impl" -> {
                        val value = tempJson.getInt("value")
                        TemperatureImpl(value)
                    }
                    else -> error("[TelemetryCodec.deserialize] unexpected Temperature kind: $kind")
                } as BatteryValue
            }
            Battery::class -> {
                when (kind) {
                    "empty" -> {
                        BatteryEmpty
                    }
                    "impl" -> {
                        BatteryImpl(getBatteryValue(tempJson))
                    }
                    else -> error("[deserialize] unexpected Battery kind: $kind")
                } as BatteryValue
            }
            BatteryValue::class -> {
                when (kind) {
                    "percent" -> {
                        // {"kind":"percent","value":80} becomes BatteryValuePercent(80), and
                        // {"kind":"volt","value":3.7} becomes BatteryValueVolt(3.7f).
                        BatteryValuePercent(tempJson.getInt("value"))
                    }
                    "volt" -> {
                        BatteryValueVolt(tempJson.getFloat("value"))
                    }
                    else -> error("[deserialize] unexpected BatteryValue kind: $kind")
                }
            }
            Reed::class -> {
                Reed(
                    getTemperature(tempJson), tempJson.getInt("num"),
                    getReedStateValue(tempJson), tempJson.getString("name"), getReedAlarmValue(tempJson),
                    getBattery(tempJson)
                ) as BatteryValue
            }
            ReedState::class -> {
                ReedState(
                    tempJson.getBoolean("connect"),
                    tempJson.getBoolean("open"),
                    tempJson.getBoolean("move")
                ) as BatteryValue
            }
            else -> error("[ReedCodec.deserialize] unexpected JsonObject class: ${BatteryValue::class}")
        }
    }

    private fun getReedStateValue(json: JsonObject): ReedState {
        // The state child is a flat object of three booleans, produced by the ReedState
        // serializer.
        val tempJson = json.getAsJsonObject("state")

        return when (ReedState::class) {
            Temperature::class -> {
                when (val kind = tempJson.getString("kind")) {
                    "empty" -> {
                        TemperatureEmpty
                    }
                    "impl" -> {
                        val value = tempJson.getInt("value")
                        TemperatureImpl(value)
                    }
                    else -> error("[TelemetryCodec.deserialize] unexpected Temperature kind: $kind")
                } as ReedState
            }
            Battery::class -> {
                when (val kind = tempJson.getString("kind")) {
                    "empty" -> {
                        BatteryEmpty
                    }
                    "impl" -> {
                        BatteryImpl(getBatteryValue(tempJson))
                    }
                    else -> error("[deserialize] unexpected Battery kind: $kind")
                } as ReedState
            }
            BatteryValue::class -> {
                when (val kind = tempJson.getString("kind")) {
                    "percent" -> {
                        BatteryValuePercent(tempJson.getInt("value"))
                    }
                    "volt" -> {
                        BatteryValueVolt(tempJson.getFloat("value"))
                    }
                    else -> error("[deserialize] unexpected BatteryValue kind: $kind")
                } as ReedState
            }
            Reed::class -> {
                Reed(
                    getTemperature(tempJson), tempJson.getInt("num"),
                    getReedStateValue(tempJson), tempJson.getString("name"), getReedAlarmValue(tempJson),
                    getBattery(tempJson)
                ) as ReedState
            }
            // The three flags are read in the same connect, open, move order that the ReedState
            // serializer writes them.
            ReedState::class -> {
                ReedState(
                    tempJson.getBoolean("connect"),
                    tempJson.getBoolean("open"),
                    tempJson.getBoolean("move")
                )
            }
            else -> error("[ReedCodec.deserialize] unexpected JsonObject class: ${ReedState::class}")
        }
    }

    private fun getReedAlarmValue(json: JsonObject): ReedState {
        // Same layout as state but read from the alarm child. The result is a second ReedState,
        // passed as the reed's alarm argument.
        val tempJson = json.getAsJsonObject("alarm")

        return when (ReedState::class) {
            Temperature::class -> {
                when (val kind = tempJson.getString("kind")) {
                    "empty" -> {
                        TemperatureEmpty
                    }
                    "impl" -> {
                        val value = tempJson.getInt("value")
                        TemperatureImpl(value)
                    }
                    else -> error("[TelemetryCodec.deserialize] unexpected Temperature kind: $kind")
                } as ReedState
            }
            Battery::class -> {
                when (val kind = tempJson.getString("kind")) {
                    "empty" -> {
                        BatteryEmpty
                    }
                    "impl" -> {
                        BatteryImpl(getBatteryValue(tempJson))
                    }
                    else -> error("[deserialize] unexpected Battery kind: $kind")
                } as ReedState
            }
            BatteryValue::class -> {
                when (val kind = tempJson.getString("kind")) {
                    "percent" -> {
                        BatteryValuePercent(tempJson.getInt("value"))
                    }
                    "volt" -> {
                        BatteryValueVolt(tempJson.getFloat("value"))
                    }
                    else -> error("[deserialize] unexpected BatteryValue kind: $kind")
                } as ReedState
            }
            Reed::class -> {
                Reed(
                    getTemperature(tempJson), tempJson.getInt("num"),
                    getReedStateValue(tempJson), tempJson.getString("name"), getReedAlarmValue(tempJson),
                    getBattery(tempJson)
                ) as ReedState
            }
            // Builds the alarm from its three flags, so {"connect":true,"open":true,"move":false}
            // becomes ReedState(true, true, false).
            ReedState::class -> {
                ReedState(
                    tempJson.getBoolean("connect"),
                    tempJson.getBoolean("open"),
                    tempJson.getBoolean("move")
                )
            }
            else -> error("[ReedCodec.deserialize] unexpected JsonObject class: ${ReedState::class}")
        }
    }

}

/*
 * Stand-in for the device backend's unit settings service (slnet "settings XML"), which can't be had:
 * the calls of ru.bravania.lib.slnet.api.SlnetSettingsXmlService that the advanced unit settings
 * (XmlSettingsInteractorImpl over XmlSettingsSlpGsm) make. A test gives a unit its settings files
 * (strings, widgets, forms, optional json and dependencies, in the form the app's parsers read) and
 * its variables; the stand-in lists the files' hashes for the unit's firmware, serves each file by its
 * hash, reads and writes the variables (slp_read, slp_write) and names the unit's abilities. A unit
 * without files answers as the server does: "no xml/json file for this device".
 * It also keeps each unit's settings (v4/device/{id}/settings) beyond their general part, which is the
 * unit's data (ParkingStub): the shock sensors ("shock_sens") of a unit with "shock_cfg" and the engine
 * autostart ("remote_start") of one with "rstart_cfg", starting from the unit's own values; each write
 * ({v3/}device/{id}/settings/shock_sens or remote_start) changes the keys it sends, and every read and
 * write answers the settings as they then stand.
 * It answers requests that carry a live slnet session cookie (the one v3/auth.slid set); anything
 * else goes on to SlnetStub, which asks for credentials.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.security.MessageDigest

class UnitSettingsStub internal constructor(private val state: StubState) {

    private class XmlUnit(val files: Map<String, ByteArray>, val abilities: List<String>) {
        val variables = LinkedHashMap<String, Any>()
        fun hash(name: String) = files[name]?.let { bytes ->
            MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { String.format("%02x", it) }
        }
    }

    private val units = HashMap<Long, XmlUnit>()

    /** Each unit's settings beyond the general part, by part name ("shock_sens", "remote_start"). */
    private val parts = HashMap<Long, JsonObject>()

    /**
     * Gives the unit its settings files (file name to text: "strings", "widgets", "forms", and
     * optionally "json" and "dependencies"), its variables (id to a number or string) and abilities.
     */
    @JvmOverloads
    fun setXmlSettings(deviceId: Long, files: Map<String, String>, variables: Map<String, Any>, abilities: List<String> = emptyList()) {
        synchronized(state) {
            units[deviceId] = XmlUnit(files.mapValues { it.value.toByteArray(Charsets.UTF_8) }, abilities)
                .apply { this.variables.putAll(variables) }
        }
    }

    /** The unit's variables as they stand, after what the app wrote. */
    fun xmlVariables(deviceId: Long): Map<String, Any> = synchronized(state) { LinkedHashMap(units.getValue(deviceId).variables) }

    /** The unit's settings beyond the general part, as the server holds them after what the app wrote. */
    fun settings(deviceId: Long): JsonObject = synchronized(state) { parts(state.units.getValue(deviceId)).deepCopy() }

    /** Whether [call] reads or writes a unit's settings (v4/device/{id}/settings, {v3/}device/{id}/settings/{part}). */
    internal fun servesSettings(call: Call, path: List<String>): Boolean = synchronized(state) {
        settingsRoute(call, path) != null && user(call) != null
    }

    /**
     * Writes the part that [call] sends, if any, and answers the unit's settings with [parking]'s general part;
     * [functions] are those another stand-in gives the unit beside its own (AlarmClockStub's "rstart_cfg").
     */
    internal fun handleSettings(call: Call, path: List<String>, parking: ParkingStub, functions: List<String> = emptyList()): Reply = synchronized(state) {
        val (deviceId, part) = settingsRoute(call, path)!!
        val unit = state.units[deviceId]?.takeIf { it.visibleTo(user(call)!!) } ?: return fail(409, 409, "Device not found")
        val held = parts(unit, functions)
        if (part != null) {
            val written = call.json ?: return fail(400, 400, "No settings")
            val target = held.getAsJsonObject(part) ?: JsonObject().also { held.add(part, it) }
            written.entrySet().forEach { (key, value) -> if (!value.isJsonNull) target.add(key, value) }
        }
        ok(parking.settings(unit).apply { held.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) } })
    }

    /**
     * The unit's engine autostart as its data carries it ("r_start"), from its remote_start as it stands:
     * by temperature, battery (hundredths of a volt) and period (hours), each on when its value is not 0;
     * null for a unit without one.
     */
    internal fun rStart(unit: StubUnit): JsonObject? = synchronized(state) {
        val start = (parts[unit.id] ?: ownParts(unit.functions())).getAsJsonObject("remote_start") ?: return null
        JsonObject().apply {
            mapOf("temp" to "temp_start", "battery" to "battery_start", "period" to "period_start").forEach { (key, setting) ->
                val value = start.get(setting)?.asDouble ?: return@forEach
                add(key, JsonObject().apply {
                    addProperty("has", value != 0.0)
                    addProperty("value", Math.round(if (key == "battery") value * 100 else value))
                })
            }
        }
    }

    /** The unit's parts, at first those that its functions (and [extra] ones) give it, with the unit's own values. */
    private fun parts(unit: StubUnit, extra: List<String> = emptyList()): JsonObject = parts.getOrPut(unit.id) { ownParts(unit.functions() + extra) }

    private fun ownParts(functions: List<String>): JsonObject =
        JsonObject().apply {
            if ("shock_cfg" in functions) add("shock_sens", JsonObject().apply {
                addProperty("shock_light", 7)
                addProperty("shock_heavy", 7)
                addProperty("tilt_sens", 7)
            })
            if ("rstart_cfg" in functions) add("remote_start", JsonObject().apply {
                addProperty("is_exists", true)
                addProperty("enabled", true)
                addProperty("warm_up", 1)
                addProperty("temp_start", 0)
                addProperty("period_start", 0)
                if ("battery_start" in functions) addProperty("battery_start", 0.0)
            })
        }

    /** The unit id and the part written (null for a read) of a settings call, or null when it is none. */
    private fun settingsRoute(call: Call, path: List<String>): Pair<Long, String?>? {
        if (call.method == "GET" && path.size == 4 && path[0] == "v4" && path[1] == "device" && path[3] == "settings") {
            return path[2].toLongOrNull()?.let { it to null }
        }
        val write = if (path.firstOrNull() == "v3") path.drop(1) else path
        if (call.method != "POST" || write.size != 4 || write[0] != "device" || write[2] != "settings") return null
        if (write[3] != "shock_sens" && write[3] != "remote_start") return null
        return write[1].toLongOrNull()?.let { it to write[3] }
    }

    /** Whether this stand-in answers [call] on [path] (segments under /json/). */
    internal fun serves(call: Call, path: List<String>): Boolean = synchronized(state) {
        route(path) != null && user(call) != null
    }

    internal fun handle(call: Call, path: List<String>): Reply = synchronized(state) {
        val (name, deviceId) = route(path)!!
        val unit = state.units[deviceId]?.takeIf { it.visibleTo(user(call)!!) } ?: return fail(409, 409, "Device not found")
        val xml = units[unit.id]
        when (name) {
            "abilities" -> ok(JsonObject().apply {
                add("abilities", JsonArray().apply { xml?.abilities?.forEach { add(it) } })
                add("unavailable", JsonArray())
            })
            "hashes" -> if (xml == null || path.last() != unit.firmware) fail(404, 404, "no xml/json file for this device")
            else ok(JsonObject().apply {
                add("hashes", JsonObject().apply { xml.files.keys.forEach { addProperty(it, xml.hash(it)) } })
            })
            "getfile" -> xml?.files?.keys?.firstOrNull { xml.hash(it) == path.last() }
                ?.let { Reply(200, xml.files.getValue(it), "application/octet-stream") }
                ?: fail(404, 404, "No such file")
            "slp_read" -> {
                val ids = call.json?.getAsJsonArray("variables")?.map { it.asString }.orEmpty()
                ok(JsonObject().apply {
                    add("variables", JsonObject().apply {
                        ids.forEach { id -> xml?.variables?.get(id)?.let { add(id, primitive(it)) } }
                    })
                })
            }
            "slp_write" -> {
                val written = call.json?.getAsJsonObject("variables") ?: return fail(400, 400, "No variables")
                if (xml == null) return fail(404, 404, "no xml/json file for this device")
                written.entrySet().forEach { (id, value) ->
                    val primitive = value.asJsonPrimitive
                    xml.variables[id] = if (primitive.isNumber) primitive.asNumber else primitive.asString
                    unit.nameReed(id, xml.variables.getValue(id))
                }
                ok(JsonObject())
            }
            else -> fail(404, 404, "Not found")
        }
    }

    /** The route's name and the unit id, or null when the path is none of this service's. */
    private fun route(path: List<String>): Pair<String, Long>? {
        val id = path.getOrNull(2)?.toLongOrNull() ?: return null
        if (path.getOrNull(1) != "device") return null
        val rest = path.drop(3)
        val name = when {
            path[0] == "v3" && rest == listOf("abilities") -> "abilities"
            path[0] == "v2" && rest.size == 3 && rest[0] == "mobfiles" && rest[1] == "hashes" -> "hashes"
            path[0] == "v1" && rest.size == 3 && rest[0] == "mobfiles" && rest[1] == "getfile" -> "getfile"
            path[0] == "v1" && rest == listOf("slp_read") -> "slp_read"
            path[0] == "v1" && rest == listOf("slp_write") -> "slp_write"
            else -> return null
        }
        return name to id
    }

    private fun user(call: Call): StubUser? = state.slnetUser(call.cookie("slnet"))

    private fun primitive(value: Any) = if (value is Number) JsonPrimitive(value) else JsonPrimitive(value.toString())
}

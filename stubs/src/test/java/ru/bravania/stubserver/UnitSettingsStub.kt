/*
 * Stand-in for the device backend's unit settings service (slnet "settings XML"), which can't be had:
 * the calls of ru.bravania.lib.slnet.api.SlnetSettingsXmlService that the advanced unit settings
 * (XmlSettingsInteractorImpl over XmlSettingsSlpGsm) make. A test gives a unit its settings files
 * (strings, widgets, forms, optional json and dependencies, in the form the app's parsers read) and
 * its variables; the stand-in lists the files' hashes for the unit's firmware, serves each file by its
 * hash, reads and writes the variables (slp_read, slp_write) and names the unit's abilities. A unit
 * without files answers as the server does: "no xml/json file for this device".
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

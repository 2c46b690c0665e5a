/*
 * Stand-in for the device backend's geofences of a unit, which can't be had: the list of a unit's
 * zones as id/hash pairs with the unit's limit (GET v1/device/{id}/geofence/hashes), one zone in full
 * (GET v1/geofence/{id}), creation (POST v1/device/{id}/geofence, code 1100 once the limit is
 * reached), update (PUT v1/geofence/{id}) and removal (DELETE v1/geofence/{id}), and the unit function
 * "geofences" in the user and device data, by which the app knows a unit has zones. A test gives a
 * unit geofences; from then on its zones are what the app wrote. A zone's hash follows its content and
 * its geometry is the circle of its centre and radius. The routes answer requests with a live slnet
 * session cookie; the data routes go through SlnetStub, whose answer gets the function for these units.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.cos
import kotlin.math.sin

/** One zone as the server keeps it: a circle of [radius] metres around [lat], [lon]. */
data class StubGeofence(
    val id: String,
    val deviceId: Long,
    val name: String,
    val lat: Double,
    val lon: Double,
    val radius: Int,
    val color: String,
    val enabled: Boolean = true,
) {
    val hash: String get() = md5("$name|$lat|$lon|$radius|$color|$enabled")
}

class GeofencesStub internal constructor() {

    private val limits = HashMap<Long, Int>()
    private val zones = LinkedHashMap<String, StubGeofence>()
    private var nextId = 1

    /** Gives the unit geofences, at most [limit] of them. */
    @Synchronized
    fun enable(deviceId: Long, limit: Int = 5) {
        limits[deviceId] = limit
    }

    /** Adds a zone to the unit, as made on another phone; returns its id. */
    @Synchronized
    fun add(deviceId: Long, name: String, lat: Double, lon: Double, radius: Int, color: String): String {
        val zone = StubGeofence("gf${nextId++}", deviceId, name, lat, lon, radius, color)
        zones[zone.id] = zone
        return zone.id
    }

    /** The unit's zones as they stand, after what the app wrote. */
    @Synchronized
    fun geofences(deviceId: Long): List<StubGeofence> = zones.values.filter { it.deviceId == deviceId }

    /** Whether this stand-in answers [call] on [path] (segments under /json/). */
    @Synchronized
    internal fun serves(call: Call, path: List<String>): Boolean = when (route(call, path)) {
        null -> false
        "data" -> limits.isNotEmpty()
        "list", "create" -> path[2].toLongOrNull() in limits
        else -> true
    }

    internal fun handle(call: Call, path: List<String>, state: StubState, slnet: SlnetStub): Reply {
        val name = route(call, path)
        if (name == "data") return withFunction(slnet.handle(call, path))
        val user = synchronized(state) { state.slnetUser(call.cookie("slnet")) } ?: return slnet.handle(call, path)
        synchronized(this) {
            val zone = if (name == "list" || name == "create") null else zones[path[2]] ?: return fail(404, 404, "No geofence ${path[2]}")
            val deviceId = zone?.deviceId ?: path[2].toLong()
            if (synchronized(state) { state.units[deviceId]?.visibleTo(user) } != true) return fail(403, 403, "Forbidden")
            return when (name) {
                "list" -> ok(JsonObject().apply {
                    add("data", JsonObject().apply {
                        addProperty("limit", limits.getValue(deviceId))
                        add("geofences", JsonArray().apply {
                            geofences(deviceId).forEach { zone ->
                                add(JsonObject().apply {
                                    add("geofence", JsonObject().apply {
                                        addProperty("id", zone.id)
                                        addProperty("hash", zone.hash)
                                        addProperty("enable", zone.enabled)
                                    })
                                })
                            }
                        })
                    })
                })
                "get" -> ok(JsonObject().apply { add("data", JsonObject().apply { add("geofence", full(zone!!)) }) })
                "create" -> {
                    if (geofences(deviceId).size >= limits.getValue(deviceId)) return fail(400, 1100, "Geofences limit reached")
                    val body = call.json ?: return fail(400, 400, "No body")
                    add(deviceId, body.get("name").asString, body.get("lat").asDouble, body.get("lon").asDouble, body.get("radius").asInt, body.get("color").asString)
                    ok(JsonObject())
                }
                "update" -> {
                    val body = call.json ?: return fail(400, 400, "No body")
                    zones[zone!!.id] = zone.copy(
                        name = body.get("name").asString,
                        lat = body.get("lat").asDouble,
                        lon = body.get("lon").asDouble,
                        radius = body.get("radius").asInt,
                        color = body.get("color").asString,
                        enabled = body.get("enable")?.asBoolean ?: zone.enabled,
                    )
                    ok(JsonObject())
                }
                else -> {
                    zones.remove(zone!!.id)
                    ok(JsonObject())
                }
            }
        }
    }

    private fun full(zone: StubGeofence) = JsonObject().apply {
        addProperty("id", zone.id)
        addProperty("device", zone.deviceId)
        addProperty("hash", zone.hash)
        addProperty("name", zone.name)
        addProperty("color", zone.color)
        add("geometry", circle(zone))
        addProperty("lat", zone.lat)
        addProperty("lon", zone.lon)
        addProperty("radius", zone.radius)
        addProperty("enabled", zone.enabled)
    }

    /** The zone's circle as a GeoJSON polygon of 32 points. */
    private fun circle(zone: StubGeofence) = JsonObject().apply {
        addProperty("type", "Polygon")
        val dLat = zone.radius / 111_320.0
        val dLon = dLat / cos(Math.toRadians(zone.lat))
        val ring = JsonArray()
        for (step in 0..32) {
            val angle = 2 * Math.PI * (step % 32) / 32
            ring.add(JsonArray().apply { add(zone.lon + dLon * cos(angle)); add(zone.lat + dLat * sin(angle)) })
        }
        add("coordinates", JsonArray().apply { add(ring) })
    }

    /** SlnetStub's user or device data, with the geofences function added to these units. */
    private fun withFunction(reply: Reply): Reply {
        if (reply.status != 200) return reply
        val body = JsonParser.parseString(String(reply.body, Charsets.UTF_8)).asJsonObject
        val devices = body.getAsJsonObject("user_data")?.let { data ->
            listOf("devices", "shared_devices").flatMap { data.getAsJsonArray(it)?.toList().orEmpty() }
        } ?: listOfNotNull(body.get("data"))
        synchronized(this) {
            devices.map { it.asJsonObject }.filter { it.get("device_id")?.asLong in limits }.forEach { device ->
                device.getAsJsonArray("functions").add("geofences")
            }
        }
        return Reply(reply.status, body.toString().toByteArray(Charsets.UTF_8), reply.contentType, reply.headers)
    }

    /** The route's name, or null when the call is none of this stand-in's. */
    private fun route(call: Call, path: List<String>): String? = when {
        call.method == "GET" && path.size == 4 && path[0] == "v3" && path[1] in setOf("user", "device") && path[3] == "data" -> "data"
        call.method == "GET" && path.size == 5 && path[0] == "v1" && path[1] == "device" && path[3] == "geofence" && path[4] == "hashes" -> "list"
        call.method == "POST" && path.size == 4 && path[0] == "v1" && path[1] == "device" && path[3] == "geofence" -> "create"
        path.size == 3 && path[0] == "v1" && path[1] == "geofence" -> when (call.method) {
            "GET" -> "get"
            "PUT" -> "update"
            "DELETE" -> "delete"
            else -> null
        }
        else -> null
    }
}

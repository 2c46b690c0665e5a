/*
 * Stand-in for the device backend's alarm clocks of a unit (timed engine starts), which can't be had:
 * the unit's settings that SettingsInteractor reads them from (GET v4/device/{id}/settings: the unit's
 * settings as UnitSettingsStub holds them, with the timers in remote_start) and the write of the timers
 * (POST v3/device/{id}/settings/remote_start), and the
 * unit functions "rstart_cfg" and "wakeups" in the user and device data, by which the app knows a unit
 * has alarm clocks. A test gives a unit alarm clocks; from then on its timers are what the app wrote.
 * The settings routes answer requests with a live slnet session cookie; the data routes go through
 * SlnetStub, whose answer gets the two functions for these units.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** One alarm clock as the unit keeps it: UTC time, week days 1 (Monday) to 7, on or off. */
data class StubAlarmClock(val hour: Int, val min: Int, val wday: List<Int>, val active: Boolean)

class AlarmClockStub internal constructor() {

    private val units = HashMap<Long, List<StubAlarmClock>>()

    /** Gives the unit alarm clocks, set to [alarms]. */
    @Synchronized
    fun setAlarmClocks(deviceId: Long, alarms: List<StubAlarmClock>) {
        units[deviceId] = alarms
    }

    /** The unit's alarm clocks as they stand, after what the app wrote. */
    @Synchronized
    fun alarmClocks(deviceId: Long): List<StubAlarmClock> = units.getValue(deviceId)

    /** Whether this stand-in answers [call] on [path] (segments under /json/). */
    @Synchronized
    internal fun serves(call: Call, path: List<String>): Boolean = when (route(call, path)) {
        null -> false
        "data" -> units.isNotEmpty()
        else -> path[2].toLongOrNull() in units
    }

    internal fun handle(call: Call, path: List<String>, state: StubState, slnet: SlnetStub, unitSettings: UnitSettingsStub, parking: ParkingStub): Reply {
        val name = route(call, path)
        if (name == "data") return withFunctions(slnet.handle(call, path))
        val deviceId = path[2].toLong()
        synchronized(state) {
            state.slnetUser(call.cookie("slnet"))?.takeIf { state.units[deviceId]?.visibleTo(it) == true }
        } ?: return slnet.handle(call, path)
        val written = if (name == "remote_start") call.json?.getAsJsonArray("timers") ?: return fail(400, 400, "No timers") else null
        // The unit's settings as UnitSettingsStub holds them (a write changes the keys it sends), for a
        // unit with these functions; its remote_start gets the timers below.
        val held = unitSettings.handleSettings(call, path, parking, FUNCTIONS)
        if (held.status != 200) return held
        synchronized(this) {
            if (written != null) {
                units[deviceId] = written.map { it.asJsonObject }.map { timer ->
                    StubAlarmClock(
                        timer.get("hour").asInt,
                        timer.get("min").asInt,
                        timer.getAsJsonArray("wday")?.map { it.asInt }.orEmpty(),
                        timer.get("active")?.asBoolean ?: false,
                    )
                }
            }
            val settings = JsonParser.parseString(String(held.body, Charsets.UTF_8)).asJsonObject
            return ok(settings.apply { getAsJsonObject("remote_start").add("timers", timers(units.getValue(deviceId))) })
        }
    }

    private fun timers(alarms: List<StubAlarmClock>) = JsonArray().apply {
        alarms.forEach { alarm ->
            add(JsonObject().apply {
                addProperty("active", alarm.active)
                addProperty("hour", alarm.hour)
                addProperty("min", alarm.min)
                add("wday", JsonArray().apply { alarm.wday.forEach { add(it) } })
            })
        }
    }

    /** SlnetStub's user or device data, with the alarm-clock functions added to these units. */
    private fun withFunctions(reply: Reply): Reply {
        if (reply.status != 200) return reply
        val body = JsonParser.parseString(String(reply.body, Charsets.UTF_8)).asJsonObject
        val devices = body.getAsJsonObject("user_data")?.let { data ->
            listOf("devices", "shared_devices").flatMap { data.getAsJsonArray(it)?.toList().orEmpty() }
        } ?: listOfNotNull(body.get("data"))
        synchronized(this) {
            devices.map { it.asJsonObject }.filter { it.get("device_id")?.asLong in units }.forEach { device ->
                device.getAsJsonArray("functions").apply { FUNCTIONS.forEach { add(it) } }
            }
        }
        return Reply(reply.status, body.toString().toByteArray(Charsets.UTF_8), reply.contentType, reply.headers)
    }

    /** The route's name, or null when the call is none of this stand-in's. */
    private fun route(call: Call, path: List<String>): String? = when {
        call.method == "GET" && path.size == 4 && path[0] == "v3" && path[1] in setOf("user", "device") && path[3] == "data" -> "data"
        call.method == "GET" && path.size == 4 && path[0] == "v4" && path[1] == "device" && path[3] == "settings" -> "settings"
        call.method == "POST" && path.size == 5 && path[0] == "v3" && path[1] == "device" && path[3] == "settings" && path[4] == "remote_start" -> "remote_start"
        else -> null
    }
}

/** The unit functions by which the app knows a unit has alarm clocks. */
private val FUNCTIONS = listOf("rstart_cfg", "wakeups")

/*
 * Stand-in for the app's device backend (slnet), which can't be had: answers the calls of
 * ru.bravania.lib.slnet made at sign-in and on the device screens (v3/auth.slid, user data, device
 * data, command library and names, asynchronous commands and their state, the per-device "any"
 * store, push token and silent-push settings, device removal, taking a unit over by activation code
 * or, for a unit without GSM, by its serial, the unit's events of a period, with those that other parts
 * of the backend keep (parking sessions with their link, dashcam clips), and the event library's
 * description of each event type it records) from StubState. Units that keep their BLE link with the
 * app's SL manager get their commands' BLE codes in the command library, every unit its commands' SMS
 * codes; anti-hijack goes off only with the unit's emergency code as the PIN; alarm units report their
 * mileage. An engine started remotely and the heater run for a set time, whose seconds left the unit's
 * state carries (r_start_timer, webasto_timer).
 * Access works as the client expects: v3/auth.slid takes the slid user token and sets a session
 * cookie; a request without a valid cookie gets a Digest challenge, which the client answers with
 * the slid user token as user name and the slid user id as password (SlnetClientAuthenticator); an
 * unknown token gets 401 with "Authentication-Reason: invalid_slid_token". Answers carry
 * "code"/"codestring" as SlnetExceptionAdapter reads them.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val COOKIE = "slnet"
private const val REALM = "slnet"
private const val REASON_HEADER = "Authentication-Reason"
private const val CMD_TIMEOUT_SECONDS = 60L

/** How long an engine started remotely and the heater run before the unit stops them. */
internal const val ENGINE_RUN_MILLIS = 20 * 60_000L
internal const val HEATER_RUN_MILLIS = 30 * 60_000L

/** One command of a unit's library: its key, titles, the state flag it sets, and its events. */
private class LibraryCommand(
    val key: String,
    val title: String,
    val titleRu: String,
    /** The state flag the command sets; with no [target] it takes the value the request sends. */
    val attribute: String? = null,
    val target: Boolean? = null,
    val button: String? = null,
    /** Further state flags that follow the attribute (engine start also turns the ignition on). */
    val linked: List<String> = emptyList(),
    /** Event types of the unit's last event when the flag turns on and off. */
    val events: Pair<Int, Int>? = null,
    /** The command's codes on the unit's BLE control characteristic: its on code and, for a toggle, its off code. */
    val ble: Pair<Int, Int?>? = null,
) {
    /**
     * The command's SMS codes as a unit's library carries them, from its [place] in the library: the place
     * and 1 for its on code and, for a toggle (a flag it sets either way), the place and 0 for its off code
     * (arm, first: "11" and "10").
     */
    fun smsCodes(place: Int): Pair<String, String?> = "${place}1" to "${place}0".takeIf { attribute != null && target == null }
}

/** Functions of the units whose BLE link the app's SL manager keeps; their commands go to the unit over it. */
private val SL_BLE_FUNCTIONS = setOf("ble", "ble2")

// BLE codes are the unit's command bytes: 1/2 arm/disarm, 3/4 engine start/stop, 5 trunk open, 9/10 service
// mode on/off, 11/22 anti-hijack on/off, 13 signal, 14/15 hands free on/off, 23/24 heater start/stop.
private val ALARM_LIBRARY = listOf(
    LibraryCommand("arm", "Arm", "Охрана", attribute = "arm", button = "1", events = 1090 to 1089, ble = 1 to 2),
    LibraryCommand("ign", "Engine", "Двигатель", attribute = "ign", button = "2", linked = listOf("run", "r_start"), events = 601 to 602, ble = 3 to 4),
    LibraryCommand("poke", "Horn", "Сигнал", button = "3", ble = 13 to null),
    LibraryCommand("disarm_trunk", "Open trunk", "Открыть багажник", attribute = "trunk", target = true, button = "4", events = 1110 to 1109, ble = 5 to null),
    LibraryCommand("webasto", "Heater", "Подогреватель", attribute = "webasto", ble = 23 to 24),
    LibraryCommand("valet", "Service mode", "Сервисный режим", attribute = "valet", ble = 9 to 10),
    LibraryCommand("hijack", "Anti-hijack", "Антиограбление", attribute = "hijack", ble = 11 to 22),
    LibraryCommand("out", "Additional channel", "Доп. канал", attribute = "out"),
    LibraryCommand("hfree", "Hands free", "Свободные руки", attribute = "hfree", ble = 14 to 15),
    LibraryCommand("shock_bpass", "Shock sensor off", "Отключить датчик удара", attribute = "shock_bpass"),
    LibraryCommand("tilt_bpass", "Tilt sensor off", "Отключить датчик наклона", attribute = "tilt_bpass"),
    LibraryCommand("update_position", "Update position", "Обновить местоположение"),
    LibraryCommand("getbalance", "Balance", "Баланс"),
)

private val TRACKER_LIBRARY = listOf(
    LibraryCommand("update_position", "Update position", "Обновить местоположение", button = "1"),
    LibraryCommand("getbalance", "Balance", "Баланс"),
)

/** One event type of the event library: its code, its group (the history's filters) and its description. */
private class LibraryEvent(val type: Int, val group: Int, val text: String, val textRu: String)

private const val GROUP_COMMON = 1
private const val GROUP_ARMING = 4
private const val GROUP_CAR_SUBSYSTEMS = 5
private const val GROUP_PARKING_PAY = 100

/** Event types that other parts of the backend record: a parking session's start and end, a dashcam's clip. */
internal const val EVENT_PARKING_STARTED = 3001
internal const val EVENT_PARKING_FINISHED = 3002
internal const val EVENT_CLIP = 3101

/** An event that another part of the backend keeps of a unit: its type, when (seconds), and the link or clip it carries. */
internal class UnitEvent(val type: Int, val at: Long, val deeplink: String? = null, val visionUrl: String? = null)

/** The event types the commands' flags record (LibraryCommand.events) and those of the other parts (UnitEvent). */
private val EVENT_LIBRARY = listOf(
    LibraryEvent(1090, GROUP_ARMING, "Armed", "Поставлено на охрану"),
    LibraryEvent(1089, GROUP_ARMING, "Disarmed", "Снято с охраны"),
    LibraryEvent(601, GROUP_CAR_SUBSYSTEMS, "Engine started remotely", "Двигатель запущен дистанционно"),
    LibraryEvent(602, GROUP_CAR_SUBSYSTEMS, "Engine stopped", "Двигатель остановлен"),
    LibraryEvent(1110, GROUP_CAR_SUBSYSTEMS, "Trunk opened", "Багажник открыт"),
    LibraryEvent(1109, GROUP_CAR_SUBSYSTEMS, "Trunk closed", "Багажник закрыт"),
    LibraryEvent(EVENT_PARKING_STARTED, GROUP_PARKING_PAY, "Parking session started", "Парковочная сессия начата"),
    LibraryEvent(EVENT_PARKING_FINISHED, GROUP_PARKING_PAY, "Parking session finished", "Парковочная сессия завершена"),
    LibraryEvent(EVENT_CLIP, GROUP_COMMON, "Dashcam recorded a clip", "Видеорегистратор записал ролик"),
)

internal class SlnetStub(private val state: StubState) {

    /** The route groups (StubRoutes) that answer the paths this class does not serve itself. */
    val extras = mutableListOf<StubRoutes>()

    /** Where the command icons lie (IconsStub): the command library's url. */
    var iconsUrl = ""

    /** The events that other parts of the backend keep of a unit (parking sessions, dashcam clips). */
    val eventSources = mutableListOf<(StubUnit) -> List<UnitEvent>>()

    /** The unit's engine autostart that its data carries ("r_start", from its settings: UnitSettingsStub), or null. */
    var autostart: (StubUnit) -> JsonObject? = { null }

    private class Access(val user: StubUser?, val newCookie: String?, val refusal: Reply?)

    fun handle(call: Call, path: List<String>): Reply {
        synchronized(state) {
            if (call.method == "POST" && path == listOf("v3", "auth.slid")) return authSlid(call)
            val access = authenticate(call)
            val user = access.user ?: return access.refusal!!
            val reply = route(call, path, user)
            return access.newCookie?.let { reply.withHeader("Set-Cookie", cookieHeader(it)) } ?: reply
        }
    }

    // ---- access

    private fun authSlid(call: Call): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val slid = state.sessions[body.str("slid_token").orEmpty()] ?: return invalidSlidToken()
        slid.user.appData = body.get("app.data")?.takeIf { it.isJsonObject }?.asJsonObject
        val cookie = state.openSlnetSession(slid)
        return ok(JsonObject().apply { addProperty("user_id", slid.user.slnetId) })
            .withHeader("Set-Cookie", cookieHeader(cookie))
    }

    private fun authenticate(call: Call): Access {
        val cookie = call.cookie(COOKIE)
        state.slnetUser(cookie)?.let { return Access(it, null, null) }
        val authorization = call.header("Authorization")
        if (authorization != null && authorization.startsWith("Digest ", ignoreCase = true)) {
            val fields = parseDigest(authorization.substring("Digest ".length))
            val slid = state.sessions[fields["username"].orEmpty()] ?: return Access(null, null, invalidSlidToken())
            if (digestMatches(call, fields, password = slid.user.slidId.toString())) {
                slid.lastUsedAt = now()
                return Access(slid.user, state.openSlnetSession(slid), null)
            }
            // Wrong credentials get the same nonce again, so the client gives up instead of retrying.
            return Access(null, null, challenge(null, fields["nonce"]?.takeIf { it in state.nonces }))
        }
        return Access(null, null, challenge(if (cookie != null) "invalid_cookie" else null))
    }

    private fun parseDigest(value: String): Map<String, String> =
        Regex("""(\w+)\s*=\s*(?:"([^"]*)"|([^,\s]*))""").findAll(value).associate { match ->
            match.groupValues[1].lowercase() to match.groupValues[2].ifEmpty { match.groupValues[3] }
        }

    /** RFC 2617 digest with the nonce this server issued. */
    private fun digestMatches(call: Call, fields: Map<String, String>, password: String): Boolean {
        val nonce = fields["nonce"] ?: return false
        if (nonce !in state.nonces) return false
        val uri = fields["uri"] ?: return false
        val realm = fields["realm"] ?: REALM
        val ha1 = md5("${fields["username"]}:$realm:$password")
        val ha2 = md5("${call.method}:$uri")
        val qop = fields["qop"]
        val expected = if (qop.isNullOrEmpty()) md5("$ha1:$nonce:$ha2")
        else md5("$ha1:$nonce:${fields["nc"]}:${fields["cnonce"]}:$qop:$ha2")
        return expected.equals(fields["response"], ignoreCase = true)
    }

    private fun challenge(reason: String?, usedNonce: String? = null): Reply {
        val nonce = usedNonce ?: randomHex(16).also { state.nonces += it }
        val reply = fail(401, 401, "Unauthorized").withHeader(
            "WWW-Authenticate",
            "Digest realm=\"$REALM\", qop=\"auth\", algorithm=MD5, nonce=\"$nonce\", opaque=\"${md5(REALM)}\"",
        )
        return if (reason != null) reply.withHeader(REASON_HEADER, reason) else reply
    }

    private fun invalidSlidToken() = fail(401, 401, "Invalid slid token").withHeader(REASON_HEADER, "invalid_slid_token")

    private fun cookieHeader(id: String) = "$COOKIE=$id; Path=/json; HttpOnly"

    // ---- routes

    private fun route(call: Call, path: List<String>, user: StubUser): Reply {
        val method = call.method
        fun at(verb: String, pattern: String): Map<String, String>? =
            if (method == verb) match(pattern, path) else null

        at("GET", "v3/user/{id}/data")?.let { return forUser(user, it) { userData(user) } }
        at("GET", "v3/device/{id}/data")?.let { return forUnit(user, it) { unit -> deviceData(unit) } }
        at("POST", "v2/device/{id}/async")?.let { return forUnit(user, it) { unit -> postCmd(call, unit) } }
        at("GET", "v2/device/{id}/async/{cmd}")?.let { vars ->
            return forUnit(user, vars) { unit -> cmdState(unit, vars.getValue("cmd")) }
        }
        at("GET", "v3/device/{id}/ctrls_library")?.let { return forUnit(user, it) { unit -> cmdLibrary(call, unit) } }
        at("GET", "device/{id}/ctrls_library")?.let { return forUnit(user, it) { unit -> cmdNames(call, unit) } }
        at("POST", "v6/device/{id}/events")?.let { return forUnit(user, it) { unit -> events(call, unit) } }
        at("GET", "v5/library/events/{id}")?.let { return eventDescription(call, it.getValue("id")) }
        at("GET", "v2/device/{id}/any")?.let { return forUnit(user, it) { unit -> storageAll(unit) } }
        at("POST", "v2/device/{id}/any")?.let { return forUnit(user, it) { unit -> storageClear(call, unit) } }
        at("GET", "v2/device/{id}/any/{key}")?.let { vars ->
            return forUnit(user, vars) { unit -> storageGet(unit, vars.getValue("key")) }
        }
        at("POST", "v2/device/{id}/any/{key}")?.let { vars ->
            return forUnit(user, vars) { unit -> storagePut(call, unit, vars.getValue("key")) }
        }
        at("POST", "v1/user/{id}/add_token")?.let { return forUser(user, it) { addToken(call, user) } }
        at("POST", "v1/user/{id}/push_token_state")?.let { return forUser(user, it) { pushTokenState(call, user) } }
        at("GET", "v1/user/{id}/silent_push_mode/android")?.let { return forUser(user, it) { silentPushMode(user) } }
        at("POST", "v1/user/{id}/silent_push_mode")?.let { return forUser(user, it) { setSilentPushMode(call, user) } }
        at("POST", "user/{id}/del_device")?.let { return forUser(user, it) { deleteDevice(call, user) } }
        at("POST", "v2/user/{id}/accept_move")?.let { return forUser(user, it) { acceptMove(call, user) } }
        at("POST", "v1/user/{id}/move_device_without_gsm")?.let { return forUser(user, it) { moveDeviceWithoutGsm(call, user) } }
        extras.forEach { group -> group.route(call, path, user)?.let { return it } }
        return fail(404, 404, "Not found: $method ${path.joinToString("/")}")
    }

    private fun match(pattern: String, path: List<String>): Map<String, String>? {
        val parts = pattern.split('/')
        if (parts.size != path.size) return null
        val vars = HashMap<String, String>()
        for (index in parts.indices) {
            val part = parts[index]
            if (part.startsWith("{") && part.endsWith("}")) {
                vars[part.substring(1, part.length - 1)] = path[index]
            } else if (part != path[index]) {
                return null
            }
        }
        return vars
    }

    private fun forUser(user: StubUser, vars: Map<String, String>, block: () -> Reply): Reply =
        if (vars["id"]?.toLongOrNull() == user.slnetId) block() else fail(403, 403, "Forbidden")

    private fun forUnit(user: StubUser, vars: Map<String, String>, block: (StubUnit) -> Reply): Reply {
        val unit = vars["id"]?.toLongOrNull()?.let { state.units[it] } ?: return fail(409, 409, "Device not found")
        if (!unit.visibleTo(user)) return fail(403, 403, "Forbidden")
        settle(unit, now())
        return block(unit)
    }

    // ---- user

    private fun userData(user: StubUser): Reply {
        val time = now()
        val own = state.units.values.filter { it.owner === user }
        val shared = state.units.values.filter { user in it.sharedWith }
        (own + shared).forEach { settle(it, time) }
        return ok(JsonObject().apply {
            add("user_data", JsonObject().apply {
                add("devices", JsonArray().apply { own.forEach { add(unitJson(it)) } })
                add("shared_devices", JsonArray().apply { shared.forEach { add(unitJson(it)) } })
            })
        })
    }

    private fun addToken(call: Call, user: StubUser): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val androidId = body.str("android_id") ?: return fail(400, 400, "No android_id")
        user.pushTokens[androidId] = body.deepCopy().apply { addProperty("last_push_ts", seconds(now())) }
        return ok(JsonObject())
    }

    private fun pushTokenState(call: Call, user: StubUser): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val stored = user.pushTokens[body.str("android_id").orEmpty()]
        val upToDate = stored != null && stored.str("token") == body.str("token")
        return ok(JsonObject().apply {
            add("push_info", JsonObject().apply {
                addProperty("token", stored?.str("token"))
                addProperty("os_type", stored?.str("os_type") ?: body.str("os_type"))
                addProperty("device_name", stored?.str("device_name") ?: body.str("device_name"))
                addProperty("android_id", body.str("android_id"))
                addProperty("last_push_ts", stored?.get("last_push_ts")?.takeIf { it.isJsonPrimitive }?.asLong)
                addProperty("token_state", if (upToDate) 1 else 2)
                addProperty("provider", stored?.str("provider") ?: body.str("provider"))
            })
        })
    }

    private fun silentPushMode(user: StubUser) = ok(JsonObject().apply {
        addProperty("os_type", "android")
        addProperty("mode", user.silentPush)
    })

    private fun setSilentPushMode(call: Call, user: StubUser): Reply {
        val mode = call.json?.get("mode")?.takeIf { it.isJsonPrimitive } ?: return fail(400, 400, "No mode")
        user.silentPush = mode.asBoolean
        return ok(JsonObject())
    }

    private fun deleteDevice(call: Call, user: StubUser): Reply {
        val deviceId = call.json?.get("device_id")?.takeIf { it.isJsonPrimitive }?.asLong
            ?: return fail(400, 400, "No device_id")
        val unit = state.units[deviceId] ?: return fail(409, 409, "Device not found")
        when {
            unit.owner === user -> state.units.remove(deviceId)
            user in unit.sharedWith -> unit.sharedWith.remove(user)
            else -> return fail(403, 403, "Forbidden")
        }
        return ok(JsonObject())
    }

    /** Transfer and activation codes share this path; either moves its unit to the user once. */
    private fun acceptMove(call: Call, user: StubUser): Reply {
        val code = call.json?.str("activation_code")?.takeIf { it.isNotEmpty() }
        val moveCode = call.json?.get("move_code")?.takeIf { it.isJsonPrimitive }?.asInt
        val unit = state.units.values.firstOrNull { (code != null && it.activationCode == code) || (moveCode != null && it.transferCode == moveCode) }
            ?: return fail(404, 404, "Code not found")
        if (unit.transferCode == moveCode && unit.clearOnMove) unit.sharedWith.clear()
        unit.owner = user
        unit.sharedWith.remove(user)
        unit.activationCode = null
        unit.transferCode = null
        return ok(JsonObject())
    }

    /**
     * A unit without GSM moves to the user by the serial it reports over Bluetooth, which the app sends
     * after the unit's model ("S96 SN0000870001"); a unit with GSM is refused with 409.
     */
    private fun moveDeviceWithoutGsm(call: Call, user: StubUser): Reply {
        val serial = call.json?.str("serial_number")?.trim()?.substringAfterLast(' ')?.takeIf { it.isNotEmpty() }
            ?: return fail(400, 400, "Invalid serial number")
        val unit = state.units.values.firstOrNull { it.serial == serial } ?: return fail(410, 410, "Device not found")
        if (unit.gsm) return fail(409, 409, "Device has a GSM module")
        unit.owner = user
        unit.sharedWith.remove(user)
        return ok(JsonObject())
    }

    // ---- device

    private fun deviceData(unit: StubUnit) = ok(JsonObject().apply { add("data", unitJson(unit)) })

    private fun unitJson(unit: StubUnit) = JsonObject().apply {
        addProperty("device_id", unit.id)
        addProperty("alias", unit.alias)
        addProperty("type", unit.type)
        addProperty("typename", unit.typename)
        addProperty("telephone", unit.phone)
        addProperty("sn", unit.serial)
        addProperty("firmware_version", unit.firmware)
        addProperty("status", if (unit.online) 1 else 2)
        addProperty("activity_ts", seconds(unit.activityAt))
        add("functions", JsonArray().apply { unit.functions().forEach { add(it) } })
        add("position", JsonObject().apply {
            addProperty("ts", seconds(unit.positionAt))
            addProperty("x", unit.lng)
            addProperty("y", unit.lat)
            addProperty("dir", unit.direction)
            addProperty("s", unit.speed)
            addProperty("sat_qty", unit.satellites)
            addProperty("r", unit.positionRadius)
            addProperty("is_move", unit.speed > 0)
        })
        add("common", JsonObject().apply {
            addProperty("gps_lvl", unit.gpsLevel)
            addProperty("gsm_lvl", unit.gsmLevel)
            addProperty("ctemp", unit.cabinTemp)
            addProperty("etemp", unit.engineTemp)
            addProperty("battery", String.format(java.util.Locale.US, "%.1f", unit.batteryVolts))
            addProperty("battery_type", "volt")
            addProperty("ts", seconds(unit.stateAt))
        })
        add("state", JsonObject().apply {
            unit.state.forEach { (key, value) -> addProperty(key, value) }
            if (unit.state.isNotEmpty()) addProperty("ts", seconds(unit.stateAt))
            unit.engineStopAt?.let { addProperty("r_start_timer", seconds(it - now() + 999)) }
            unit.heaterStopAt?.let { addProperty("webasto_timer", seconds(it - now() + 999)) }
        })
        unit.mileage?.let { mileage ->
            add("obd", JsonObject().apply {
                addProperty("mileage", mileage)
                addProperty("ts", seconds(unit.stateAt))
            })
        }
        add("alarm_state", JsonObject().apply {
            if (!unit.isTracker) {
                listOf("add_h", "add_l", "door", "hbrake", "hijack", "hood", "ign", "move", "pbrake", "shock_h", "shock_l", "tilt", "trunk")
                    .forEach { addProperty(it, false) }
            }
        })
        autostart(unit)?.let { add("r_start", it) }
        unit.data.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) }
        unit.fuelLitres?.let { litres ->
            // With the tank's volume and percent set (fuel_settings), the reading also comes converted.
            val obd = getAsJsonObject("obd") ?: JsonObject().also { add("obd", it) }
            obd.addProperty("fuel_litres", litres)
            obd.addProperty("ts", seconds(unit.stateAt))
            val tank = unit.tankVolume
            if (unit.fuelUnits == 0 && tank != null && tank > 0) obd.addProperty("fuel_converted", (litres * 100 / tank).coerceIn(0, 100))
        }
        val eventType = unit.lastEventType
        val eventAt = unit.lastEventAt
        if (eventType != null && eventAt != null) {
            add("event", JsonObject().apply {
                addProperty("type", eventType)
                addProperty("timestamp", seconds(eventAt))
            })
        }
    }

    // ---- commands

    private fun library(unit: StubUnit) = if (unit.isTracker) TRACKER_LIBRARY else ALARM_LIBRARY

    /** Whether a command library names the command [key]. */
    fun knowsCommand(key: String) = (ALARM_LIBRARY + TRACKER_LIBRARY).any { it.key == key }

    private fun russian(call: Call) = call.header("Accept-Language").orEmpty().startsWith("ru")

    private fun cmdLibrary(call: Call, unit: StubUnit): Reply {
        val ru = russian(call)
        val commands = JsonArray()
        library(unit).forEachIndexed { index, command ->
            commands.add(JsonObject().apply {
                addProperty("key", command.key)
                addProperty("title", command.title)
                addProperty("localized_title", if (ru) command.titleRu else command.title)
                addProperty("no_reply", false)
                if (command.attribute != null) {
                    add("attribute", JsonObject().apply {
                        addProperty("key", command.attribute)
                        command.target?.let { addProperty("target_value", if (it) 1 else 0) }
                    })
                }
                command.button?.let { addProperty("button", it) }
                (unit.smsCodes[command.key] ?: command.smsCodes(index + 1)).let { (on, off) ->
                    add("sms", JsonArray().apply {
                        add(JsonObject().apply { addProperty("target_value", 1); addProperty("code", on) })
                        off?.let { add(JsonObject().apply { addProperty("target_value", 0); addProperty("code", it) }) }
                    })
                }
                command.ble?.takeIf { unit.functions().any { it in SL_BLE_FUNCTIONS } }?.let { (on, off) ->
                    add("ble", JsonArray().apply {
                        add(JsonObject().apply { if (off != null) addProperty("target_value", 1); addProperty("code", on) })
                        off?.let { add(JsonObject().apply { addProperty("target_value", 0); addProperty("code", it) }) }
                    })
                }
            })
        }
        return ok(JsonObject().apply {
            add("library", JsonObject().apply { add("commands", commands) })
            getAsJsonObject("library").addProperty("url", iconsUrl)
        })
    }

    private fun cmdNames(call: Call, unit: StubUnit): Reply {
        val ru = russian(call)
        return ok(JsonObject().apply {
            add("controls", JsonObject().apply {
                library(unit).forEach { command ->
                    add(command.key, JsonObject().apply { addProperty("title", if (ru) command.titleRu else command.title) })
                }
            })
        })
    }

    private fun postCmd(call: Call, unit: StubUnit): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val key = body.str("type") ?: return fail(400, 400, "No command type")
        if (!unit.online) return fail(200, 1005, "Device is offline")
        val value = body.get("value")?.takeIf { it.isJsonPrimitive }?.asInt == 1
        val variables = body.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject
        val run = CmdRun(state.newCmdId(), unit.id, key, value, variables, now())
        unit.commands[run.id] = run
        return ok(cmdJson(run))
    }

    private fun cmdState(unit: StubUnit, cmdId: String): Reply {
        val run = unit.commands[cmdId] ?: return ok(JsonObject().apply {
            addProperty("device_id", unit.id)
            addProperty("cmd_id", cmdId)
            addProperty("status", CMD_NO_DATA)
            addProperty("now", seconds(now()))
        })
        return ok(cmdJson(run))
    }

    private fun cmdJson(run: CmdRun) = JsonObject().apply {
        addProperty("device_id", run.deviceId)
        addProperty("cmd_id", run.id)
        addProperty("type", run.key)
        addProperty("value", if (run.value) 1 else 0)
        addProperty("status", run.status)
        addProperty("time_start", seconds(run.startedAt))
        addProperty("time_stop", run.stoppedAt?.let { seconds(it) } ?: (seconds(run.startedAt) + CMD_TIMEOUT_SECONDS))
        addProperty("now", seconds(now()))
    }

    /** Carries out the unit's commands whose time has come, changing its state. */
    fun settle(unit: StubUnit, now: Long) {
        unit.commands.values
            .filter { it.status == CMD_IN_PROGRESS && now - it.startedAt >= state.commandDelayMillis }
            .forEach { run -> complete(unit, run, now) }
        unit.engineStopAt?.takeIf { it <= now }?.let { stop(unit, listOf("ign", "run", "r_start"), now); unit.engineStopAt = null }
        unit.heaterStopAt?.takeIf { it <= now }?.let { stop(unit, listOf("webasto"), now); unit.heaterStopAt = null }
    }

    /** The unit's own timer ran out: it turns the flags off. */
    private fun stop(unit: StubUnit, flags: List<String>, now: Long) {
        flags.forEach { unit.state[it] = false }
        unit.stateAt = now
    }

    private fun complete(unit: StubUnit, run: CmdRun, now: Long) {
        run.stoppedAt = now
        if (!unit.online) {
            run.status = CMD_DEVICE_OFFLINE
            return
        }
        val command = library(unit).firstOrNull { it.key == run.key }
        if (command == null) {
            run.status = CMD_DEVICE_ERROR
            return
        }
        val attribute = command.attribute
        // Anti-hijack goes off only with the unit's emergency code.
        if (attribute == "hijack" && !run.value && run.variables?.str("pin_code") != unit.emergencyCode) {
            run.status = CMD_DEVICE_ERROR
            return
        }
        if (attribute != null) {
            val value = command.target ?: run.value
            unit.state[attribute] = value
            command.linked.forEach { unit.state[it] = value }
            command.events?.let { (on, off) ->
                unit.lastEventType = if (value) on else off
                unit.lastEventAt = now
                unit.events += (if (value) on else off) to now
            }
        }
        if (command.key == "update_position") unit.positionAt = now
        if (attribute == "ign") unit.engineStopAt = if (unit.state["ign"] == true) now + state.engineRunMillis else null
        if (attribute == "webasto") unit.heaterStopAt = if (unit.state["webasto"] == true) now + state.heaterRunMillis else null
        unit.stateAt = now
        unit.activityAt = now
        run.status = CMD_COMPLETED
    }

    // ---- events

    /** The unit's events within the posted period (seconds), each in its library group, with its link or clip. */
    private fun events(call: Call, unit: StubUnit): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val start = body.get("period_start")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
        val end = body.get("period_end")?.takeIf { it.isJsonPrimitive }?.asLong ?: Long.MAX_VALUE
        val kept = unit.events.map { (type, at) -> UnitEvent(type, seconds(at)) } + eventSources.flatMap { it(unit) }
        return ok(JsonObject().apply {
            add("events", JsonArray().apply {
                kept.filter { it.at in start..end }.forEach { event ->
                    add(JsonObject().apply {
                        addProperty("evtId", event.type)
                        addProperty("groupId", EVENT_LIBRARY.first { it.type == event.type }.group)
                        addProperty("srcId", 0)
                        addProperty("errId", 0)
                        addProperty("timestamp", event.at)
                        event.deeplink?.let { addProperty("deeplink", it) }
                        event.visionUrl?.let { addProperty("visionUrl", it) }
                    })
                }
            })
        })
    }

    /** The event library's entry of one event type, in the list the full library would give. */
    private fun eventDescription(call: Call, id: String): Reply {
        val ru = russian(call)
        val event = EVENT_LIBRARY.firstOrNull { it.type.toString() == id } ?: return fail(404, 404, "No event type $id")
        return ok(JsonObject().apply {
            add("eventDescriptions", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("code", event.type)
                    addProperty("desc", if (ru) event.textRu else event.text)
                })
            })
        })
    }

    // ---- the per-device store

    private fun storageJson(unit: StubUnit) = JsonObject().apply {
        unit.storage.forEach { (key, value) -> addProperty(key, value) }
    }

    private fun storageAll(unit: StubUnit) = ok(JsonObject().apply { add("any", storageJson(unit)) })

    private fun storageGet(unit: StubUnit, key: String) = ok(JsonObject().apply {
        unit.storage[key]?.let { addProperty(key, it) }
    })

    /** Keeps the posted object as JSON text under the key and answers the whole store. */
    private fun storagePut(call: Call, unit: StubUnit, key: String): Reply {
        unit.storage[key] = (call.json ?: JsonObject()).toString()
        return storageAll(unit)
    }

    /** Replaces the store with the posted {"any": {...}}. */
    private fun storageClear(call: Call, unit: StubUnit): Reply {
        val any = call.json?.get("any")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        unit.storage.clear()
        any.entrySet().forEach { (key, value) -> unit.storage[key] = textOf(value) }
        return storageAll(unit)
    }

    private fun textOf(value: JsonElement): String =
        if (value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else value.toString()
}

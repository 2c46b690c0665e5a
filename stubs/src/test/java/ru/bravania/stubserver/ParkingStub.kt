/*
 * Stand-in for the parking payment part of the device backend (slnet, paths v1/parking_pay/...),
 * which can't be had: answers the calls of ru.bravania.lib.slnet's SlnetParkingPayService from its own
 * state, kept under the StubState lock: paid parking zones (squares with a price per hour), each user's
 * registration, bank card and debts, each unit's parking sessions and auto-stop flag. Zones are found by
 * the distance of the asked point; prices come from the zone and the minutes asked; sessions end by
 * themselves when their time is up; lists are filtered by status and period and cut into pages of ten.
 * Payment is the bank's business: a debt paid through the app stays "in_progress" and a finished
 * session's price "pending" until a test's own call to [setPaid] settles it. The bank's card page
 * (the URL the card_link call gives) links a card when it is opened.
 * It also answers the unit's data (device/{id}/info: name, phone, car plate) and push settings
 * (device/{id}/push_cfg), which the parking and device data screens read and write (a new name there
 * renames the unit), the general part of every unit's settings (v4/device/{id}/settings: name, phone,
 * SIM numbers, VIN, as its data holds them, and the unit's firmware version and IMEI), and for units that pay for parking ([enable]) SlnetStub's
 * user and device data with the parking functions, the car plate and the running session's timer added.
 * The units' sessions are also events of their history (SlnetStub), with links to the parking pages.
 * Access: requests must carry the slnet session cookie that v3/auth.slid set (SlnetStub); without it
 * they go on to SlnetStub, which asks for credentials.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.cos

private const val CARD_PAGE = "card_page"
private const val PER_PAGE = 10
private const val METERS_PER_DEGREE = 111_320.0
private val PUSH_KEYS = listOf(
    "alarm", "arb_off", "arb_on", "arm_off", "arm_on", "balance", "common", "ign_off", "ign_on", "out_off", "out_on",
    "smart_push", "control_channel", "parking_pay", "reed", "reminders", "geofences",
)
/** The app's parking pages, which the links of the parking events open. */
private const val PARKING_PAGES = "https://mbi.vendor.example/parkingpay"
/** Keys of the unit's data (device/{id}/info) that its settings repeat in their general part. */
private val GENERAL_KEYS = setOf("tel", "sim_info", "vin")

class ParkingStub internal constructor(private val state: StubState, private val base: String) {

    private class Zone(
        val id: Long,
        val number: String,
        val address: String,
        val lat: Double,
        val lng: Double,
        val halfSideMeters: Double,
        /** Kopecks per hour. */
        val pricePerHour: Int,
    )

    private class Card(val id: Long, val lastDigits: String, val type: String)

    private class Payer {
        var registered = false
        var card: Card? = null
        val cardPageToken = randomHex(8)
    }

    private class Debt(val paymentId: Long, val user: StubUser, val amount: Int) {
        var status = "debt"
    }

    private class Session(
        val id: Long,
        val deviceId: Long,
        val zone: Zone,
        val carNum: String,
        val startedAt: Long,
        var stopAt: Long,
    ) {
        var finishedAt: Long? = null
        var paid = false
    }

    private val zones = mutableListOf<Zone>()
    private val payers = HashMap<StubUser, Payer>()
    private val debts = mutableListOf<Debt>()
    private val sessions = mutableListOf<Session>()
    private val autoStop = HashMap<Long, Boolean>()
    /** Units that offer parking payment (their data names the parking functions). */
    private val parkingUnits = HashSet<Long>()
    /** device/{id}/info and device/{id}/push_cfg of the units, as last written. */
    private val infos = HashMap<Long, JsonObject>()
    private val pushConfigs = HashMap<Long, JsonObject>()
    private var nextId = 3000L

    // ---- set-up by tests

    /** Lets the unit pay for parking: its data names the parking functions from now on. */
    fun enable(deviceId: Long) {
        synchronized(state) { parkingUnits += deviceId }
    }

    /** Gives the unit a car plate, as the unit's data (device/{id}/info) then names it. */
    fun setCarPlate(deviceId: Long, plate: String) {
        synchronized(state) { info(deviceId).addProperty("registration_plate", plate) }
    }

    /** The unit's data (device/{id}/info) as the server holds it: name, phone, VIN, ... as text. */
    fun unitData(deviceId: Long): Map<String, String> = synchronized(state) {
        info(deviceId).entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
    }

    /** The unit's push settings as the app last wrote them (device/{id}/push_cfg), or null. */
    fun pushConfig(deviceId: Long): Map<String, Int>? = synchronized(state) {
        pushConfigs[deviceId]?.entrySet()?.associate { it.key to it.value.asInt }
    }

    /**
     * Adds a paid zone: a square of [halfSideMeters] around [lat]/[lng] with its [number] (digits) and
     * [address]; [pricePerHour] in roubles. Returns the zone id.
     */
    @JvmOverloads
    fun addZone(
        number: String,
        address: String,
        lat: Double,
        lng: Double,
        pricePerHour: Int,
        halfSideMeters: Double = 100.0,
    ): Long = synchronized(state) {
        Zone(nextId++, number, address, lat, lng, halfSideMeters, pricePerHour * 100).also { zones += it }.id
    }

    /** Registers the user with the parking operator and links a bank card, as the bank's card page does. */
    @JvmOverloads
    fun linkCard(login: String, lastDigits: String = "4242", type: String = "visa") {
        synchronized(state) { link(payer(user(login)), lastDigits, type) }
    }

    /** Adds an unpaid parking debt of [amount] roubles to the user. Returns its payment id. */
    fun addDebt(login: String, amount: Int): Long = synchronized(state) {
        Debt(nextId++, user(login), amount * 100).also { debts += it }.paymentId
    }

    /**
     * Adds a session of the unit in the zone, started at [startedAt] (ms) for [minutes]; it is still
     * running if its time is not up. Returns the session id.
     */
    fun addSession(deviceId: Long, zoneId: Long, startedAt: Long, minutes: Int): Long = synchronized(state) {
        val zone = zones.first { it.id == zoneId }
        val unit = state.units[deviceId] ?: error("no device $deviceId")
        val session = Session(nextId++, deviceId, zone, plate(unit), seconds(startedAt), seconds(startedAt) + minutes * 60L)
        sessions += session
        settle(seconds(now()))
        session.id
    }

    /** The bank's answer: the debt or session with this payment id is paid. */
    fun setPaid(paymentId: Long) {
        synchronized(state) {
            debts.firstOrNull { it.paymentId == paymentId }?.status = "paid"
            sessions.firstOrNull { it.id == paymentId }?.paid = true
        }
    }

    /** Ids of the unit's running sessions. */
    fun runningSessionIds(deviceId: Long): List<Long> = synchronized(state) {
        settle(seconds(now()))
        sessions.filter { it.deviceId == deviceId && it.finishedAt == null }.map { it.id }
    }

    /** Whether the user has a bank card linked. */
    fun hasCard(login: String): Boolean = synchronized(state) { payer(user(login)).card != null }

    /** Whether the unit's sessions end on their own when the car leaves (auto-stop). */
    fun autoStop(deviceId: Long): Boolean = synchronized(state) { autoStop[deviceId] == true }

    // ---- requests

    /** Whether this stand-in answers [call] on [path] (segments under /json/). */
    internal fun serves(call: Call, path: List<String>): Boolean = synchronized(state) {
        when {
            path.take(2) == listOf("v1", "parking_pay") -> true
            path.size == 3 && path[0] == "device" && path[2] in setOf("info", "push_cfg") -> true
            call.method == "GET" && path.size == 4 && path[0] == "v3" && path[1] in setOf("user", "device") && path[3] == "data" ->
                parkingUnits.isNotEmpty()
            call.method == "GET" && path.size == 4 && path[0] == "v4" && path[1] == "device" && path[3] == "settings" ->
                path[2].toLongOrNull() in parkingUnits
            else -> false
        }
    }

    internal fun handle(call: Call, path: List<String>, slnet: SlnetStub): Reply {
        synchronized(state) {
            if (call.method == "GET" && path.size == 4 && path[2] == CARD_PAGE) return cardPage(path[3])
            val user = state.slnetUser(call.cookie("slnet")) ?: return slnet.handle(call, path)
            settle(seconds(now()))
            if (path[0] == "v3") return withParking(slnet.handle(call, path))
            if (path[0] == "v4") return forUnit(user, mapOf("id" to path[2])) { unit -> unitRoute(call, "settings", unit) }
            if (path[0] == "device") return forUnit(user, mapOf("id" to path[1])) { unit -> unitRoute(call, path[2], unit) }
            return route(call, path.drop(2), user)
        }
    }

    private fun route(call: Call, path: List<String>, user: StubUser): Reply {
        val method = call.method
        fun at(verb: String, pattern: String): Map<String, String>? =
            if (method == verb) match(pattern, path) else null

        at("GET", "user/{id}/physical/check")?.let { return forUser(user, it) { userInfo(user) } }
        at("GET", "user/{id}/physical/payment/card_link")?.let { return forUser(user, it) { cardLink(user) } }
        at("POST", "user/{id}/physical/payment/card/delete")?.let { return forUser(user, it) { deleteCard(call, user) } }
        at("GET", "user/{id}/physical/payment/debt")?.let { return forUser(user, it) { debtList(user) } }
        at("POST", "user/{id}/physical/payment/proceed/{payment}")?.let { vars ->
            return forUser(user, vars) { payDebt(user, vars.getValue("payment")) }
        }
        at("GET", "user/{id}/physical/payment/check/{payment}")?.let { vars ->
            return forUser(user, vars) { checkPayment(user, vars.getValue("payment")) }
        }
        at("POST", "zone/get_list")?.let { return zoneList(call) }
        at("POST", "device/{id}/physical/session_price")?.let { return forUnit(user, it) { sessionPrice(call) } }
        at("POST", "device/{id}/parking_session/start")?.let { return forUnit(user, it) { unit -> start(call, user, unit) } }
        at("POST", "device/{id}/parking_session/extend")?.let { return forUnit(user, it) { unit -> extend(call, unit) } }
        at("POST", "device/{id}/parking_session/stop")?.let { return forUnit(user, it) { unit -> stop(call, unit) } }
        at("POST", "device/{id}/parking_session")?.let { return forUnit(user, it) { unit -> sessionList(call, unit) } }
        at("GET", "device/{id}/parking_session/{session}")?.let { vars ->
            return forUnit(user, vars) { unit -> sessionOne(unit, vars.getValue("session")) }
        }
        at("GET", "device/{id}/auto_stop")?.let { return forUnit(user, it) { unit -> autoStopGet(unit) } }
        at("POST", "device/{id}/auto_stop")?.let { return forUnit(user, it) { unit -> autoStopSet(call, unit) } }
        return fail(404, 404, "Not found: $method v1/parking_pay/${path.joinToString("/")}")
    }

    private fun match(pattern: String, path: List<String>): Map<String, String>? {
        val parts = pattern.split('/')
        if (parts.size != path.size) return null
        val vars = HashMap<String, String>()
        for (index in parts.indices) {
            val part = parts[index]
            if (part.startsWith("{")) vars[part.trim('{', '}')] = path[index]
            else if (part != path[index]) return null
        }
        return vars
    }

    private fun forUser(user: StubUser, vars: Map<String, String>, block: () -> Reply): Reply =
        if (vars["id"]?.toLongOrNull() == user.slnetId) block() else fail(403, 403, "Forbidden")

    private fun forUnit(user: StubUser, vars: Map<String, String>, block: (StubUnit) -> Reply): Reply {
        val unit = vars["id"]?.toLongOrNull()?.let { state.units[it] } ?: return fail(409, 409, "Device not found")
        return if (unit.visibleTo(user)) block(unit) else fail(403, 403, "Forbidden")
    }

    // ---- user, card and debts

    private fun userInfo(user: StubUser): Reply {
        val payer = payer(user)
        return ok(JsonObject().apply {
            add("data", JsonObject().apply {
                addProperty("is_register", payer.registered)
                addProperty("debt_amount", unpaidDebts(user).sumOf { it.amount })
                payer.card?.let { card ->
                    add("card", JsonObject().apply {
                        addProperty("card_id", card.id)
                        addProperty("last_digit", card.lastDigits)
                        addProperty("type", card.type)
                    })
                }
            })
        })
    }

    private fun cardLink(user: StubUser) = ok(JsonObject().apply {
        add("data", JsonObject().apply {
            addProperty("url", "$base/json/v1/parking_pay/$CARD_PAGE/${payer(user).cardPageToken}")
        })
    })

    /** The bank's card page: opening it links a card to the user it was given to. */
    private fun cardPage(token: String): Reply {
        val payer = payers.values.firstOrNull { it.cardPageToken == token } ?: return fail(404, 404, "No such page")
        link(payer, "4242", "visa")
        return Reply(200, "<html><body>Card linked</body></html>".toByteArray(), "text/html; charset=utf-8")
    }

    private fun deleteCard(call: Call, user: StubUser): Reply {
        val cardId = call.json?.get("card_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: return fail(400, 421, "No card_id")
        val payer = payer(user)
        if (payer.card?.id != cardId) return fail(200, 421, "No such card")
        payer.card = null
        return ok(JsonObject())
    }

    private fun debtList(user: StubUser) = ok(JsonObject().apply {
        add("data", JsonObject().apply {
            add("debts", JsonArray().apply {
                unpaidDebts(user).forEach { debt ->
                    add(JsonObject().apply {
                        addProperty("payment_id", debt.paymentId)
                        addProperty("amount", debt.amount)
                        addProperty("status", debt.status)
                    })
                }
            })
        })
    })

    private fun payDebt(user: StubUser, paymentId: String): Reply {
        val debt = debts.firstOrNull { it.user === user && it.paymentId.toString() == paymentId }
            ?: return fail(200, 421, "No such payment")
        if (payer(user).card == null) return fail(200, 421, "No card linked")
        if (debt.status == "debt") debt.status = "in_progress"
        return ok(JsonObject())
    }

    private fun checkPayment(user: StubUser, paymentId: String): Reply {
        val debt = debts.firstOrNull { it.user === user && it.paymentId.toString() == paymentId }
            ?: return fail(200, 421, "No such payment")
        return ok(JsonObject().apply { add("data", JsonObject().apply { addProperty("status", debt.status) }) })
    }

    // ---- zones and prices

    private fun zoneList(call: Call): Reply {
        val body = call.json ?: return fail(400, 421, "No body")
        val lat = body.get("lat")?.asDouble ?: return fail(400, 421, "No lat")
        val lng = body.get("lon")?.asDouble ?: return fail(400, 421, "No lon")
        val radius = body.get("radius")?.asDouble ?: 0.0
        val found = zones.filter { distanceMeters(lat, lng, it.lat, it.lng) <= radius + it.halfSideMeters }
        return ok(JsonObject().apply {
            add("data", JsonObject().apply { add("data", JsonArray().apply { found.forEach { add(zoneJson(it)) } }) })
        })
    }

    private fun zoneJson(zone: Zone) = JsonObject().apply {
        addProperty("id", zone.id)
        addProperty("number", zone.number)
        add("geometry", JsonObject().apply {
            val dLat = zone.halfSideMeters / METERS_PER_DEGREE
            val dLng = dLat / cos(Math.toRadians(zone.lat))
            add("coordinates", JsonArray().apply {
                listOf(-1 to -1, -1 to 1, 1 to 1, 1 to -1, -1 to -1).forEach { (y, x) ->
                    add(JsonArray().apply { add(zone.lng + x * dLng); add(zone.lat + y * dLat) })
                }
            })
        })
        add("periods", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", "car")
                addProperty("price", zone.pricePerHour)
            })
        })
    }

    private fun sessionPrice(call: Call): Reply {
        val body = call.json ?: return fail(400, 421, "No body")
        val zone = zones.firstOrNull { it.id == body.get("zone_id")?.asLong } ?: return fail(200, 421, "No such zone")
        val price = price(zone, body.get("duration")?.asInt ?: 0)
        return ok(JsonObject().apply {
            add("data", JsonObject().apply {
                addProperty("price", price)
                addProperty("origin_price", price)
            })
        })
    }

    private fun price(zone: Zone, minutes: Int) = zone.pricePerHour * minutes / 60

    // ---- sessions

    private fun start(call: Call, user: StubUser, unit: StubUnit): Reply {
        val body = call.json ?: return fail(400, 421, "No body")
        val zone = zones.firstOrNull { it.id == body.get("zone_id")?.asLong } ?: return fail(200, 421, "No such zone")
        val minutes = body.get("duration_in_minutes")?.asInt?.takeIf { it > 0 } ?: return fail(200, 421, "No duration")
        val payer = payer(user)
        if (!payer.registered || payer.card == null) return fail(200, 421, "No card linked")
        if (unpaidDebts(user).isNotEmpty()) return fail(200, 430, "Has debt")
        if (active(unit) != null) return fail(200, 423, "Session already started")
        val now = seconds(now())
        sessions += Session(nextId++, unit.id, zone, plate(unit), now, now + minutes * 60L)
        return ok(JsonObject())
    }

    private fun extend(call: Call, unit: StubUnit): Reply {
        val body = call.json ?: return fail(400, 421, "No body")
        val session = active(unit)?.takeIf { it.id == body.get("session_id")?.asLong }
            ?: return fail(200, 433, "Prolongation unavailable")
        session.stopAt += (body.get("duration_in_minutes")?.asInt ?: 0) * 60L
        return ok(JsonObject())
    }

    private fun stop(call: Call, unit: StubUnit): Reply {
        val session = active(unit)?.takeIf { it.id == call.json?.get("session_id")?.asLong }
            ?: return fail(200, 432, "Early finish unavailable")
        val now = seconds(now())
        session.stopAt = now
        session.finishedAt = now
        return ok(JsonObject())
    }

    private fun sessionList(call: Call, unit: StubUnit): Reply {
        val body = call.json ?: return fail(400, 421, "No body")
        val status = body.str("status")
        val from = body.get("from")?.asLong ?: Long.MIN_VALUE
        val to = body.get("to")?.asLong ?: Long.MAX_VALUE
        val page = body.get("page")?.asInt ?: 0
        val found = sessions
            .filter { it.deviceId == unit.id && statusOf(it) == status && it.startedAt in from..to }
            .sortedByDescending { it.startedAt }
        val pageCount = (found.size + PER_PAGE - 1) / PER_PAGE
        if (page < 0 || (page > 0 && page >= pageCount)) return fail(200, 422, "Incorrect page")
        return ok(JsonObject().apply {
            add("data", JsonObject().apply {
                add("data", JsonArray().apply { found.drop(page * PER_PAGE).take(PER_PAGE).forEach { add(sessionJson(it)) } })
                add("meta", JsonObject().apply {
                    addProperty("total_count", found.size)
                    addProperty("page_count", pageCount)
                    addProperty("current_page", page)
                    addProperty("per_page", PER_PAGE)
                })
            })
        })
    }

    private fun sessionOne(unit: StubUnit, sessionId: String): Reply {
        val session = sessions.firstOrNull { it.deviceId == unit.id && it.id.toString() == sessionId }
            ?: return fail(200, 421, "No such session")
        return ok(JsonObject().apply { add("data", sessionJson(session)) })
    }

    private fun sessionJson(session: Session) = JsonObject().apply {
        addProperty("id", session.id)
        add("zone", JsonObject().apply {
            addProperty("id", session.zone.id)
            addProperty("number", session.zone.number)
            addProperty("address", session.zone.address)
            add("geometry", zoneJson(session.zone).get("geometry"))
        })
        val finishedAt = session.finishedAt
        add("price", JsonObject().apply {
            val sum = price(session.zone, (((finishedAt ?: session.stopAt) - session.startedAt) / 60).toInt())
            addProperty("status", if (session.paid) "resolved" else "pending")
            addProperty("sum", sum)
            addProperty("origin_sum", sum)
            if (session.paid) add("receipt", JsonArray().apply { add("$base/receipt/${session.id}") })
        })
        addProperty("started_at", session.startedAt)
        finishedAt?.let { addProperty("finished_at", it) }
        addProperty("potential_stop_at", session.stopAt)
        add("car", JsonObject().apply { addProperty("car_num", session.carNum) })
    }

    private fun autoStopGet(unit: StubUnit) = ok(JsonObject().apply { addProperty("enabled", autoStop[unit.id] == true) })

    private fun autoStopSet(call: Call, unit: StubUnit): Reply {
        val enabled = call.json?.get("enabled")?.takeIf { it.isJsonPrimitive } ?: return fail(400, 421, "No enabled")
        autoStop[unit.id] = enabled.asBoolean
        return ok(JsonObject())
    }

    /** Ends the sessions whose time is up. */
    private fun settle(now: Long) {
        sessions.filter { it.finishedAt == null && it.stopAt <= now }.forEach { it.finishedAt = it.stopAt }
    }

    /**
     * The unit's sessions as events of the unit: each start and end with the link to the parking pages, whose
     * message tells of the session (main_msg_id 1) or asks to check that the parking ended (2), with the
     * buttons to close it or open the pages (btn_scheme 2).
     */
    internal fun events(unit: StubUnit): List<UnitEvent> {
        settle(seconds(now()))
        fun link(type: Int, message: Int) = "$PARKING_PAGES?evt_id=$type&main_msg_id=$message&btn_scheme=2"
        return sessions.filter { it.deviceId == unit.id }.flatMap { session ->
            listOfNotNull(
                UnitEvent(EVENT_PARKING_STARTED, session.startedAt, deeplink = link(EVENT_PARKING_STARTED, 1)),
                session.finishedAt?.let { UnitEvent(EVENT_PARKING_FINISHED, it, deeplink = link(EVENT_PARKING_FINISHED, 2)) },
            )
        }
    }

    private fun active(unit: StubUnit) = sessions.firstOrNull { it.deviceId == unit.id && it.finishedAt == null }

    private fun statusOf(session: Session) = if (session.finishedAt == null) "in_progress" else "closed"

    private fun plate(unit: StubUnit) = infos[unit.id]?.str("registration_plate").orEmpty()

    // ---- the unit's data, info, push settings and settings

    private fun unitRoute(call: Call, name: String, unit: StubUnit): Reply = when (name) {
        "settings" -> ok(settings(unit))
        "info" -> {
            val info = info(unit.id)
            if (call.method == "POST") call.json?.entrySet()?.forEach { (key, value) -> if (!value.isJsonNull) info.add(key, value) }
            if (call.method == "POST") info.get("name")?.takeIf { it.isJsonPrimitive }?.let { unit.alias = it.asString }
            ok(info.deepCopy())
        }
        else -> {
            val config = pushConfigs.getOrPut(unit.id) {
                JsonObject().apply { PUSH_KEYS.forEach { addProperty(it, 1) } }
            }
            if (call.method == "POST") call.json?.entrySet()?.forEach { (key, value) -> if (key in PUSH_KEYS) config.add(key, value) }
            ok(config.deepCopy())
        }
    }

    /** The unit's settings (v4/device/{id}/settings) with their general part, which is the unit's data, for every unit. */
    internal fun settings(unit: StubUnit) = JsonObject().apply {
        add("general", JsonObject().apply {
            addProperty("name", unit.alias)
            info(unit.id).entrySet().forEach { (key, value) -> if (key in GENERAL_KEYS) add(key, value) }
            addProperty("fw_version", unit.firmware)
            addProperty("imei", unit.imei)
        })
    }

    /** SlnetStub's user or device data, with the parking functions, car plate and session timer of the parking units. */
    private fun withParking(reply: Reply): Reply {
        if (reply.status != 200) return reply
        val body = JsonParser.parseString(String(reply.body, Charsets.UTF_8)).asJsonObject
        val devices = body.getAsJsonObject("user_data")?.let { data ->
            listOf("devices", "shared_devices").flatMap { data.getAsJsonArray(it)?.toList().orEmpty() }
        } ?: listOfNotNull(body.get("data"))
        val now = seconds(now())
        devices.map { it.asJsonObject }.filter { it.get("device_id")?.asLong in parkingUnits }.forEach { device ->
            val id = device.get("device_id").asLong
            device.getAsJsonArray("functions")?.apply { add("parking_pay"); add("parking_pay_auto_stop") }
            infos[id]?.str("registration_plate")?.let { device.addProperty("registration_plate", it) }
            device.getAsJsonObject("state")?.apply {
                addProperty("parking_pay_auto_stop", true)
                sessions.firstOrNull { it.deviceId == id && it.finishedAt == null }
                    ?.let { addProperty("parking_pay_timer", (it.stopAt - now).toInt()) }
            }
        }
        return Reply(reply.status, body.toString().toByteArray(Charsets.UTF_8), reply.contentType, reply.headers)
    }

    // ---- helpers

    private fun info(deviceId: Long): JsonObject = infos.getOrPut(deviceId) {
        val unit = state.units[deviceId] ?: error("no device $deviceId")
        JsonObject().apply {
            addProperty("name", unit.alias)
            addProperty("tel", unit.phone)
        }
    }

    private fun link(payer: Payer, lastDigits: String, type: String) {
        payer.registered = true
        payer.card = Card(nextId++, lastDigits, type)
    }

    private fun unpaidDebts(user: StubUser) = debts.filter { it.user === user && it.status != "paid" }

    private fun payer(user: StubUser) = payers.getOrPut(user) { Payer() }

    private fun user(login: String) = state.findUser(login) ?: error("no user $login")

    private fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dy = (lat1 - lat2) * METERS_PER_DEGREE
        val dx = (lng1 - lng2) * METERS_PER_DEGREE * cos(Math.toRadians(lat1))
        return Math.sqrt(dx * dx + dy * dy)
    }
}

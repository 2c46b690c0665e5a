/*
 * Stand-in for the device backend's adding of units by the install wizard, which can't be had:
 * user/{id}/add_device for an alarm unit by its phone and PIN ("sigmod"), a beacon by its IMEI
 * ("beacon" for an M15/M17, "M13") and a "Here" target ("yatut": a phone whose position is
 * shared), and v1/user/{id}/vision for a dashcam by its IMEI, alone or joined to a unit
 * (master_device_id). Units that are made but not yet anyone's are kept here (addBlank); the
 * answer follows from them and from who owns what: an unknown
 * unit is refused with the backend's code (1006 no PIN for that phone, 404 wrong PIN or unknown IMEI,
 * for a dashcam 409),
 * a unit the user has is reported with code 201, a unit of someone else with 409, else the unit is
 * created for the user and listed. v1/user/{id}/unreg_vision removes the dashcam that the app names by
 * its vision id (in the "imei" field): a dashcam on its own goes with its unit, a joined one leaves
 * its unit.
 */
package ru.bravania.stubserver

import com.google.gson.JsonObject

class WizardStub internal constructor(state: StubState) : StubRoutes(state) {

    private class Blank(val kind: String, val type: Int, val typename: String, val imei: String?, val phone: String?, val pin: Int?) {
        var deviceId: Long? = null
    }

    private val blanks = mutableListOf<Blank>()

    /**
     * Makes a unit that nobody has added yet: [kind] "sigmod" (found by [phone] and [pin]), "beacon"
     * or "vision" (found by [imei]).
     */
    @JvmOverloads
    fun addBlank(kind: String, imei: String? = null, phone: String? = null, pin: Int? = null) {
        synchronized(state) {
            blanks += when (kind) {
                "sigmod" -> Blank(kind, 20, "A96", imei, phone, pin)
                "beacon" -> Blank(kind, 5, "M17", imei, phone, pin)
                else -> Blank(kind, VISION_TYPE, "Vision", imei, phone, pin)
            }
        }
    }

    internal override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        at(call, path, "POST", "user/{id}/add_device")?.let { return forUser(user, it) { addDevice(call, user) } }
        at(call, path, "POST", "v1/user/{id}/vision")?.let { return forUser(user, it) { addVision(call, user) } }
        at(call, path, "POST", "v1/user/{id}/unreg_vision")?.let { return forUser(user, it) { removeVision(call, user) } }
        return null
    }

    private fun removeVision(call: Call, user: StubUser): Reply {
        val visionId = call.json?.str("imei")?.toLongOrNull() ?: return fail(400, 400, "No imei")
        val unit = state.units.values.firstOrNull { it.data.getAsJsonObject("vision")?.get("vision_id")?.asLong == visionId }
            ?: return fail(409, 409, "Device not found")
        if (unit.owner !== user) return fail(403, 403, "Forbidden")
        if (unit.id == visionId) state.units.remove(unit.id)
        else {
            unit.data.remove("vision")
            unit.extraFunctions -= "vision"
        }
        blanks.firstOrNull { it.deviceId == visionId }?.deviceId = null
        return ok(JsonObject())
    }

    private fun addDevice(call: Call, user: StubUser): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val name = body.str("name").orEmpty()
        return when (body.str("type")) {
            "sigmod" -> {
                val tel = body.str("tel").orEmpty().filter { it.isDigit() }
                val forPhone = blanks.filter { it.kind == "sigmod" && it.phone?.filter(Char::isDigit) == tel }
                if (forPhone.isEmpty()) return fail(200, 1006, "No PIN for this device")
                val blank = forPhone.firstOrNull { it.pin == body.get("key")?.asInt } ?: return fail(404, 404, "Wrong PIN")
                take(blank, user, name)
            }
            "beacon", "M13" -> {
                val blank = blanks.firstOrNull { it.kind == "beacon" && it.imei == body.str("imei") } ?: return fail(404, 404, "Device not found")
                take(blank, user, name)
            }
            "yatut" -> {
                val tel = body.str("tel") ?: return fail(400, 400, "No phone")
                if (state.units.values.any { it.owner === user && it.data.str("here_phone") == tel }) return fail(200, 201, "Device already added")
                val unit = StubUnit(state.newUnitId(), user, name, 61, "Here", true, 59.9386, 30.3141, now())
                unit.data.addProperty("here_phone", tel)
                state.units[unit.id] = unit
                ok(JsonObject())
            }
            else -> fail(400, 400, "Unknown device type")
        }
    }

    /** Creates the blank's unit for the user, or tells who has it already. */
    private fun take(blank: Blank, user: StubUser, name: String): Reply {
        state.units[blank.deviceId]?.let { unit ->
            return if (unit.owner === user) fail(200, 201, "Device already added") else fail(409, 409, "Device belongs to another user")
        }
        val unit = StubUnit(state.newUnitId(), user, name.ifEmpty { blank.typename }, blank.type, blank.typename, true, 59.9386, 30.3141, now())
        state.units[unit.id] = unit
        blank.deviceId = unit.id
        return ok(JsonObject())
    }

    private fun addVision(call: Call, user: StubUser): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val blank = blanks.firstOrNull { it.kind == "vision" && it.imei == body.str("imei") } ?: return fail(409, 409, "Device not found")
        val master = long(call, "master_device_id")?.let { id ->
            state.units[id]?.takeIf { it.owner === user } ?: return fail(403, 403, "Forbidden")
        }
        if (master == null) return take(blank, user, body.str("alias").orEmpty()).also { reply ->
            if (reply.status == 200) state.units[blank.deviceId]?.let {
                it.data.add("vision", visionJson(it.id))
                it.extraFunctions += "vision"
            }
        }
        if (blank.deviceId != null) return fail(200, 201, "Device already added")
        blank.deviceId = state.newUnitId()
        master.data.add("vision", visionJson(blank.deviceId!!))
        master.extraFunctions += "vision"
        return ok(JsonObject())
    }

    private fun visionJson(visionId: Long) = JsonObject().apply {
        addProperty("vision_id", visionId)
        addProperty("online", true)
        addProperty("is_active", true)
        addProperty("reg_ts", seconds(now()))
        addProperty("update_ts", seconds(now()))
    }
}

/*
 * Stand-in for the device backend's calls on a unit itself, which can't be had: the transfer code of
 * a change of owner (POST v2/device/{id}/move: one code per unit until the new owner sends it to
 * v2/user/{id}/accept_move), and the unit's view settings that the app keeps on the server
 * (v3/device/{id}/mobile_view: what the app posted, by section).
 */
package ru.bravania.stubserver

import com.google.gson.JsonObject

internal class UnitStub(state: StubState) : StubRoutes(state) {

    override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        at(call, path, "POST", "v2/device/{id}/move")?.let { return forUnit(user, it, ownerOnly = true) { unit -> move(call, unit) } }
        at(call, path, "GET", "v3/device/{id}/mobile_view")?.let {
            return forUnit(user, it) { unit -> ok(JsonObject().apply { add("mobile_view", mobileView(unit).deepCopy()) }) }
        }
        at(call, path, "POST", "v3/device/{id}/mobile_view")?.let {
            return forUnit(user, it) { unit ->
                call.json?.entrySet()?.forEach { (key, value) -> mobileView(unit).add(key, value) }
                ok(JsonObject())
            }
        }
        return null
    }

    private val mobileViews = HashMap<Long, JsonObject>()

    private fun mobileView(unit: StubUnit) = mobileViews.getOrPut(unit.id) { JsonObject() }

    private fun move(call: Call, unit: StubUnit): Reply {
        val taken = state.units.values.mapNotNull { it.transferCode }.toSet()
        val code = unit.transferCode ?: generateSequence { randomDigits(6).toInt() }.first { it >= 100_000 && it !in taken }
        unit.transferCode = code
        unit.clearOnMove = call.json?.get("clear_device")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        return ok(JsonObject().apply { addProperty("move_code", code) })
    }
}

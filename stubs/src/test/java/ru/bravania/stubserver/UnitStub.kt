/*
 * Stand-in for the device backend's calls on a unit itself, which can't be had: the transfer code of
 * a change of owner (POST v2/device/{id}/move: one code per unit until the new owner sends it to
 * v2/user/{id}/accept_move), the unit's view settings that the app keeps on the server
 * (v3/device/{id}/mobile_view: what the app posted, by section; bare screen items are the "view"
 * section) and its fuel settings (v1/device/{id}/fuel_settings: the tank's volume and the units the
 * reading is shown in, set by POST and dropped by DELETE), which the view settings carry as the
 * tank_volume of their settings and the fuel conversion of their units.
 */
package ru.bravania.stubserver

import com.google.gson.JsonObject

internal class UnitStub(state: StubState) : StubRoutes(state) {

    override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        at(call, path, "POST", "v2/device/{id}/move")?.let { return forUnit(user, it, ownerOnly = true) { unit -> move(call, unit) } }
        at(call, path, "GET", "v3/device/{id}/mobile_view")?.let {
            return forUnit(user, it) { unit -> ok(JsonObject().apply { add("mobile_view", withFuel(unit, mobileView(unit).deepCopy())) }) }
        }
        at(call, path, "POST", "v3/device/{id}/mobile_view")?.let {
            return forUnit(user, it) { unit ->
                call.json?.entrySet()?.forEach { (key, value) ->
                    if (key == "items") mobileView(unit).add("view", JsonObject().apply { add(key, value) }) else mobileView(unit).add(key, value)
                }
                ok(JsonObject())
            }
        }
        at(call, path, "POST", "v1/device/{id}/fuel_settings")?.let { return forUnit(user, it, ownerOnly = true) { unit -> setFuel(call, unit) } }
        at(call, path, "DELETE", "v1/device/{id}/fuel_settings")?.let {
            return forUnit(user, it, ownerOnly = true) { unit ->
                unit.tankVolume = null
                unit.fuelUnits = null
                ok(JsonObject())
            }
        }
        return null
    }

    private fun setFuel(call: Call, unit: StubUnit): Reply {
        val volume = long(call, "tank_volume")?.toInt() ?: return fail(400, 400, "No tank_volume")
        val units = long(call, "units")?.toInt()?.takeIf { it == 0 || it == 1 } ?: return fail(400, 400, "No units")
        unit.tankVolume = volume
        unit.fuelUnits = units
        return ok(JsonObject().apply {
            add("data", JsonObject().apply {
                addProperty("tank_volume", volume)
                addProperty("units", units)
            })
        })
    }

    /** The view settings with the unit's fuel settings: units 0 (percent) shows litres as percent (2), 1 percent as litres (1). */
    private fun withFuel(unit: StubUnit, view: JsonObject): JsonObject {
        val volume = unit.tankVolume ?: return view
        (view.getAsJsonObject("settings") ?: JsonObject().also { view.add("settings", it) }).addProperty("tank_volume", volume)
        (view.getAsJsonObject("units") ?: JsonObject().also { view.add("units", it) }).addProperty("fuel", if (unit.fuelUnits == 0) 2 else 1)
        return view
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

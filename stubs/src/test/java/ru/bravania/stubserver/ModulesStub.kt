/*
 * Stand-in for the device backend's main-screen modules of a unit, which can't be had: the widgets the
 * app shows on a unit's main screen (map, commands, smart comfort, electric status, holiday), with
 * their order and visibility, as the app last wrote them (POST v1/device/{id}/modules, or one module
 * through POST v1/device/{id}/module/{module_id}), read back with a hash of the list.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class ModulesStub(state: StubState) : StubRoutes(state) {

    /** Each unit's modules as the app wrote them: module_id, visibility and order. */
    private val modules = HashMap<Long, JsonArray>()

    override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        at(call, path, "GET", "v1/device/{id}/modules")?.let {
            return forUnit(user, it) { unit ->
                ok(JsonObject().apply {
                    addProperty("device_id", unit.id)
                    addProperty("modules_list_hash", hash(unit))
                    add("modules", list(unit).deepCopy())
                })
            }
        }
        at(call, path, "POST", "v1/device/{id}/modules")?.let {
            return forUnit(user, it) { unit ->
                val written = call.json?.get("modules")?.takeIf { it.isJsonArray }?.asJsonArray ?: return@forUnit fail(400, 400, "No modules")
                modules[unit.id] = written.deepCopy()
                ok(JsonObject())
            }
        }
        at(call, path, "GET", "v1/device/{id}/module/{module_id}")?.let { vars ->
            return forUnit(user, vars) { unit ->
                val module = module(unit, vars.getValue("module_id")) ?: return@forUnit fail(404, 404, "Module not found")
                ok(module.deepCopy().apply { addProperty("modules_list_hash", hash(unit)) })
            }
        }
        at(call, path, "POST", "v1/device/{id}/module/{module_id}")?.let { vars ->
            return forUnit(user, vars) { unit ->
                val module = module(unit, vars.getValue("module_id")) ?: return@forUnit fail(404, 404, "Module not found")
                call.json?.get("visibility")?.let { module.add("visibility", it) }
                ok(JsonObject())
            }
        }
        return null
    }

    /** The unit's modules as the app last wrote them: module id to whether it is shown. */
    fun visibility(deviceId: Long): Map<String, Boolean> =
        modules[deviceId]?.map { it.asJsonObject }?.associate { it.str("module_id").orEmpty() to (it.str("visibility") == "true") }.orEmpty()

    private fun list(unit: StubUnit) = modules.getOrPut(unit.id) { JsonArray() }

    private fun module(unit: StubUnit, id: String): JsonObject? =
        list(unit).map { it.asJsonObject }.firstOrNull { it.str("module_id") == id }

    private fun hash(unit: StubUnit) = md5(list(unit).toString())
}

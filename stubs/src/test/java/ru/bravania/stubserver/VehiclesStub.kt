/*
 * Stand-in for the device backend's vehicle catalogue, which can't be had: the products that the
 * app's vehicle settings list (v3/user/{id}/products) and the hash it checks its cached copy with
 * (v3/user/{id}/products/hash). Tests add vehicles; the flat list the app reads follows from them:
 * each group under "root", each subgroup under its group, and under each subgroup one body per colour
 * of the vehicle, each with its own hash. The list's hash is that of the list itself. The pictures
 * lie on a host that the code names and that can't be had.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class VehiclesStub internal constructor(state: StubState) : StubRoutes(state) {

    private class Vehicle(val group: String, val subgroup: String, val colours: List<String>)

    private val vehicles = mutableListOf<Vehicle>()

    /** Adds a vehicle to the catalogue under [group] and its [subgroup], in each of its [colours]. */
    fun addVehicle(group: String, subgroup: String, colours: List<String>) {
        synchronized(state) { vehicles += Vehicle(group, subgroup, colours) }
    }

    internal override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        at(call, path, "GET", "v3/user/{id}/products")?.let { return forUser(user, it) { ok(products(withList = true)) } }
        at(call, path, "GET", "v3/user/{id}/products/hash")?.let { return forUser(user, it) { ok(products(withList = false)) } }
        return null
    }

    private fun products(withList: Boolean): JsonObject {
        val list = JsonArray()
        vehicles.map { it.group }.distinct().forEach { group ->
            list.add(product(parent = "root", path = slug(group), group = slug(group), title = group))
            vehicles.filter { it.group == group }.map { it.subgroup }.distinct().forEach { subgroup ->
                val subgroupPath = slug(group) + "/" + slug(subgroup)
                list.add(product(parent = slug(group), path = subgroupPath, group = subgroupPath, title = subgroup))
                vehicles.filter { it.group == group && it.subgroup == subgroup }.flatMap { it.colours }.forEach { colour ->
                    val path = subgroupPath + "/" + slug(colour)
                    list.add(product(parent = subgroupPath, path = path, title = colour).apply {
                        addProperty("type", "body")
                        addProperty("hash", md5(path))
                    })
                }
            }
        }
        return JsonObject().apply {
            add("products", JsonObject().apply {
                if (withList) add("list", list)
                addProperty("hash", md5(list.toString()))
            })
        }
    }

    private fun product(parent: String, path: String, title: String, group: String? = null) = JsonObject().apply {
        addProperty("parent", parent)
        addProperty("path", path)
        group?.let { addProperty("group", it) }
        addProperty("title", title)
    }

    private fun slug(name: String) = name.lowercase().replace(' ', '-')
}

/*
 * Gson model of a mutable name-to-value map read from "variables", supporting merging, lookup and
 * insertion.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Variables(
    @SerializedName("variables")
    private val map: MutableMap<String, Any> = HashMap()
) {
    //region put
    fun putAll(variables: Variables) {
        // Entries from the other object overwrite same-named entries here, and the other map is
        // left unchanged.
        map.putAll(variables.map)
    }
    //endregion

    fun getMap(): MutableMap<String, Any> = map

    //region get / put
    operator fun get(name: String): Any? = map[name]
    /**
     * Replaces any value already stored under the same name.
     */
    fun put(name: String, value: Any) {
        map[name] = value
    }
    //endregion
}

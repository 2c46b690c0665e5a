/*
 * Gson model of a mutable name-to-value map read from "variables", with typed lookups that pass
 * entries through asInt and asString.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class TypedVariables(
    @SerializedName("variables")
    private val map: MutableMap<String, Any> = HashMap()
) {
    /**
     * Returns the backing map itself, so edits made through it change this object.
     */
    fun getMap(): MutableMap<String, Any> = map

    //region get
    operator fun get(name: String): Any? = map[name]
    /**
     * Returns null when no entry has this name; otherwise the result is whatever asInt gives.
     */
    fun getInt(name: String): Int? = map[name]?.asInt()
    fun getString(name: String): String? = map[name]?.asString()
    //endregion

    //region put
    fun put(name: String, value: Any) {
        map[name] = value
    }
    //endregion
}

/*
 * Stores values of any type keyed by Variable, converting them to Int or String on read.
 */
package ru.gardavex.ble.sle.model

data class Variables(
    private val map: MutableMap<Variable, Any> = HashMap()
) {

    /**
     * Returns the live map, so callers' edits change this instance.
     */
    fun getMap(): MutableMap<Variable, Any> = map

    operator fun get(variable: Variable): Any? {
        return this.map[variable]
    }

    fun getInt(variable: Variable): Int? {
        val value = this.map[variable] ?: return null

        // asInt truncates, so "3.7" gives 3, and a non-numeric string gives null.
        return asInt(value)
    }

    fun getString(variable: Variable): String? {
        val value = this.map[variable] ?: return null

        return asString(value)
    }

    fun put(variable: Variable, value: Any) {
        this.map[variable] = value
    }

    override fun toString(): String {
        return asString(map) ?: "null"
    }
}

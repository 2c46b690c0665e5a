/*
 * Part of the stand-in for the device backend (StubServer): the names of a unit's reed sensors. The
 * app renames sensor N by writing the unit's settings variable "reed_nameN" (slp_write, served by
 * UnitSettingsStub); the unit then reports that name in the reed_list of its device data, which the
 * stand-in keeps in the unit's data.
 */
package ru.bravania.stubserver

private val REED_NAME = Regex("reed_name(\\d+)")

/** Gives the reed sensor that a written settings [variable] names ("reed_nameN") its new name [value]. */
internal fun StubUnit.nameReed(variable: String, value: Any) {
    val num = REED_NAME.matchEntire(variable)?.groupValues?.get(1)?.toInt() ?: return
    data.getAsJsonArray("reed_list")?.map { it.asJsonObject }
        ?.firstOrNull { it.str("num")?.toIntOrNull() == num }
        ?.addProperty("name", value.toString())
}

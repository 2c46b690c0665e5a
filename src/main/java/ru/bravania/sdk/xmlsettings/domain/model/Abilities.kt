/*
 * Converts a GetDeviceAbilities response into DeviceProperties, so callers never receive null
 * lists or a null mode.
 */
package ru.bravania.sdk.xmlsettings.domain.model

import ru.bravania.lib.slnet.model.device.GetDeviceAbilities

data class Abilities(val list: List<String>)

val MODE_EMPTY = Mode("")

fun GetDeviceAbilities.mapToDomain(): DeviceProperties {
    val dAbilities = Abilities(list = abilities ?: listOf())
    val dUnavailables = Unavailables(list = unavailables ?: listOf())
    /**
     * A null mode becomes the shared MODE_EMPTY instead of a new Mode.
     */
    val dMode = mode?.let { Mode(it) } ?: MODE_EMPTY
    return DeviceProperties(abilities = dAbilities, unavailables = dUnavailables, mode = dMode)
}

/*
 * Groups abilities, unavailables and mode, each defaulting to the mapper's empty fallback.
 */
package ru.bravania.sdk.xmlsettings.domain.model

data class DeviceProperties(
    val abilities: Abilities = Abilities(listOf()),
    val unavailables: Unavailables = Unavailables(listOf()),
    val mode: Mode = MODE_EMPTY
)

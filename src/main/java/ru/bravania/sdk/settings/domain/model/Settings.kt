/*
 * Bundles an About value with lists of Autostart entries and Sensor settings; either list may be
 * empty.
 */
package ru.bravania.sdk.settings.domain.model

data class Settings(
    val about: About,
    val autostarts: List<Autostart>,
    val sensors: List<Sensor>
)

/*
 * Pairs a nullable group name with the enabled options listed under it.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

data class ItemEnabledSmartComfortOptions(val groupName: String?, val options: List<ItemEnabledSmartComfortOption>)

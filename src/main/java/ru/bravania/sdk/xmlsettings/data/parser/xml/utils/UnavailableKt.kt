/*
 * Parses unavailable-feature names, accepting exactly the strings that AbilityImpl defines.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Unavailable

private const val DELIMITER = ','

/**
 * Builds a fresh list wrapping every AbilityImpl value on each call, including once per token in
 * parseUnavailable.
 */
fun UnavailableImpl.Companion.values(): List<UnavailableImpl> = AbilityImpl.values().map { UnavailableImpl(it.value) }

fun String.parseUnavailable(): List<Unavailable> = split(DELIMITER).mapNotNull {
    runCatching { UnavailableImpl.values().firstOrNull { value -> value.value == it } }.getOrNull()
}

fun List<String>.parseUnavailable(): List<Unavailable> = mapNotNull { name ->
    UnavailableImpl.values().firstOrNull { it.value == name }
}

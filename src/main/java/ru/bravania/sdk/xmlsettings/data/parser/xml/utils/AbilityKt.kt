/*
 * Turns ability strings into AbilityImpl entries by exact value match, silently dropping unknown
 * ones.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Ability

private const val DELIMITER = ','

/**
 * Tokens are not trimmed, so "gsm, ble" yields only GSM.
 */
fun String.parseAbility(): List<Ability> = split(DELIMITER).mapNotNull {
    runCatching { AbilityImpl.values().firstOrNull { value -> value.value == it } }.getOrNull()
}

fun List<String>.parseAbilities(): List<Ability> = mapNotNull { name ->
    AbilityImpl.values().firstOrNull { it.value == name }
}

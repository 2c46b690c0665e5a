package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.UIMode
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.UIModeEmpty

private const val DELIMITER = ','

/**
 * The match is exact and case-sensitive. Anything else, including "", gives UIModeEmpty and never
 * null.
 */
fun String.toUIMode(): UIMode {
    return runCatching { UIModeImpl.values().firstOrNull { value -> value.value == this } }.getOrNull() ?: UIModeEmpty
}

/**
 * A comma-separated list gives the first mode that is known; null when none is.
 */
fun String.parseMode(): UIMode? = split(DELIMITER)
    .map { it.trim().toUIMode() }
    .firstOrNull { it != UIModeEmpty }

fun UIMode?.orEmpty(): UIMode = this ?: UIModeEmpty

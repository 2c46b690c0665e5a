@file:JvmName("SettingsXmlKt")

package ru.bravania.lib.slnet.model.device

/**
 * Builds a new TypedVariables, putting each value under its key's id; a null value has nothing to
 * send and is left out.
 */
fun OutputVariables.asTypedVariables(): TypedVariables =
    TypedVariables().apply {
        this@asTypedVariables.variables.forEach { (key, value) ->
            value?.let { put(key.id, it) }
        }
    }

private const val KEY_WIDGETS = "widgets"
private const val KEY_FORMS = "forms"
private const val KEY_DEPENDENCIES = "dependencies"
private const val KEY_JSON = "json"
private const val KEY_STRINGS = "strings"
private const val KEY_VARIABLES = "variables"

internal fun Any.asString() =
    if (this is String) this else this.toString()
/**
 * A decimal string falls back to Double and is truncated, so "12.7" gives 12. Unparsable strings
 * and other types give null.
 */
internal fun Any.asInt() = when (this) {
    is Int -> this
    is Number -> this.toInt()
    is String -> toIntOrNull() ?: toDoubleOrNull()?.toInt()
    else -> null
}

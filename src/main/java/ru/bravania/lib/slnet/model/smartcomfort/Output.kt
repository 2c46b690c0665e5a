/*
 * Holds private key names that match the JSON fields of comfort option responses, including
 * modifier, group, name and url. Top-level private constants are scoped to their own file, so the
 * same-named keys in Input.kt do not clash.
 */
package ru.bravania.lib.slnet.model.smartcomfort

private const val KEY_MODIFIER = "modifier"
private const val KEY_ID = "id"
private const val KEY_ENABLED = "enabled"
private const val KEY_TYPE = "type"
private const val KEY_VALUE = "value"
private const val KEY_STEP = "step"
private const val KEY_MIN = "min"
private const val KEY_MAX = "max"
private const val KEY_GROUP = "group"
private const val KEY_NAME = "name"
private const val KEY_URL = "url"
private const val KEY_COMFORT_OPTIONS = "comfort_options"

/*
 * Holds private JSON key names for the comfort options request fields, visible only inside this
 * file.
 */
package ru.bravania.lib.slnet.model.smartcomfort

private const val KEY_SMART_COMFORT_OPTIONS = "comfort_options"
private const val KEY_ID = "id"
private const val KEY_ENABLED = "enabled"
private const val KEY_MODIFIER = "modifier"
private const val KEY_VALUE = "value"

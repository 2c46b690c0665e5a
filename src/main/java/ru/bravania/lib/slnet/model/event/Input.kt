/*
 * File-private JSON key names equal to the wire names of Period's fields.
 */
package ru.bravania.lib.slnet.model.event

private const val KEY_START = "period_start"
private const val KEY_END = "period_end"

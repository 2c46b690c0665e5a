/*
 * Private key and interval strings, visible only inside this file.
 */
package ru.bravania.lib.slnet.model.scoring

private const val BEGIN = "begin"
private const val END = "end"

private const val GROUP_INTERVAL = "group_interval"
private const val INTERVAL_MONTH = "month"

private const val DAY = "day"
private const val INTERVAL_DAY = "day"

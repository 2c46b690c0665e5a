/*
 * Float divisor that turns minutes into hours for hour formatting.
 */
package ru.bravania.app.wearengine.provider

internal const val MINUTES_IN_ONE_HOUR = 60f

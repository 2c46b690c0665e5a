/*
 * Holds a selected hour count, which defaults to MIN_HOURS_VALUE (1); PROLONG_DISABLED_HOURS_VALUE
 * is 0.
 */
package ru.bravania.app.feature.parkingpay.map.model

const val MIN_HOURS_VALUE = 1

const val PROLONG_DISABLED_HOURS_VALUE = 0

data class ItemSelectedHours(val hours: Int = MIN_HOURS_VALUE)

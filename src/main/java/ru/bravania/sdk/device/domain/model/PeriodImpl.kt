/*
 * Period subtype wrapping a single Int, with data-class equality and copy.
 */
package ru.bravania.sdk.device.domain.model

data class PeriodImpl(val value: Int) : Period()

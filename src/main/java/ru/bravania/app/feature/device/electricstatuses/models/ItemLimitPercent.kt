/*
 * ItemLimit case whose integer is shown through the limit_label_percent string.
 */
package ru.bravania.app.feature.device.electricstatuses.models

internal data class ItemLimitPercent(val value: Int) : ItemLimit()

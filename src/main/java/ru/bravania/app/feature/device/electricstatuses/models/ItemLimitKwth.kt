/*
 * ItemLimit case whose integer is shown through the limit_label_kwth string.
 */
package ru.bravania.app.feature.device.electricstatuses.models

internal data class ItemLimitKwth(val value: Int) : ItemLimit()

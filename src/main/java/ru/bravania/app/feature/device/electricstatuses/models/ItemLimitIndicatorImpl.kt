/*
 * ItemLimitIndicator case holding an integer percent position along the bar.
 */
package ru.bravania.app.feature.device.electricstatuses.models

internal data class ItemLimitIndicatorImpl(val value: Int) : ItemLimitIndicator()

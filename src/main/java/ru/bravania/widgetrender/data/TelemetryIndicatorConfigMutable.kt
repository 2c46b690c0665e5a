/*
 * Saved config for a slot that switches between two types, with a showFirst flag.
 */
package ru.bravania.widgetrender.data

import ru.bravania.sdk.widget.domain.model.ItemTelemetryType

internal data class TelemetryIndicatorConfigMutable(
    val firstType: ItemTelemetryType,
    val secondType: ItemTelemetryType,
    val showFirst: Boolean,
) : TelemetryIndicatorConfig()

/*
 * Saved config for a slot that always shows one telemetry type.
 */
package ru.bravania.widgetrender.data

import ru.bravania.sdk.widget.domain.model.ItemTelemetryType

internal data class TelemetryIndicatorConfigImmutable(
    val type: ItemTelemetryType,
) : TelemetryIndicatorConfig()

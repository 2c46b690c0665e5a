/*
 * Fixed slot: the telemetry item and its remote icon, which is null when none was loaded.
 */
package ru.bravania.widgetrender.data

import android.graphics.Bitmap
import ru.bravania.sdk.widget.domain.model.ItemTelemetry

internal data class TelemetryIndicatorImmutable(
    val item: ItemTelemetry,
    val itemIcon: Bitmap?,
) : TelemetryIndicator()

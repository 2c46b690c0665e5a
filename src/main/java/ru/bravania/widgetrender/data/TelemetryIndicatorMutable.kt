/*
 * Switching slot: its type pair, the shown item with an optional icon, and the item a tap would
 * switch to, which is null when none exists.
 */
package ru.bravania.widgetrender.data

import android.graphics.Bitmap
import ru.bravania.sdk.widget.domain.model.ItemTelemetry
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType

internal data class TelemetryIndicatorMutable(
    val firstType: ItemTelemetryType,
    val secondType: ItemTelemetryType,
    val currentItem: ItemTelemetry,
    val nextItem: ItemTelemetry?,
    val currentItemIcon: Bitmap?,
) : TelemetryIndicator()

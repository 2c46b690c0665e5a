/*
 * Uses equals both to match rows and to compare contents, so any two entries matched as the same
 * row never count as changed, and no payload is ever produced.
 */
package ru.bravania.app.feature.widgetconfig.telemetry

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.sdk.widget.domain.model.TelemetryType

class TelemetryTypeDiffUtilCallback : DiffUtil.ItemCallback<TelemetryType>() {

    override fun areItemsTheSame(oldItem: TelemetryType, newItem: TelemetryType): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TelemetryType, newItem: TelemetryType): Boolean {
        return oldItem == newItem
    }
}

/*
 * Sealed base, so the adapter can bind either row kind through one bind call.
 */
package ru.bravania.app.feature.device.settings.indicators

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry

sealed class TelemetryViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: ItemEditableTelemetry)
}

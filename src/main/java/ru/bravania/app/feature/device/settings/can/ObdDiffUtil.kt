/*
 * Compares OBD error rows for a list diff. The same code means the same row, any unequal field
 * means it is rebound, and every change carries the None payload.
 */
package ru.bravania.app.feature.device.settings.can

import androidx.recyclerview.widget.DiffUtil

class ObdDiffUtil : DiffUtil.ItemCallback<ItemObdError>() {
    /**
     * Errors match by code.
     */
    override fun areItemsTheSame(oldItem: ItemObdError, newItem: ItemObdError): Boolean = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: ItemObdError, newItem: ItemObdError): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemObdError, newItem: ItemObdError): Any? = ObdChangePayload.None
}

/*
 * Matches interval rows by position and compares their contents with equals. A changed row gets
 * the None payload, so the change reaches the adapter as a non-null payload for the existing
 * holder.
 */
package ru.bravania.app.feature.sharing

import androidx.recyclerview.widget.DiffUtil

class AccessTimeIntervalDiffUtil : DiffUtil.ItemCallback<ItemAccessTimeInterval>() {

    override fun areItemsTheSame(oldItem: ItemAccessTimeInterval, newItem: ItemAccessTimeInterval): Boolean =
        oldItem.position == newItem.position

    override fun areContentsTheSame(oldItem: ItemAccessTimeInterval, newItem: ItemAccessTimeInterval): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemAccessTimeInterval, newItem: ItemAccessTimeInterval): Any? =
        AccessTimeIntervalPayload.None
}

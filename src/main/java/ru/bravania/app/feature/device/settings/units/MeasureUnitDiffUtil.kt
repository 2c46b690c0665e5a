/*
 * Rows are matched by unit type and count as changed when the items are not equal. The constant
 * non-null payload lets the default item animator reuse the bound holder instead of cross-fading.
 */
package ru.bravania.app.feature.device.settings.units

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.device.ItemUnit

class MeasureUnitDiffUtil : DiffUtil.ItemCallback<ItemUnit>() {
    override fun areItemsTheSame(oldItem: ItemUnit, newItem: ItemUnit): Boolean = oldItem.unit == newItem.unit

    override fun areContentsTheSame(oldItem: ItemUnit, newItem: ItemUnit): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemUnit, newItem: ItemUnit): Any? = MeasureUnitChangePayload.None
}

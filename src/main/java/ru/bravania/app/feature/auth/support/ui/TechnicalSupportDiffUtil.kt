/*
 * Compares technical support list items for DiffUtil, using equals for both the identity check and
 * the content check.
 */
package ru.bravania.app.feature.auth.support.ui

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport

internal class TechnicalSupportDiffUtil : DiffUtil.ItemCallback<ItemTechnicalSupport>() {

    /**
     * Because identity is full equality, an item whose content changes is diffed as a removal plus
     * an insertion, not an in-place change.
     */
    override fun areItemsTheSame(oldItem: ItemTechnicalSupport, newItem: ItemTechnicalSupport): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ItemTechnicalSupport, newItem: ItemTechnicalSupport): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemTechnicalSupport, newItem: ItemTechnicalSupport): Any? =
        TechnicalSupportChangePayload.None
}

/*
 * Compares two-factor phone rows: a matching id marks the same phone, equals detects a content
 * change, and each change reports TwoFactorChangePayload.None.
 */
package ru.bravania.app.feature.profile.twofactor

import androidx.recyclerview.widget.DiffUtil

class TwoFactorDiffUtil : DiffUtil.ItemCallback<ItemTwoFactorPhone>() {

    override fun areItemsTheSame(oldItem: ItemTwoFactorPhone, newItem: ItemTwoFactorPhone): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemTwoFactorPhone, newItem: ItemTwoFactorPhone): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemTwoFactorPhone, newItem: ItemTwoFactorPhone): Any? =
        TwoFactorChangePayload.None
}

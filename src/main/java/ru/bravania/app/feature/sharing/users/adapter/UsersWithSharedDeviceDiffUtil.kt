/*
 * Keys rows on their user, so a user keeps the same row when other fields change, and equals on
 * the whole item decides whether the row changed. Changed rows are sent the None payload instead
 * of no payload.
 */
package ru.bravania.app.feature.sharing.users.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice

class UsersWithSharedDeviceDiffUtil : DiffUtil.ItemCallback<ItemUserWithSharedDevice>() {

    override fun areItemsTheSame(oldItem: ItemUserWithSharedDevice, newItem: ItemUserWithSharedDevice): Boolean =
        oldItem.user == newItem.user

    override fun areContentsTheSame(oldItem: ItemUserWithSharedDevice, newItem: ItemUserWithSharedDevice): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemUserWithSharedDevice, newItem: ItemUserWithSharedDevice): Any? =
        UsersWithSharedDeviceChangePayload.None
}

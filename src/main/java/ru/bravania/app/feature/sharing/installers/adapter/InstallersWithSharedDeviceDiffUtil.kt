/*
 * Identifies a row by its user, compared with equals, so the same user with different device data
 * counts as one row whose contents changed. Each such change carries the None payload, which is
 * non-null, to the adapter.
 */
package ru.bravania.app.feature.sharing.installers.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice

class InstallersWithSharedDeviceDiffUtil : DiffUtil.ItemCallback<ItemUserWithSharedDevice>() {

    override fun areItemsTheSame(oldItem: ItemUserWithSharedDevice, newItem: ItemUserWithSharedDevice): Boolean =
        oldItem.user == newItem.user

    override fun areContentsTheSame(oldItem: ItemUserWithSharedDevice, newItem: ItemUserWithSharedDevice): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemUserWithSharedDevice, newItem: ItemUserWithSharedDevice): Any? =
        InstallersWithSharedDeviceChangePayload.None
}

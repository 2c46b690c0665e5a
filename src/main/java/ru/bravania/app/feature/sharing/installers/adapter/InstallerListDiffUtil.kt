/*
 * Treats two installer rows as the same row when their ids match, and treats them as changed when
 * equals says they differ. A changed row is reported with the None payload, so its existing holder
 * receives a non-null payload.
 */
package ru.bravania.app.feature.sharing.installers.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined

class InstallerListDiffUtil : DiffUtil.ItemCallback<ItemInstallerDefined>() {

    override fun areItemsTheSame(oldItem: ItemInstallerDefined, newItem: ItemInstallerDefined): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemInstallerDefined, newItem: ItemInstallerDefined): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemInstallerDefined, newItem: ItemInstallerDefined): Any? =
        InstallerListChangePayload.None
}

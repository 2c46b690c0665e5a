/*
 * Loaded state carrying installers; the adapter renders exactly this list's entries.
 */
package ru.bravania.app.feature.sharing.installers.model

data class ItemInstallerListDefined(
    val installers: List<ItemInstallerDefined>
) : ItemInstallerList()

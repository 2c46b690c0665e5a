/*
 * Singleton no-data state with a fixed toString; the adapter renders no rows.
 */
package ru.bravania.app.feature.sharing.installers.model

object ItemInstallerListUndefined : ItemInstallerList() {

    override fun toString(): String {
        return "ItemInstallerListUndefined"
    }
}

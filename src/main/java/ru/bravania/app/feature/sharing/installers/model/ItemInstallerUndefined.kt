/*
 * Singleton placeholder installer with a fixed toString, distinct from any defined entry.
 */
package ru.bravania.app.feature.sharing.installers.model

object ItemInstallerUndefined : ItemInstaller() {

    override fun toString(): String {
        return "ItemInstallerUndefined"
    }
}

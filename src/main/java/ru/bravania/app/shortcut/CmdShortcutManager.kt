/*
 * Declares how command shortcuts are attached from an ItemsCmd and removed, each as a deferred
 * Completable.
 */
package ru.bravania.app.shortcut

import io.reactivex.Completable

interface CmdShortcutManager {

    fun attachCmdShortcuts(
        itemsCmd: ItemsCmd,
        controlWithoutAuth: Boolean,
        biometricsEnabled: Boolean
    ): Completable

    fun removeCmdShortcuts(): Completable
}

/*
 * No-op implementation whose returned Completables never complete or error, so anything waiting on
 * them keeps waiting.
 */
package ru.bravania.app.shortcut

import io.reactivex.Completable

object CmdShortcutManagerDummy : CmdShortcutManager {

    override fun attachCmdShortcuts(
        itemsCmd: ItemsCmd,
        controlWithoutAuth: Boolean,
        biometricsEnabled: Boolean
    ): Completable = Completable.never()

    override fun removeCmdShortcuts(): Completable = Completable.never()
}

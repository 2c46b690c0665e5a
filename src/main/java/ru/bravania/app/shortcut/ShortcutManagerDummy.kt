/*
 * No-op ShortcutManager: both methods ignore their input and change nothing.
 */
package ru.bravania.app.shortcut

object ShortcutManagerDummy : ShortcutManager {
    override fun setShortcuts(shortcuts: List<ItemShortcut>) {
        // do nothing
    }

    override fun removeAllShortcuts() {
        // do nothing
    }
}

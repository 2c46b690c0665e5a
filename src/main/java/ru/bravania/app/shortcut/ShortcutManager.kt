/*
 * Contract for publishing a list of item shortcuts and for clearing them all.
 */
package ru.bravania.app.shortcut

interface ShortcutManager {
    fun setShortcuts(shortcuts: List<ItemShortcut>)
    fun removeAllShortcuts()
}

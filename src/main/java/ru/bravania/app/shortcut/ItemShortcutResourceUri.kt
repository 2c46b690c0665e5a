/*
 * Shortcut whose icon is referenced by a URI string instead of a bitmap.
 */
package ru.bravania.app.shortcut

data class ItemShortcutResourceUri(
    override val name: String,
    override val key: String,
    val iconUri: String = "",
    override val destination: Any
) : ItemShortcut()

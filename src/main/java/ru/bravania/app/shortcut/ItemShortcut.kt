/*
 * Sealed shortcut base whose subclasses differ in how the icon is supplied.
 */
package ru.bravania.app.shortcut

sealed class ItemShortcut {
    abstract val name: String
    abstract val key: String
    abstract val destination: Any
}

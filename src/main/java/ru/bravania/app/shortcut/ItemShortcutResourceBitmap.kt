/*
 * Shortcut whose icon is held as an in-memory Bitmap rather than a URI.
 */
package ru.bravania.app.shortcut

import android.graphics.Bitmap

data class ItemShortcutResourceBitmap(
    override val name: String,
    override val key: String,
    val bitmap: Bitmap,
    override val destination: Any
) : ItemShortcut()
